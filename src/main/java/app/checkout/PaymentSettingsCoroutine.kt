package app.checkout

import app.controller.StoreDataSource
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the company's payment settings (the user, saved cards and methods) and builds the payment
 * options from them; loading keeps the current settings, an error too.
 */
suspend fun paymentSettingsCoroutine(viewModel: PaymentMethodsViewModel, company: Company) {
    try {
        viewModel.paymentMethods.value = Resource.loading(viewModel.paymentMethods.value?.data)
        val settings = withContext(Dispatchers.IO) { StoreDataSource().getPaymentConfig(company) }
        PaymentMethodsViewModel.buildPaymentMethods(viewModel, settings)
    } catch (e: Exception) {
        viewModel.paymentMethods.value = Resource.error(e, viewModel.paymentMethods.value?.data)
    }
}
