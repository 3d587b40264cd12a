/*
 * Fetches the user's balance from the `getPontosUser` callable function with no arguments and
 * decodes it into a `Balance` by going through Gson and `SaldoTypeToken`. Failures are recorded
 * and swallowed.
 */
package app.controller

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.controller.SaldoTypeToken
import br.com.ralsano.pedemenuapp.models.Balance
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await

class SaldoFetcher(fetcherClass: Balance?) : BaseFirestoreController("saldos", fetcherClass) {

    suspend fun fetchSaldo(): Balance? {
        try {
            val result = FirebaseFunctions.getInstance().getHttpsCallable("getPontosUser").call().await()

            val gson = Gson()
            val jsonResult = gson.toJson(result.data)
            val tp = SaldoTypeToken().type
            return gson.fromJson<Any?>(jsonResult, tp) as Balance?
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
        }
        // Only reached when the try block threw, so callers get an empty `Balance` rather than an
        // exception.
        return Balance()
    }
}
