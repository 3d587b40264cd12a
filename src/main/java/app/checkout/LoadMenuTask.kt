/*
 * Loads the store's coupons into the billing view model. It posts a loading state with the
 * previous data, then success with the list, or an error without data.
 */
package app.checkout

import app.controller.StoreDataSource
import br.com.ralsano.pedemenuapp.models.Resource

class LoadMenuTask(
    val viewModel: BillingViewModel
) {
    suspend fun run() {
        try {
            viewModel.billing.postValue(Resource.loading(viewModel.billing.value?.data))
            viewModel.billing.postValue(Resource.success(StoreDataSource(null).getCoupons()))
        } catch (e: Exception) {
            viewModel.billing.postValue(Resource.error<Any>(e))
        }
    }
}
