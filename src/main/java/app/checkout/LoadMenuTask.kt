package app.checkout

import app.controller.StoreDataSource
import br.com.ralsano.pedemenuapp.models.Resource

class LoadMenuTask(
    val viewModel: BillingViewModel
) {
    suspend fun run() {
        try {
            // Previous coupons stay visible while loading; an error replaces them with no data.
            viewModel.billing.value = Resource.loading(viewModel.billing.value?.data)
            viewModel.billing.value = Resource.success(StoreDataSource(null).getCoupons())
        } catch (e: Exception) {
            viewModel.billing.value = Resource.error<Any>(e)
        }
    }
}
