/*
 * Loads orders with PedidoController when a profile is given, passes them through
 * filterActiveOrders, and posts the result to ordersState.
 */
package app.checkout

import app.controller.PedidoController
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.UserProfile
import app.ui.ErrorUtils

suspend fun fetchOrdersCoroutine(repository: UserProfile?, viewModel: ActiveOrdersViewModel) {
    try {
        // Without a profile the filter still runs, on an empty list
        val pedidos = if (repository == null) emptyList<Order>() else PedidoController().getPedidosByCliente(0)
        viewModel.ordersState.postValue(ActiveOrdersViewModel.filterActiveOrders(viewModel, pedidos))
    } catch (e: Exception) {
        // Any failure posts an empty list, then hands the exception to ErrorUtils.
        viewModel.ordersState.postValue(emptyList())
        ErrorUtils.recordException(null, e)
    }
}
