/*
 * Saves the given Endereco through a PedidoController built with null, and any exception reaches
 * the caller.
 */
package app.listeners

import app.controller.PedidoController
import br.com.ralsano.pedemenuapp.models.Endereco

/**
 * Job para salvar um endereço.
 */
class SaveAddressJob(private val model: Endereco) {

    suspend fun run() {
        val controller = PedidoController(null)
        controller.saveEndereco(model)
    }

}
