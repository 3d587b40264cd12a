/*
 * Callbacks a cart screen uses to tell its host that the cart's contents changed or that the cart
 * became empty.
 */
package app.checkout2;

public interface CartListener {
    void onCartUpdated();
    void onCartEmptied();
}
