package br.com.ralsano.pedemenuapp.views

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.listeners.registerToken
import app.service.RegisterHost
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.UserProfile
import br.com.ralsano.pedemenuapp.views.custom.MyViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.register.CredentialsFragment
import app.register.NomeFragment
import app.register.PersonalDataFragment
import app.register.PhoneFragment
import app.register.RegisterEmailFragment
import app.register.RegisterStepFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import ui.WizardActivity
import app.databinding.RegisterBinding
import app.checkout.PaymentViewModel

class RegisterActivity : WizardActivity(), RegisterHost {
    private lateinit var binding: RegisterBinding
    private val fragments = ArrayList<RegisterStepFragment>()
    private val viewModel: PaymentViewModel by viewModels()
    /**
     * Falls back to a profile built from the current session while the view model holds no state.
     */
    private val user: UserProfile
        get() = viewModel.state.value ?: UserProfile(FirebaseAuth.getInstance().currentUser)
    // Not getUser: ContextWrapper.getUser() returns a UserHandle.
    override fun getUsuario(): UserProfile = user
    val loadingDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(this).setView(R.layout.dialog_loading).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        val extraUser = intent.getParcelableExtra<UserProfile>("user") ?: UserProfile(FirebaseAuth.getInstance().currentUser)
        // Seeds the shared state with the passed user, or with the session's profile, so every
        // step starts from the same data.
        viewModel.state.value = extraUser
        onBackPressedDispatcher.addCallback(this) {
            showExitDialog()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // No "user" extra means a new registration. callingActivity is set only when the caller
        // started this screen for a result.
        val actionBar = if (intent.getParcelableExtra<UserProfile?>("user") == null) {
            R.string.app_register
        } else if (callingActivity?.className == PedidoActivity::class.java.name) {
            R.string.app_order
        } else {
            R.string.app_preferences
        }
        supportActionBar?.setTitle(actionBar)

        // Initialize the fragments
        if (callingActivity?.className == PedidoActivity::class.java.name && user.isCadastroComplete && !user.isPhoneVerified) {
            fragments.add(PhoneFragment())
        } else {
            fragments.add(NomeFragment())
            // Without a session the email and credentials steps are added, and a session without
            // an email adds only the email step. Phone and personal data always come last.
            if (FirebaseAuth.getInstance().currentUser == null) {
                fragments.add(RegisterEmailFragment())
                fragments.add(CredentialsFragment())
            } else if (user.email.isNullOrBlank()) {
                fragments.add(RegisterEmailFragment())
            }
            fragments.add(PhoneFragment())
            fragments.add(PersonalDataFragment())
        }

        setupStepper()
        binding.indicator.attachToPager(binding.viewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button asks before leaving
                showExitDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After a restore, the wizard restarts at the first step.
        binding.viewPager.currentItem = 0
    }

    override fun getSteps(): List<RegisterStepFragment> {
        return fragments
    }

    override fun advance() {
        val fragment =
            binding.viewPager.adapter?.instantiateItem(binding.viewPager, binding.viewPager.currentItem) as? Fragment
        if (fragment is RegisterStepFragment) {
            // An invalid step stays put. On the last step, saving begins before moving on.
            if (fragment.validate()) {
                if (isLastStep()) {
                    showLoading()
                }
                super.advance()
            }
        }
    }

    private fun showExitDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.app_exit)
            setMessage(R.string.app_exit_dialog)
            setPositiveButton(R.string.app_yes) { _, _ ->
                finish()
            }
            setNegativeButton(R.string.app_no, null)
        }.create().show()
    }

    private fun showLoading() {
        loadingDialog.show()
        // The text view is looked up after show(), and nothing is set if it is missing.
        loadingDialog.findViewById<TextView>(R.id.message)?.setText(R.string.app_save_account)
        // The token job runs only while the activity is at least started.
        lifecycleScope.launchWhenStarted { registerToken(this@RegisterActivity) }
    }

    override fun getViewPager(): MyViewPager {
        return binding.viewPager
    }

    override fun getVoltarButton(): MaterialButton {
        return binding.voltarButton
    }

    override fun getAvançarButton(): MaterialButton {
        return binding.avancarButton
    }

    /** A step that checked itself (e.g. the e-mail lookup) moves the wizard on. */
    override fun goToNextStep() {
        super.advance()
    }

    override fun getNextButton(): MaterialButton = getAvançarButton()

    override fun getBackButton(): MaterialButton = getVoltarButton()

    override fun getPreviousButton(): MaterialButton = getVoltarButton()

    override fun submitRegistration() {
        showLoading()
    }
}
