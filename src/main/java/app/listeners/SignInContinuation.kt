/*
 * Signs in to Firebase with a credential and suspends until the task completes, returning its
 * result.
 */
package app.listeners

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

suspend fun signInContinuation(credential: AuthCredential): Any? {
    val authResult = FirebaseAuth.getInstance().signInWithCredential(credential)
    return authResult.await()
}
