package app.checkout;

import app.core.SynchronizedLazy;

/**
 * Products and details use separate holders, from CARD_LIST and DETAILS.
 */
public final class ProductsViewModel extends androidx.lifecycle.j0_2 {
    public final SynchronizedLazy productsState = new SynchronizedLazy(LiveDataKind.CARD_LIST);
    public final SynchronizedLazy detailsState = new SynchronizedLazy(LiveDataKind.DETAILS);
}
