/*
 * Fetches the order's Avaliacao on the IO dispatcher into reviewsState; exceptions become an error
 * Resource.
 */
package app.checkout

import br.com.ralsano.pedemenuapp.models.Avaliacao
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchOrderCoroutine(viewModel: ReviewViewModel, order: Order) {
    try {
        val review = withContext(Dispatchers.IO) {
            delayedFetchCoroutine(order)
        }
        // A missing review becomes a blank Avaliacao with pedidoId set, so success never holds
        // null.
        viewModel.reviewsState.value = Resource.success(review ?: Avaliacao().apply { pedidoId = order.id })
    } catch (e: Exception) {
        viewModel.reviewsState.value = Resource.error<Any>(e)
    }
}
