package app.checkout;

import app.controller.PedidoController;
import app.coroutines.Dispatchers;
import app.lifecycle.ViewFinder;
import app.util.CardUtils;

/**
 * Holds a loading flag and the order controller; reloads go through fetchOrders.
 */
public final class OrderViewModel extends androidx.lifecycle.j0_2 {
    public final androidx.lifecycle.L_2 loading = new androidx.lifecycle.L_2();
    public final PedidoController repository = new PedidoController(null);

    /**
     * Starts the reload on the IO dispatcher in the view model's scope and returns without waiting
     * for it.
     */
    public final void fetchOrders() {
        CardUtils.launch(ViewFinder.getViewModelScope(this), Dispatchers.IO, new FetchOrdersCoroutine2(this, null), 2);
    }
}
