/*
 * Verifies a phone one-time code. The button is disabled while Firebase sign-in runs on the IO
 * dispatcher. On success the phone number is returned to the caller and the activity finishes.
 * finishVerifyOtp re-enables the views on every exit path.
 */
package app.listeners

import br.com.ralsano.pedemenuapp.R
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.views.ValidaTelefoneActivity
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

suspend fun verifyOtpContinuation(activity: ValidaTelefoneActivity, credential: PhoneAuthCredential) {
    try {
        try {
            activity.bind.firstButton.isEnabled = false
            // Without an auth instance the views are re-enabled and nothing is verified.
            val auth = activity.auth ?: return finishVerifyOtp(activity)
            withContext(Dispatchers.IO) {
                auth.signInWithCredential(credential).await()
            }
            activity.intent.putExtra("telefone", activity.phoneNumber)
            activity.setResult(-1, activity.intent)
            val current = auth.currentUser
            current?.reload()
            activity.finish()
        } catch (exception: Exception) {
            ErrorUtils.recordException(null, exception)
            // Only an invalid code gets an inline error; other failures are just recorded.
            if (exception is FirebaseAuthInvalidCredentialsException) {
                (activity.bind.secondaryView as TextInputLayout).error = activity.resources.getText(R.string.codigo_invalido)
            }
        }
    } catch (throwable: Throwable) {
        // Throwables the inner catch does not handle still re-enable the views before being
        // rethrown.
        finishVerifyOtp(activity)
        throw throwable
    }
    
    finishVerifyOtp(activity)
}

private fun finishVerifyOtp(activity: ValidaTelefoneActivity) {
    activity.bind.primaryView.isEnabled = true
    activity.bind.firstButton.isEnabled = true
}
