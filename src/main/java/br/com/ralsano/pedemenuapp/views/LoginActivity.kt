/*
 * Login screen that signs the user into Firebase with an email and password, or through buttons
 * wired to LoginClickListener with ids 1 to 4. Facebook results arrive in activityResultLauncher,
 * which hands them to callbackManager so the FacebookLoginCallback registered in onCreate receives
 * them. Google results go to googleSignInLauncher, which runs LoginResultHandler in
 * lifecycleScope. Email sign-in checks both fields, shows the loading views, sets loginType and
 * passes a credential to loginResultContinuation. onStart closes the screen with RESULT_OK
 * whenever a Firebase user is already signed in.
 */
package br.com.ralsano.pedemenuapp.views

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import app.listeners.LoginClickListener
import app.listeners.LoginResultHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.listeners.loginResultContinuation
import app.ui.LoginProvider
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.databinding.ActivityLoginBinding
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import listeners.FacebookLoginCallback
import app.ui.ErrorUtils.log
import app.util.CardUtils.validateField as validate
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import text.StringUtils.returnString

class LoginActivity : AppCompatActivity() {

    lateinit var bind: ActivityLoginBinding

    val callbackManager: CallbackManager = CallbackManagerImpl()

    /**
     * Adds the Login request code to the result so CallbackManagerImpl routes it to the callback
     * that LoginManager registered with this callbackManager.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        callbackManager.onActivityResult(
            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
            result.resultCode,
            result.data
        )
    }

    /** Google's sign-in result: LoginResultHandler reads the account and signs in with its id token. */
    val googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        lifecycleScope.launch { LoginResultHandler(this@LoginActivity, result.data)() }
    }

    /**
     * Only attemptLogin assigns this, to EMAIL, so reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginType: LoginProvider


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(bind.root)

        bind.passwordLoginEdit.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    attemptLogin()
                }
                // Returning false leaves the action unconsumed, so default IME handling still runs
                // after attemptLogin.
                false
            },
        )

        bind.button.setOnClickListener {
            attemptLogin()
        }

        bind.button1.setOnClickListener(LoginClickListener(this, 1))

        bind.button2.setOnClickListener(LoginClickListener(this, 2))

        bind.button4.setOnClickListener(LoginClickListener(this, 4))

        bind.container.setOnClickListener {
            // Hides the soft keyboard when the background is tapped
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        bind.button3.setOnClickListener(LoginClickListener(this, 3))

        // This must be registered before a Facebook result reaches activityResultLauncher, or
        // callbackManager has no callback to deliver it to.
        LoginManager.getInstance().registerCallback(callbackManager,
            FacebookLoginCallback(this))

        // The indicator starts hidden; showLoading and hideLoading toggle it together with
        // loadingImage.
        bind.loadingIndicator.hide()

    }

    override fun onStart() {
        super.onStart()
        // An existing session skips the form entirely, and the caller sees RESULT_OK just as after
        // a fresh login.
        if (FirebaseAuth.getInstance().currentUser != null) {
            showLoading()
            setResult(RESULT_OK)
            finish()
        }


    }

    fun attemptLogin() {
        // The && short-circuits: if the email does not match EMAIL_ADDRESS, the password is not
        // checked. An empty password fails the second check, so no credential is built.
        if (validate(bind.emailLogin, getString(R.string.email_hint)) { Patterns.EMAIL_ADDRESS.matcher(it).matches() } &&
            validate(bind.passwordLogin, null) { !it.isNullOrEmpty() }
        ) {
            showLoading()
            val email: String = returnString(bind.emailLoginEdit.text)
            val password: String = returnString(bind.passwordLoginEdit.text)
            loginType = LoginProvider.EMAIL

            log(email)

            val credentials = EmailAuthProvider.getCredential(email, password)
            // loginResultContinuation closes the screen on success and shows any failure.
            lifecycleScope.launch {
                loginResultContinuation(this@LoginActivity, credentials)
            }
        }
    }

    fun showLoading() {
        bind.loadingImage.visibility = View.VISIBLE
        bind.loadingIndicator.show()
    }

    /**
     * INVISIBLE, not GONE, keeps the image's layout space, so the form does not shift when loading
     * ends.
     */
    fun hideLoading() {
        bind.loadingImage.visibility = View.INVISIBLE
        bind.loadingIndicator.hide()
    }

    /**
     * Displays a simple error dialog with the passed in message.
     * @param message   the message to be displayed in the error dialog
     */
    fun showErrorDialog(message: String?) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(R.string.title_authentication_failure)
        builder.setMessage(message)
        // With a null listener, pressing OK only dismisses the dialog.
        builder.setPositiveButton(R.string.ok, null)

        builder.create().show()
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
