/*
 * Reads loyalty-point records from the Firestore "pontuacao" collection. It returns either the
 * records linked to one order or the current user's approved records, newest first. Documents that
 * fail to convert to LoyaltyPoints are dropped instead of failing the whole list.
 * getPedidosAprovados queries the collection inherited from the base class, while
 * getPontuacaoByPedido names "pontuacao" directly.
 */
package app.controller

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.LoyaltyPoints
import br.com.ralsano.pedemenuapp.models.LoyaltyStatus
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.UserProfile
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

class PontuacaoController(pontuacao: LoyaltyPoints?) : BaseFirestoreController("pontuacao", pontuacao) {

    /**
     * Matches on the nested field pedido.id. Only per-document conversion errors are caught and
     * recorded; a failing query propagates to the caller unrecorded.
     */
    suspend fun getPontuacaoByPedido(pedido: Order): List<LoyaltyPoints> {
        val res = FirebaseFirestore.getInstance()
            .collection("pontuacao")
            .whereEqualTo("pedido.id", pedido.id)
            .get()
            .await()

        return res.documents
            .map {
                try {
                    it.toObject(LoyaltyPoints::class.java)
                } catch (e: Exception) {
                    ErrorUtils.recordException(null, e)
                    null
                }
            }
            .filterNotNull()
    }

    suspend fun getPedidosAprovados(): List<LoyaltyPoints> {
        try {
            // Without a reference for the signed-in user, the method fails before querying.
            val currentUserReference = UserProfile(FirebaseAuth.getInstance().currentUser).reference
                ?: throw IllegalStateException("Usuário não encontrado!")
            val finalMapResponse = collection
                .whereEqualTo("userRef", currentUserReference)
                .whereEqualTo("status", LoyaltyStatus.APROVADO)
                .orderBy("data", Query.Direction.DESCENDING)
                .get()

            val queryResponse = finalMapResponse.await()

            // An empty result with this metadata flag set is treated as being offline
            if (queryResponse.isEmpty && queryResponse.metadata.isFromCache) {
                throw FirebaseFirestoreException(
                    "Sem conexão com a internet!",
                    FirebaseFirestoreException.Code.UNAVAILABLE
                )
            }

            return queryResponse.documents
                .mapNotNull {
                    try {
                        // Conversion failures are skipped silently here, unlike in
                        // getPontuacaoByPedido, which records them.
                        it.toObject(LoyaltyPoints::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            throw e
        }
    }
}
