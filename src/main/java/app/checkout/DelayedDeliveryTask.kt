/*
 * Waits one second, then returns the delivery fee that CompanyDataSource computes for the cart;
 * any failure reaches the caller.
 */
package app.checkout

import app.controller.CompanyDataSource
import br.com.ralsano.pedemenuapp.models.Order
import kotlinx.coroutines.delay

class DelayedDeliveryTask(
    val cart: Order
) {
    suspend fun run(): Any {
        delay(1000L)
        return CompanyDataSource("delivery", null).getDeliveryFee(this.cart)
    }
}
