/*
 * Lists credit cards from a new CreditCardRepository into the payments data. It posts a loading
 * state with the previous data first, then success with the cards, or an error without data.
 */
package app.checkout

import app.payments.CreditCardRepository
import br.com.ralsano.pedemenuapp.models.Resource

class LoadOrdersTask(
    val viewModel: PaymentsViewModel
) {
    suspend fun run() {
        try {
            viewModel.payments.postValue(Resource.loading(viewModel.payments.value?.data))
            viewModel.payments.postValue(Resource.success(CreditCardRepository().listCards()))
        } catch (e: Exception) {
            viewModel.payments.postValue(Resource.error<Any>(e))
        }
    }
}
