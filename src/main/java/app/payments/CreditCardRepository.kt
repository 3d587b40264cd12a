/*
 * Wraps four Firebase callable functions that create, delete, list and update stored payment
 * cards. Each method gets the FirebaseFunctions instance, calls a named callable and suspends on
 * await. On any exception it records the error and rethrows it. Where a result is returned, the
 * untyped callable data is converted to CreditCard objects through a Gson JSON round trip.
 */
package app.payments

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.CreditCard
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await

class CreditCardRepository {

    suspend fun createCard(creditCard: CreditCard): CreditCard {
        try {
            val task = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-iugu-paymentMethods-createPaymentMethod")
                .call(creditCard.toMap())
            val result = task.await()
            val gson = Gson()
            // The callable data is untyped (maps and lists), so it is written back to JSON and
            // then parsed into a CreditCard.
            val el = Gson().toJson(result.data)
            val type = object : TypeToken<CreditCard>() {}.type
            return gson.fromJson(el, type)
        } catch (e: Exception) {
            // Recording and then rethrowing lets the caller still see and handle the failure.
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    suspend fun deleteCard(creditCard: CreditCard) {
        try {
            val task = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-iugu-paymentMethods-deletePaymentMethod")
                .call(creditCard.id)
            task.await()
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    suspend fun listCards(): List<CreditCard> {
        try {
            val task = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-iugu-paymentMethods-listPaymentMethods")
                .call()
            val result = task.await()
            return parseCardList(result)
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    suspend fun updateCard(paymentMethod: CreditCard, newDescription: String?) {

        try {
            val obj = paymentMethod.toMap().toMutableMap()
            // A null description becomes an empty string, and surrounding spaces are trimmed, so "
            // Work " is sent as "Work".
            obj["description"] = newDescription?.trim() ?: ""
            val task = FirebaseFunctions.getInstance()
                .getHttpsCallable("call-iugu-paymentMethods-updatePaymentMethod")
                .call(obj)
            task.await()
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }

    companion object {
        /**
         * Returns an empty list when either the result or its data is null, so callers never
         * receive null.
         */
        @JvmStatic
        fun parseCardList(result: HttpsCallableResult?): List<CreditCard> {
            if (result != null) {
                val data = result.data
                if (data != null) {
                    // The TypeToken keeps the generic element type, so Gson builds CreditCard
                    // elements rather than plain maps.
                    val type = object : TypeToken<List<CreditCard>>() {}.type
                    val el = Gson().toJson(data)
                    val cards: List<CreditCard> = Gson().fromJson(el, type)
                    return cards
                }
            }
            return emptyList()
        }
    }
}
