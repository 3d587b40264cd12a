package app.listeners

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ui.ErrorUtils
import app.ui.LoginProvider
import br.com.ralsano.pedemenuapp.views.LoginActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginResultHandler(val activity: LoginActivity, private val intent: Intent?) {
    suspend operator fun invoke() {
        try {
            (activity as LoginActivity).showLoading()

            val account =
                withContext(Dispatchers.IO) {
                    // The result is cast to GoogleSignInAccount before it is used for the
                    // credential.
                    ParseSignInIntent(intent).invoke() as GoogleSignInAccount
                }
            activity.loginType = LoginProvider.GOOGLE
            activity.lifecycleScope.launch {
                loginResultContinuation(
                    activity, GoogleAuthProvider.getCredential(
                        account.idToken,

                        null
                    )
                )
            }
        } catch (e: ApiException) {
            // Only ApiException (the chooser cancelled, or Google's sign-in failed) is caught and
            // recorded, and the login screen is usable again. Any other failure, including a
            // failed cast, propagates to the caller.
            ErrorUtils.recordException(null, e)
            activity.hideLoading()
        }
    }
}
