/*
 * Returns the first LoyaltyPoints that PontuacaoController yields for the order, or null when
 * there is none.
 */
package app.ralsano.ui

import app.controller.PontuacaoController
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.LoyaltyPoints

suspend fun fetchPoints(order: Order): LoyaltyPoints? =
    PontuacaoController(null).getPontuacaoByPedido(order).firstOrNull()
