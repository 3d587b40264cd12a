/*
 * Turns the rating into a string-keyed map by serialising it to JSON with Gson and parsing it
 * back. It then sends the map to the addOrUpdate callable function and suspends for the result.
 * Failures are recorded through ErrorUtils and rethrown by await().
 */
package app.listeners

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.Avaliacao
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await

suspend fun saveAvaliacao(avaliacao: Avaliacao): HttpsCallableResult {
    FirebaseFirestore
        .getInstance()
        .collection("avaliacoes")
    // The JSON round trip makes Gson return numeric fields as Double values inside the map.
    val callable = FirebaseFunctions.getInstance().getHttpsCallable("call-avaliacoes-addOrUpdate")
        .call(Gson().fromJson<Map<String, Any>>(Gson().toJson(avaliacao), object : TypeToken<Map<String, Any>>() {}.type))
        .addOnFailureListener { ErrorUtils.recordException(null, it) }
    return callable.await()
}
