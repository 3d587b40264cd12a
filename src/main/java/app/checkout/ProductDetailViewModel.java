package app.checkout;

import app.core.SynchronizedLazy;

import br.com.ralsano.pedemenuapp.models.PaymentMethod;

public final class ProductDetailViewModel extends androidx.lifecycle.j0_2 {
    public boolean isExpanded;
    public PaymentMethod selectedItem;
    public final SynchronizedLazy stateHolder = new SynchronizedLazy(LiveDataKind.STATUS);

    /**
     * The cast relies on LiveDataKind.STATUS producing an L_2 for stateHolder.
     */
    public final androidx.lifecycle.L_2 getState() {
        return (androidx.lifecycle.L_2) this.stateHolder.getValue();
    }
}
