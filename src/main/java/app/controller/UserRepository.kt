package app.controller

import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.controller.UserNotAuthenticatedException
import br.com.ralsano.pedemenuapp.models.Balance
import br.com.ralsano.pedemenuapp.models.UserProfile
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.functions.FirebaseFunctions
import com.onesignal.OneSignal
import kotlinx.coroutines.tasks.await

class UserRepository(user: UserProfile?) :
    BaseFirestoreController("users-mobile", user) {

    suspend fun fetchUser(id: String): UserProfile {
        val snapshot = firestore.document(id).get().await()
        // toObject yields null when the document doesn't exist.
        var fetched = snapshot.toObject(UserProfile::class.java) // converte todos os campos
        if (fetched == null) {
            // Caso o usuário exista mas o documento não (edge case), cria um básico
            fetched = UserProfile(FirebaseAuth.getInstance().currentUser)
        }

        // A profile without an id takes its identity from the session user.
        if (fetched.id.isNullOrBlank()) {
            fetched.copyFrom(FirebaseAuth.getInstance().currentUser)
        }

        return fetched
    }

    suspend fun loadCurrentUser(): UserProfile {

        try {
            val authUser: FirebaseUser = FirebaseAuth.getInstance().currentUser
                ?: throw UserNotAuthenticatedException()

            // Fetch: Passamos o ID para o método do Firestore
            val user = fetchUser(authUser.uid)

            // The balance is filled only when missing; an incomplete registration gets an empty
            // Balance and never triggers the remote balance fetch.
            if (user.poms == null) {
                if (!user.isCadastroComplete) {
                    user.poms = Balance()
                } else {
                    ErrorUtils.log("Calling SaldoController.saldoUser for user ${user.id}!")
                    user.poms = SaldoFetcher(null).fetchSaldo()
                }
            }

            return user

        } catch (e: Exception) {
            // Missing sessions are expected, so they propagate without being recorded.
            if (e !is UserNotAuthenticatedException) {
                ErrorUtils.recordException(null, e)
            }
            throw e
        }
    }

    suspend fun saveUser(user: UserProfile) {
        try {
            val data = user.toMap()

            FirebaseFunctions
                .getInstance()
                .getHttpsCallable("call-usersMobile-addOrUpdate")
                .call(data)
                .await()
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
            // Every failure is recorded first; retryable ones surface as IllegalAccessException
            // carrying a connectivity message, others are rethrown unchanged.
            if (ErrorUtils.isRetryable(e)) {
                throw IllegalAccessException("Não foi possível concluir seu cadastro. Verifique sua conexão com a internet.")
            } else {
                throw e
            }
        }
    }

    /**
     * Atualiza a lista de favoritos do usuário diretamente no Firestore.
     */
    fun updateFavorites(favoriteValue: FieldValue) {
        // No session or uid means a silent no-op.
        val authUser: FirebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        val firebaseUid = authUser.uid ?: return

        firestore.document(firebaseUid).update("favoriteCompanies", favoriteValue)
    }

    /**
     * Atualiza os tokens do OneSignal do usuário no Firestore.
     */
    fun updateOneSignalTokens(add: Boolean) {
        // Without a player id nothing is written; this is checked before the session lookup.
        val playerId = OneSignal.getDeviceState()?.userId ?: return

        // As its callers use it, add is true to take this device's id off (sign-out) and false to put it on.
        val fieldValue: FieldValue = if (add) {
            FieldValue.arrayRemove(playerId)
        } else {
            FieldValue.arrayUnion(playerId)
        }

        val updates = mutableMapOf<String, Any?>()
        updates["tokensOneSignal"] = fieldValue

        val authUser: FirebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        val firebaseUid = authUser.uid ?: return

        // The returned task isn't awaited, so write failures aren't seen by the caller.
        firestore.document(firebaseUid).update(updates)
    }

    /**
     * Signs the user out; with removeToken, this device's push token leaves the user first.
     */
    fun signOut(removeToken: Boolean) {
        if (removeToken) {
            updateOneSignalTokens(true)
        }
        FirebaseAuth.getInstance().signOut()
    }

}
