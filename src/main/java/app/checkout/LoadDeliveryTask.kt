/*
 * Loads the companies for the cart's location into the cart view model's status. It first posts a
 * loading state that keeps the old data, then posts success with the list, or an error without
 * data.
 */
package app.checkout

import app.controller.CompanyDataSource
import br.com.ralsano.pedemenuapp.models.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDeliveryTask(
    val viewModel: CartViewModel
) {
    suspend fun run() {
        try {
            viewModel.status.postValue(Resource.loading(viewModel.status.value?.data))
            // The fetch runs on the IO dispatcher, and its result is posted only after it returns.
            viewModel.status.postValue(withContext(Dispatchers.IO) {
                // A null cart throws here, and the generic handler turns that into an error
                // status.
                val companies = CompanyDataSource().getCompaniesByLocation(
                    viewModel.cart ?: throw IllegalStateException("Endereço inváido!")
                )
                Resource.success(companies)
            })
        } catch (e: CancellationException) {
            // Cancellation leaves the status unchanged
        } catch (e: Exception) {
            // Runs for every failure except cancellation, which the earlier catch leaves without a
            // new status.
            viewModel.status.postValue(Resource.error<Any>(e))
        }
    }
}
