/*
 * Confirms the user's phone number by SMS code through Firebase phone authentication, run on a
 * Firebase app registered under the name "secondary". onCreate binds two buttons, an OTP layout
 * and the OtpView, builds that Firebase app from an API key and app id read from resources, and
 * starts verification for the "telefone" intent extra. Verification events go to the single
 * callbacks object. verifyCode goes no further until verificationId is non-empty, then builds a
 * credential from it and the typed code and hands it to verifyOtpContinuation in a coroutine.
 * errorDialog keeps the last dialog shown so onDestroy can dismiss it.
 */
package br.com.ralsano.pedemenuapp.views

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.mukesh.OtpView
import databinding.ErrorLayoutBinding
import app.ui.ErrorUtils
import text.StringUtils.returnString
import app.listeners.DialogClickListener2
import app.listeners.DismissDialogListener
import app.listeners.EditorActionHandler
import app.listeners.PhoneValidationClickListener
import app.listeners.PhoneVerificationCallbacks
import app.listeners.PixAndPhoneCountdownTimer
import app.listeners.verifyOtpContinuation
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Este class realiza a validação de número de telefone do usuário.
 */
class ValidaTelefoneActivity: AppCompatActivity() {

    /**
     * Here primaryView is the OtpView and secondaryView is the TextInputLayout that shows its
     * errors.
     */
    lateinit var bind: ErrorLayoutBinding

    /**
     * Stays null until onCreate sets it; while null, startPhoneVerification skips the Firebase
     * request.
     */
    var auth: FirebaseAuth? = null

    /**
     * verifyCode refuses to build a credential while this is null or empty.
     */
    var verificationId: String? = null
    var phoneNumber: String? = null

    var errorDialog: AlertDialog? = null

    /**
     * When non-null, it is passed with the next request so Firebase treats that request as a
     * resend.
     */
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Replaced on every startPhoneVerification call after the previous one is cancelled, so at
     * most one timer is referenced at a time.
     */
    var countdownTimer: PixAndPhoneCountdownTimer? = null

    /**
     * One instance built at construction and reused for every verification request, including
     * resends.
     */
    val callbacks = PhoneVerificationCallbacks(this)

