/*
 * Loads the client's orders into the view model's progress state, posting loading first and then
 * either success with the orders or an error with the exception.
 */
package app.checkout

import app.controller.PedidoController
import br.com.ralsano.pedemenuapp.models.Resource

suspend fun fetchItemsCoroutine(viewModel: ProgressViewModel) {
    try {
        // Loading keeps the previous data, but an error clears it.
        viewModel.progress.postValue(Resource.loading(viewModel.progress.value?.data))
        val pedidos = PedidoController().getPedidosByCliente(0)
        viewModel.progress.postValue(Resource.success(pedidos))
    } catch (e: Exception) {
        // Failures from the lookup end here and are not rethrown to the caller.
        viewModel.progress.postValue(Resource.error<Any>(e))
    }
}
