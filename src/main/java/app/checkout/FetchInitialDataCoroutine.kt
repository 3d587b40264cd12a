/*
 * Fetches getPedidosAprovados through a new PontuacaoController; refreshItemsCoroutine wraps it.
 */
package app.checkout

import app.controller.PontuacaoController

suspend fun fetchInitialDataCoroutine() = PontuacaoController(null).getPedidosAprovados()
