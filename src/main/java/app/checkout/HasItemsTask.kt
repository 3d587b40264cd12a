/*
 * Sets the cart view model's loading flag to whether the store returns at least one coupon.
 */
package app.checkout

import app.controller.StoreDataSource
import app.ui.ErrorUtils

class HasItemsTask(
    val viewModel: CartViewModel
) {
    suspend fun run() {
        val isNotEmpty = try {
            StoreDataSource(null).getCoupons().isNotEmpty()
        } catch (e: Exception) {
            // A failed coupon fetch is recorded and then counts as having no coupons.
            ErrorUtils.recordException(null, e)
            false
        }
        viewModel.loading.value = isNotEmpty
    }
}
