package app.checkout;

import app.core.SynchronizedLazy;

public final class ShippingViewModel extends androidx.lifecycle.j0_2 {
    /**
     * Shipping state is held in a LiveData produced by the PRODUCTS kind.
     */
    public final SynchronizedLazy shippingState = new SynchronizedLazy(LiveDataKind.PRODUCTS);
}
