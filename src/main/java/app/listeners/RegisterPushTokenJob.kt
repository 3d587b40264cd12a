package app.listeners

import app.controller.PedidoController
import app.controller.UserRepository
import br.com.ralsano.pedemenuapp.models.Order

/**
 * Job para enviar o pedido, atualizando antes os tokens de push
 * quando o cliente não tiver nenhum.
 */
class RegisterPushTokenJob(private val model: Order) {

    suspend fun run() =
        PedidoController().let { controller ->
            if (model.cliente.tokensOneSignal.isNullOrEmpty()) {
                UserRepository(null).updateOneSignalTokens(false)
            }
            controller.sendPedido(model)
        }
}
