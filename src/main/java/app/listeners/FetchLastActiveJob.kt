/*
 * Saves the register activity's user through the repository and updates OneSignal tokens. Then,
 * only when a Firebase user is signed in, it calls the lastActive callable function and suspends
 * until that call completes. With nobody signed in it returns null and makes no call.
 */
package app.listeners

import app.controller.UserRepository
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.views.RegisterActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import kotlinx.coroutines.tasks.await

suspend fun fetchLastActive(
    repository: UserRepository,
    activity: RegisterActivity
): HttpsCallableResult? {
    val user = activity.user

    // These two steps run before the sign-in check, so they happen even when the result is null.
    repository.saveUser(user)
    repository.updateOneSignalTokens(false)

    val callable: Task<HttpsCallableResult>? = if (FirebaseAuth.getInstance().currentUser != null) {
        FirebaseFunctions.getInstance().getHttpsCallable("call-usersMobile-lastActive").call(
            mapOf("android" to "1.7.4")
        ).addOnFailureListener { ErrorUtils.recordException(null, it) }
    } else null

    // A failed call is recorded, and await() rethrows its exception to the caller.
    return callable?.await()
}
