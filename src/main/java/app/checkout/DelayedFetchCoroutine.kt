/*
 * Suspends for one second, then asks a new CompanyDataSource for the order's Avaliacao, which may
 * be null.
 */
package app.checkout

import br.com.ralsano.pedemenuapp.models.Avaliacao
import br.com.ralsano.pedemenuapp.models.Order
import app.controller.CompanyDataSource
import kotlinx.coroutines.delay

suspend fun delayedFetchCoroutine(order: Order): Avaliacao? {
    delay(1000)
    return CompanyDataSource("avaliacoes", null).getCompanyByOrder(order)
}
