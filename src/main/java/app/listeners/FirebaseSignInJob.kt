/*
 * Signs in to Firebase with the credential and suspends until the task ends, returning its
 * AuthResult or throwing its failure.
 */
package app.listeners

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

suspend fun firebaseSignIn(auth: FirebaseAuth, credential: AuthCredential): AuthResult {
    return auth.signInWithCredential(credential).await()
}
