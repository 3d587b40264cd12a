/*
 * Deletes the card through the view model's repository, then reloads payments; failures post an
 * error keeping the current payment data.
 */
package app.checkout

import br.com.ralsano.pedemenuapp.models.CreditCard
import br.com.ralsano.pedemenuapp.models.Resource

suspend fun saveCreditCardCoroutine(
    viewModel: PaymentsViewModel,
    card: CreditCard
) {
    try {
        viewModel.repository.deleteCard(card)

        viewModel.loadPayments()

    } catch (e: Exception) {
        val currentData = viewModel.payments.value?.data

        viewModel.payments.postValue(Resource.error(e, currentData))
    }
}
