/*
 * Refreshes the order in categories: pix orders go to loadPedido, others are reloaded through
 * PedidoController; failures store an error holding the passed order.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import app.controller.PedidoController
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.Resource
import br.com.ralsano.pedemenuapp.models.TipoPagamento
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun pixPaymentCoroutine(
    viewModel: CategoryViewModel,
    order: Order
) {
    try {
        // Reads the order from categories, not from the order parameter; a null value falls
        // through to the reload branch.
        if ((viewModel.categories.value?.data as Order?)?.formaPagamento?.tipoPagamento == TipoPagamento.pix) {
            val id = (viewModel.categories.value?.data as Order?)?.id
            if (id != null) {
                val viewModelScope = viewModel.viewModelScope

                // Launched in viewModelScope, so this function returns before loadPedido finishes.
                viewModelScope.launch {
                    viewModel.loadPedido(id)
                }
            } else {
                throw IllegalStateException("Pedido sem ID!")
            }
        } else {
            // Unless already SUCCESS, sets loading with the passed order, which also supplies the
            // id read next when categories was empty.
            if (viewModel.categories.value?.status != LoadState.SUCCESS) viewModel.categories.value = Resource.loading(order)
            val id = (viewModel.categories.value?.data as Order?)?.id ?: throw IllegalStateException("Pedido sem ID!")
            val updatedOrder = withContext(Dispatchers.IO) {
                PedidoController().getPedido(id)
            }

            viewModel.categories.value = Resource.success(updatedOrder)
        }
    } catch (e: Exception) {
        viewModel.categories.value = Resource.error(e, order)
    }
}
