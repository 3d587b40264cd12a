/*
 * Carries the Facebook SDK's login outcome into LoginActivity. Success hands a Firebase credential
 * to loginResultContinuation, while cancel and error only end the loading state.
 */
package listeners

import androidx.lifecycle.lifecycleScope
import app.listeners.loginResultContinuation
import app.ui.ErrorUtils
import app.ui.LoginProvider
import br.com.ralsano.pedemenuapp.views.LoginActivity
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import kotlinx.coroutines.launch

/**
 * Facebook login result of LoginActivity: the access token signs in through loginResultContinuation.
 */
class FacebookLoginCallback(private val activity: LoginActivity) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        activity.loginType = LoginProvider.FACEBOOK
        activity.showLoading()
        // lifecycleScope cancels this coroutine if the activity is destroyed. loginType and the
        // loading view are already set before the continuation runs.
        activity.lifecycleScope.launch {
            loginResultContinuation(activity, FacebookAuthProvider.getCredential(result.accessToken.token))
        }
    }

    override fun onCancel() {
        activity.hideLoading()
    }

    override fun onError(error: FacebookException) {
        ErrorUtils.recordException(null, error)
        activity.hideLoading()
    }
}
