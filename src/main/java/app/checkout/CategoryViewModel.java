package app.checkout;

import app.core.SynchronizedLazy;

public final class CategoryViewModel extends androidx.lifecycle.j0_2 {
    public final SynchronizedLazy categoriesState = new SynchronizedLazy(LiveDataKind.CATEGORIES);

    /**
     * Returns the single categories LiveData held by categoriesState, produced by
     * LiveDataKind.CATEGORIES.
     */
    public final androidx.lifecycle.L_2 getCategories() {
        return (androidx.lifecycle.L_2) this.categoriesState.getValue();
    }
}