    /**
     * Dismissing here keeps a dialog from outliving its window once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        errorDialog?.dismiss()
        errorDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558456, null, false)

        // Each required view is looked up in turn; the first missing one is reported below
        var missingId = 2131361935
        val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361935)
        if (firstButton != null) {
            missingId = 2131361937
            val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361937)
            if (secondButton != null) {
                missingId = 2131362286
                val otpLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362286)
                if (otpLayout != null) {
                    missingId = 2131362512
                    val otpView = ViewBindings.findChildViewById<OtpView>(view, 2131362512)
                    if (otpView != null) {
                        val root = view as LinearLayout
                        bind = ErrorLayoutBinding(root, firstButton, secondButton, otpLayout, otpView, 1)
                        setContentView(root)

                        val apiKey = resources.getString(2131951658)
                        val appId = resources.getString(2131951662)
                        val options = FirebaseOptions.Builder()
                            .setApiKey(apiKey)
                            .setApplicationId(appId)
                            .build()

                        // Reuses the "secondary" Firebase app when it is already initialized
                        val secondaryApp = FirebaseApp.getApps(this).firstOrNull { it.name == "secondary" }
                        // FirebaseApp.initializeApp throws if the name "secondary" is already
                        // registered, for example when this screen opens a second time, which is
                        // why the existing app is looked up first.
                        auth = FirebaseAuth.getInstance(secondaryApp ?: FirebaseApp.initializeApp(this, options, "secondary"))
                        // Firebase then sends the SMS in the device's language.
                        auth?.useAppLanguage()
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)

                        phoneNumber = intent.getStringExtra(TELEFONE_PARAM)

                        // A null or blank number makes startPhoneVerification finish the activity
                        // with RESULT_CANCELED; the listener setup below still runs.
                        startPhoneVerification(phoneNumber)

                        (bind.secondButton as MaterialButton).setOnClickListener(PhoneValidationClickListener(this, 0))

                        (bind.primaryView as OtpView).setOnEditorActionListener(EditorActionHandler(this, 3))

                        (bind.firstButton as MaterialButton).setOnClickListener(PhoneValidationClickListener(this, 1))
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Valida o código digitado e inicia a autenticação com a credencial gerada.
     */
    fun verifyCode() {
        // Sends nothing while the typed text is null or empty, or while verificationId is missing,
        // and shows an error on the OTP layout in those last two cases.
        val otpView = bind.primaryView as OtpView
        val otpLayout = bind.secondaryView as TextInputLayout
        val requiredError = getString(2131951879)
        val text = otpView.text

        // A null text from the OtpView leaves the screen as it is, with no error and no request.
        if (text != null) {
            // An empty code moves focus back to the OtpView and shows the required-field message.
            if (TextUtils.isEmpty(text.toString())) {
                otpView.requestFocus()
                otpLayout.error = requiredError
            } else {
                // Clears the error and hides its space before attempting verification.
                otpLayout.error = null
                otpLayout.isErrorEnabled = false

                val id = verificationId
                val code = returnString((bind.primaryView as OtpView).text)

                // Without a verificationId no credential can be made, so an error is shown and the
                // OtpView stays enabled.
                if (!id.isNullOrEmpty()) {
                    (bind.primaryView as OtpView).isEnabled = false

                    // The credential pairs the verificationId with the typed code, for example
                    // "123456".
                    val phoneAuthCredential = PhoneAuthProvider.getCredential(id, code)

                    // The OtpView was disabled just before this, so the code cannot be edited
                    // while the coroutine runs; the coroutine is cancelled if the activity is
                    // destroyed.
                    lifecycleScope.launch { verifyOtpContinuation(this@ValidaTelefoneActivity, phoneAuthCredential) }
                } else {
                    (bind.secondaryView as TextInputLayout).error = getString(2131951725)
                }
            }
        }
    }

    /**
     * Inicia o processo de autenticação com o [FirebaseAuth].
     *
     * @param phoneNumber número de telefone a ser verificado
     */
    fun startPhoneVerification(phoneNumber: String?) {
        // The new timer is created here but not started in this method.
        countdownTimer?.cancel()
        countdownTimer = PixAndPhoneCountdownTimer(this)

        // Blank counts as missing, so "   " is rejected the same way as null.
        if (!phoneNumber.isNullOrBlank()) {
            (bind.secondButton as MaterialButton).isEnabled = false

            // The button is disabled before the request, and no request is sent while auth is
            // null.
            auth?.let {
                val builder = PhoneAuthOptions.newBuilder(it)
                    .setPhoneNumber(phoneNumber)
                    .setTimeout(60000L, TimeUnit.MILLISECONDS)
                    .setActivity(this)
                    .setCallbacks(callbacks)
                resendToken?.let { token -> builder.setForceResendingToken(token) }
                PhoneAuthProvider.verifyPhoneNumber(builder.build())
            }
        } else {
            // A missing number is recorded as an IllegalStateException, and the caller receives
            // RESULT_CANCELED.
            ErrorUtils.recordException(null, IllegalStateException("TELEFONE_PARAM nulo/vazio"))
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Home closes the screen directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows nothing once the activity is destroyed; otherwise errorDialog is pointed at the new
     * dialog.
     */
    fun showErrorDialog(@StringRes errorMessage: Int) {
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val builder = MaterialAlertDialogBuilder(this@ValidaTelefoneActivity).apply {
                setTitle(2131952286)
                setMessage(errorMessage)
                setPositiveButton(2131952219, DialogClickListener2(this@ValidaTelefoneActivity, 5))
                setNegativeButton(2131951723, DismissDialogListener(5))
            }

            errorDialog = builder.create()
            errorDialog?.show()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * The intent extra key the caller must use for the phone number.
         */
        private const val TELEFONE_PARAM = "telefone"
    }

}
