package viewmodels

import app.checkout.DelayedDeliveryTask
import app.checkout.NotificationViewModel
import br.com.ralsano.pedemenuapp.controller.DeliveryTypeToken
import br.com.ralsano.pedemenuapp.models.DeliveryConfig
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.Resource
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the delivery options of the cart into notifications: the answer of getValorEntrega
 * ({empresa_id, user_id, valor_pedido}) read as a DeliveryConfig (the user's addresses as
 * enderecos, each with its valorEntrega and disponivel; buscarNoBalcao; message and messageColor).
 */
class LoadAddressesJob(
    val viewModel: NotificationViewModel,
    val cart: Order
) {
    suspend fun run() {
        try {
            viewModel.notifications.value = Resource.loading(viewModel.notifications.value?.data)
            val config = withContext(Dispatchers.IO) {
                val gson = Gson()
                gson.fromJson<DeliveryConfig?>(gson.toJson(DelayedDeliveryTask(cart).run()), DeliveryTypeToken().type)
            }
            viewModel.notifications.value = Resource.success(config)
        } catch (e: Exception) {
            viewModel.notifications.value = Resource.error<Any>(e)
        }
    }
}
