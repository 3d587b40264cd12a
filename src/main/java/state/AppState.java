package state;

import br.com.ralsano.pedemenuapp.models.Order;

/**
 * App-wide state kept for the life of the process: the cart order in progress (null when there is none).
 */
public final class AppState {
    public static Order cart;

    private AppState() {
    }
}
