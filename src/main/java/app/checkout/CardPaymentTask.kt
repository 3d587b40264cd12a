/*
 * Saves the card with the token through the view model's repository, then reloads the payments;
 * any failure posts an error resource instead.
 */
package app.checkout

import br.com.ralsano.pedemenuapp.models.CreditCard
import br.com.ralsano.pedemenuapp.models.Resource

class CardPaymentTask(
    val viewModel: PaymentsViewModel,
    val card: CreditCard,
    val token: String
) {
    suspend fun run() {
        try {
            viewModel.repository.updateCard(card, token)
            viewModel.loadPayments()
        } catch (e: Exception) {
            // The previously loaded data is kept, so the error state can still show it.
            viewModel.payments.postValue(Resource.error(e, viewModel.payments.value?.data))
        }
    }
}
