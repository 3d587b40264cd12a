package app.listeners

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import br.com.ralsano.pedemenuapp.views.LoginActivity
import com.google.firebase.auth.FirebaseAuth

/**
 * Base of the screens that follow the signed-in user: onLoginStateChanged runs after a sign-in or
 * sign-out, once the screen is started (the state at the screen's first start is only recorded).
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loggedIn: Boolean? = null

    private val authStateListener = FirebaseAuth.AuthStateListener {
        val now = it.currentUser != null
        if (loggedIn != null && loggedIn != now) onLoginStateChanged(now)
        loggedIn = now
    }

    open fun onLoginStateChanged(isLoggedIn: Boolean) {}

    override fun onStart() {
        super.onStart()
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
    }

    override fun onStop() {
        super.onStop()
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
    }

    fun requestLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    // The callback may take a wider type than the contract gives (a Java raw callback takes Any?).
    fun <I, O> registerLauncher(
        callback: ActivityResultCallback<in O>,
        contract: ActivityResultContract<I, O>
    ): ActivityResultLauncher<I> = registerForActivityResult(contract) { callback.onActivityResult(it) }
}
