/*
 * Completes a credential sign-in. The Firebase call runs on the IO dispatcher, and an analytics
 * event records the login method. The activity closes when a user is signed in. On any failure the
 * exception is recorded and the loading state is hidden. The exception type then chooses between
 * an error dialog and an error on one input field.
 */
package app.listeners

import android.os.Bundle
import app.ui.AnalyticsHelper
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.views.LoginActivity
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginResultContinuation(activity: LoginActivity, credential: AuthCredential) {
    try {
        val signInResult = withContext(Dispatchers.IO) {
            signInContinuation(credential)
        }
        // A null result leaves info null, so the event is logged as login rather than sign_up.
        val session = signInResult as AuthResult?
        val info = session?.additionalUserInfo
        val bundle = Bundle()
        if (info != null && info.isNewUser) {
            // A null loginType stores a null method value in the bundle.
            bundle.putString("method", activity.loginType?.toString())
            AnalyticsHelper.getAnalytics().logEvent("sign_up", bundle)
        } else {
            bundle.putString("method", activity.loginType?.toString())
            AnalyticsHelper.getAnalytics().logEvent("login", bundle)
        }
        // The activity closes only when Firebase reports a current user; otherwise it stays open
        // with no further feedback.
        if (FirebaseAuth.getInstance().currentUser != null) {
            activity.showLoading()
            activity.setResult(-1)
            activity.finish()
        }
    } catch (exception: Exception) {
        ErrorUtils.recordException(null, exception)
        activity.hideLoading()
        when (exception) {
            is FirebaseAuthUserCollisionException -> {
                val messageId = 2131952002
                activity.showErrorDialog(activity.getString(messageId))
            }

            is FirebaseAuthInvalidCredentialsException -> {
                // Credential errors are shown on the password field, which also takes focus so the
                // user can retype it.
                val messageId = 2131952039
                activity.bind.passwordLogin.setError(activity.getString(messageId))
                activity.bind.passwordLoginEdit.requestFocus()
            }

            is FirebaseAuthInvalidUserException -> {
                // User errors are shown on the email field instead, which then takes focus.
                val messageId = 2131952004
                activity.bind.emailLogin.setError(activity.getString(messageId))
                activity.bind.emailLoginEdit.requestFocus()
            }

            is FirebaseTooManyRequestsException -> {
                val messageId = 2131952267
                activity.showErrorDialog(activity.getString(messageId))
            }

            else -> {
                val messageId = 2131952010
                activity.showErrorDialog(activity.getString(messageId))
            }
        }
    }
}
