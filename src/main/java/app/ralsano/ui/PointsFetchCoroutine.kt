package app.ralsano.ui

import app.controller.PontuacaoController
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.PontuacaoResponse

/**
 * A null result means no score exists; callers decide how to handle it.
 */
suspend fun fetchPoints(order: Order): PontuacaoResponse? =
    PontuacaoController(null).getPontuacaoByPedido(order)
