package app.checkout

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.Resource

/**
 * Reloads the user's saved addresses into the view model; loading keeps the current list.
 */
suspend fun fetchAddressesCoroutine(viewModel: OrderViewModel) {
    try {
        viewModel.loading.postValue(Resource.loading(viewModel.loading.value?.data))
        viewModel.loading.postValue(Resource.success(viewModel.repository.getEndereco()))
    } catch (e: Exception) {
        ErrorUtils.recordException(null, e)
        viewModel.loading.postValue(Resource.error(e, viewModel.loading.value?.data))
    }
}
