/*
 * Turns a Google sign-in result Intent into the signed-in account, suspending until that task
 * finishes.
 */
package app.listeners

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.tasks.await

class ParseSignInIntent(private val intent: Intent?) {
    suspend operator fun invoke(): Any = GoogleSignIn.getSignedInAccountFromIntent(intent).await()
}
