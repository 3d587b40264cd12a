package app.checkout

import app.payments.CreditCardRepository
import br.com.ralsano.pedemenuapp.models.Resource

class LoadOrdersTask(
    val viewModel: PaymentsViewModel
) {
    suspend fun run() {
        try {
            // Loading keeps the current cards as data; a failure below drops them entirely.
            viewModel.payments.value = Resource.loading(viewModel.payments.value?.data)
            viewModel.payments.value = Resource.success(CreditCardRepository().listCards())
        } catch (e: Exception) {
            viewModel.payments.value = Resource.error<Any>(e)
        }
    }
}
