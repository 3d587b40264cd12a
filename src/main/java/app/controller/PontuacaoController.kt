package app.controller

import X2.x_2
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.models.LoyaltyPoints
import br.com.ralsano.pedemenuapp.models.LoyaltyStatus
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.UserProfile
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.l_2
import kotlinx.coroutines.tasks.await

class PontuacaoController(pontuacao: LoyaltyPoints) : BaseFirestoreController<LoyaltyPoints>("pontuacao", pontuacao) {

    suspend fun getPontuacaoByPedido(pedido: Order): List<LoyaltyPoints> {
        val res = FirebaseFirestore.b()
            .a("pontuacao")
            .f(pedido.id, "pedido.id")
            .a()
            .await()

        return res.g()
            .map {
                try {
                    // A document that fails to convert is recorded and dropped, so one bad
                    // document does not fail the whole list.
                    it.b(LoyaltyPoints::class.java)
                } catch (e: Exception) {
                    ErrorUtils.recordException(null, e)
                    null
                }
            }
            .filterNotNull()
    }

    suspend fun getPedidosAprovados(): List<LoyaltyPoints> {
        try {
            // Throws IllegalStateException when no reference can be built for the current user.
            val currentUserReference = UserProfile(x_2.j().f).getReference()
                ?: throw IllegalStateException("Usuário não encontrado!")
            // Results are ordered by "data", descending.
            val finalMapResponse = collection
                .f(currentUserReference, "userRef")
                .f(LoyaltyStatus.APROVADO, "status")
                .b(l_2.a("data"), Query.Direction.DESCENDING)
                .a()

            val queryResponse = finalMapResponse.await()

            // An empty result with this metadata flag set is treated as being offline
            if (queryResponse.b.b.a.isEmpty() && queryResponse.d.b) {
                throw FirebaseFirestoreException(
                    "Sem conexão com a internet!",
                    FirebaseFirestoreException.Code.UNAVAILABLE
                )
            }

            return queryResponse.g()
                .mapNotNull {
                    try {
                        // Documents that fail to convert are dropped here without being recorded.
                        it.b(LoyaltyPoints::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
        } catch (e: Exception) {
            // Every failure, including the offline case, is recorded and rethrown.
            ErrorUtils.recordException(null, e)
            throw e
        }
    }
}
