package app.checkout;

import app.core.SynchronizedLazy;

public final class ReviewViewModel extends androidx.lifecycle.j0_2 {
    /**
     * Reviews are held in a LiveData produced by the ORDERS kind.
     */
    public final SynchronizedLazy reviewsState = new SynchronizedLazy(LiveDataKind.ORDERS);
}
