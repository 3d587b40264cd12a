package app.listeners

import br.com.ralsano.pedemenuapp.models.Avaliacao
import br.com.ralsano.pedemenuapp.utils.CrashlyticsUtils
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import kotlinx.coroutines.tasks.await

suspend fun saveAvaliacao(avaliacao: Avaliacao): HttpsCallableResult {
    FirebaseFirestore
        .getInstance()
        .collection("avaliacoes")
    // The server function does the add-or-update. Failures are logged, then await() rethrows them
    // to the caller.
    val callable = FirebaseFunctions.getInstance().getHttpsCallable("call-avaliacoes-addOrUpdate")
        .call(avaliacao.toMap())
        .addOnFailureListener { CrashlyticsUtils.logException(it) }
    return callable.await()
}
