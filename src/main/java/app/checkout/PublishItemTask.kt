/*
 * Posts the given coupon as a success on the billing view model's errors data, after a loading
 * state that carries the previous data.
 */
package app.checkout

import br.com.ralsano.pedemenuapp.models.Coupon
import br.com.ralsano.pedemenuapp.models.Resource

class PublishItemTask(
    val viewModel: BillingViewModel,
    val item: Coupon
) {
    suspend fun run() {
        try {
            // If both posts arrive before the main thread handles them, observers may see only the
            // final value.
            viewModel.errors.postValue(Resource.loading(viewModel.errors.value?.data))
            viewModel.errors.postValue(Resource.success(this.item))
        } catch (e: Exception) {
            viewModel.errors.postValue(Resource.error<Any>(e))
        }
    }
}
