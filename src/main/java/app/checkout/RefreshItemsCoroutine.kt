/*
 * Refreshes productsState: loading with the previous data, then the fetchInitialDataCoroutine
 * result on IO as success or error.
 */
package app.checkout

import br.com.ralsano.pedemenuapp.models.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshItemsCoroutine(viewModel: ProductsViewModel) {
    try {
        val data = viewModel.productsState.value?.data // Salva dados atuais
        viewModel.productsState.value = Resource.loading(data) // Usa loading do Resource

        val items = withContext(Dispatchers.IO) {
            fetchInitialDataCoroutine()
        }

        viewModel.productsState.value = Resource.success(items)
    } catch (e: Exception) {
        // Catching here keeps a failed fetch from leaving productsState in loading.
        viewModel.productsState.value = Resource.error<Any>(e)
    }
}
