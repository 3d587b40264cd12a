/*
 * Shows the signed-in user's profile: a shimmer placeholder while loading, then name, email,
 * phone, document number, dates, verification state, order count and balance. onCreate builds the
 * binding by hand from the inflated layout, shows the placeholder, then either asks for login or
 * launches perfilLoader in lifecycleScope; bindUsuario fills the views from a UserProfile and
 * swaps the placeholder for the content. resultLauncher reloads the profile when a launched
 * activity returns, and onLoginStateChanged reloads on sign-in or closes the screen on sign-out.
 * The three action buttons share PerfilUsuarioClickListener, told apart by the integer passed with
 * the activity.
 */
package br.com.ralsano.pedemenuapp.views

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.UserProfile
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.squareup.picasso.Picasso
import com.vicmikhailau.maskededittext.MaskedFormatter
import app.listeners.BaseActivity
import app.listeners.PerfilUsuarioClickListener
import app.ui.ErrorUtils
import app.ui.DateFormats
import app.listeners.perfilLoader
import app.util.CardUtils
import app.util.ViewAccessibility
import kotlinx.coroutines.launch
import layouts.ActivityPerfilUsuarioBinding

class PerfilUsuarioActivity : BaseActivity() {

    lateinit var binding: ActivityPerfilUsuarioBinding
    @JvmField
    var usuario: UserProfile? = null

    /**
     * As a field initializer, this registration happens while the activity is constructed, before
     * it starts; the callback reloads the profile whatever result comes back.
     */
    @JvmField
    val resultLauncher = registerLauncher({
        loadUsuario()
    }, ActivityResultContracts.StartActivityForResult())

    companion object {
        @JvmStatic
        fun bindUsuario(activity: PerfilUsuarioActivity, usuario: UserProfile) {
            activity.showProfileContent()
            activity.binding.buttonCadastro.visibility = View.VISIBLE

            // An incomplete profile gets a long snackbar, and the button text below becomes that
            // same advisory string instead of the edit label.
            if (!usuario.isCadastroComplete()) {
                val root = activity.binding.root
                Snackbar.make(root, root.getResources().getText(R.string.perfil_do_usuario_advise_cadastro_incompleto), Snackbar.LENGTH_LONG).show()
            }

            activity.binding.buttonCadastro.setText(if (usuario.isCadastroComplete()) R.string.perfil_button_cadastro_edit
            else R.string.perfil_do_usuario_advise_cadastro_incompleto)

            // A null name or email is shown as " - ".
            activity.binding.nomeText.setText(usuario.getNome() ?: " - ")
            activity.binding.emailText.setText(usuario.getEmail() ?: " - ")

            // The stored number is formatted with the cellphone_mask pattern.
            val maskTelefone = MaskedFormatter(activity.getString(R.string.cellphone_mask))

            // A null, empty or whitespace-only number shows "-"; any other number is passed
            // through the mask formatter.
            if (!usuario.getTelefone().isNullOrBlank()) {
                val maskedTextWatcher = maskTelefone.formatString(usuario.getTelefone())
                activity.binding.telefoneText.text = maskedTextWatcher
            } else {
                activity.binding.telefoneText.text = "-"
            }

            // The phone icon is always shown. The birth-date icon appears only once the profile
            // has been checked, and the pending banner only when it has been checked and is not
            // verified: checked and verified gives a green icon and no banner, checked and
            // unverified a warning icon plus banner, unchecked no icon and no banner.
            activity.setVerifiedIcon(activity.binding.userPhoneVerified, usuario.isPhoneVerified())
            if (usuario.hasBeenChecked()) {
                activity.setVerifiedIcon(activity.binding.birthDateVerified, usuario.isContaVerificada())
            } else {
                activity.binding.birthDateVerified.visibility = View.GONE
            }
            if (usuario.hasBeenChecked() && !usuario.isContaVerificada()) {
                activity.binding.pendingBanner.visibility = View.VISIBLE
            } else {
                activity.binding.pendingBanner.visibility = View.GONE
            }

            // Any exception while reading the document number is recorded via ErrorUtils and the
            // field falls back to " - ", so the rest of the binding still runs.
            activity.binding.cpfText.text = try {
                usuario.getSensitiveCpf() ?: " - "
            } catch (e: Exception) {
                ErrorUtils.recordException(null, e)
                " - "
            }

            if (usuario.getDataNascimento() != null) {
                // Dates go through DateFormats.ddMMyyyy; a null date shows " - ".
                activity.binding.nascimentoText.text = DateFormats.ddMMyyyy.toString(usuario.getDataNascimento())
            } else {
                activity.binding.nascimentoText.text = " - "
            }

            // The registration-date card is hidden entirely when there is no date, rather than
            // showing a placeholder.
            if (usuario.getDataCadastro() != null) {
                activity.binding.cadastroLayout.visibility = View.VISIBLE
                activity.binding.cadastroText.text = DateFormats.ddMMyyyy.toString(usuario.getDataCadastro())
            } else {
                activity.binding.cadastroLayout.visibility = View.GONE
            }

            val appSession = FirebaseAuth.getInstance()
            // The avatar comes from the Firebase user's photo URL, not from the profile; with no
            // URL the image view is left unchanged.
            var photo = appSession.currentUser?.getPhotoUrl()
            if (photo != null) {
                val picassoBuild = Picasso.get().load(photo)
                picassoBuild.into(activity.binding.avatar)
            }

            // The order count is shown via toString, and the available balance is formatted by
            // CardUtils.formatDecimal with 2 as its first argument.
            activity.binding.pedidosText.text = usuario.getPedidos().getTodos().toString()
            activity.binding.saldoText.text = CardUtils.formatDecimal(2, usuario.getPoms().getSaldoDisponivel())
            // The version label is a fixed literal, not read from the package info.
            activity.binding.versionText.text = "1.7.4"
        }
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            loadUsuario()
        } else {
            // Signing out closes the profile screen.
            finish()
        }
    }

    fun loadUsuario() {
        // The coroutine is tied to the activity's lifecycle and cancelled on destroy; each call
        // launches a new one, so reloads from sign-in and from resultLauncher can overlap.
        lifecycleScope.launch { perfilLoader() }
    }

    /**
     * Paired with showProfileLoading: exactly one of the two layouts is visible after either call.
     */
    fun showProfileContent() {
        binding.loadingLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun setVerifiedIcon(imageView: ImageView, isVerified: Boolean) {
        // Visibility is forced on because bindUsuario may have hidden the birth-date icon on an
        // earlier bind.
        imageView.visibility = View.VISIBLE
        val drawable = if (isVerified) {
            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_verified_user_24dp, null)
        } else {
            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_warning_24dp, null)
        }
        imageView.setImageDrawable(drawable)
        // Unverified uses the theme's colorError, falling back to 0 when the attribute is missing.
        val color = if (isVerified) ContextCompat.getColor(this, R.color.green) else MaterialColors.getColor(this, R.attr.colorError, 0)
        imageView.setColorFilter(color)
        val contentDescription = if (isVerified) getString(R.string.perfil_do_usuario_advise_verificada) else getString(R.string.perfil_do_usuario_advise_pendente)
        // The same state is also given as a content description so it is not conveyed by icon and
        // colour alone.
        ViewAccessibility.describe(imageView, contentDescription)
    }

    fun showProfileLoading() {
        binding.contentLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is cast to CoordinatorLayout below.
        val view = layoutInflater.inflate(2131558450, null, false)

        // Fails with the resource name of the first view missing from the layout.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every listed child is required: a missing view throws through missingView and a wrong
        // type fails its cast, both before binding is set.
        val birthDateVerified = ViewBindings.findChildViewById<View>(view, 2131361913) as ImageView? ?: missingView(2131361913)
        val buttonCadastro = ViewBindings.findChildViewById<View>(view, 2131361936) as MaterialButton? ?: missingView(2131361936)
        val cadastroLayout = ViewBindings.findChildViewById<View>(view, 2131361971) as MaterialCardView? ?: missingView(2131361971)
        // These lookups keep no result; they only make onCreate fail when those views are absent
        // or of another type.
        ViewBindings.findChildViewById<View>(view, 2131361975) as MaterialCardView? ?: missingView(2131361975)
        ViewBindings.findChildViewById<View>(view, 2131361978) as MaterialCardView? ?: missingView(2131361978)
        ViewBindings.findChildViewById<View>(view, 2131361998) as MaterialCardView? ?: missingView(2131361998)
        ViewBindings.findChildViewById<View>(view, 2131362000) as MaterialCardView? ?: missingView(2131362000)
        ViewBindings.findChildViewById<View>(view, 2131362320) as TextView? ?: missingView(2131362320)
        ViewBindings.findChildViewById<View>(view, 2131362334) as TextView? ?: missingView(2131362334)
        val logoutButton = ViewBindings.findChildViewById<View>(view, 2131362350) as LinearLayout? ?: missingView(2131362350)
        val saveButton = ViewBindings.findChildViewById<View>(view, 2131362352) as LinearLayout? ?: missingView(2131362352)
        val contentLayout = ViewBindings.findChildViewById<View>(view, 2131362617) as ScrollView? ?: missingView(2131362617)
        val loadingLayout = ViewBindings.findChildViewById<View>(view, 2131362642) as ShimmerFrameLayout? ?: missingView(2131362642)
        val versionText = ViewBindings.findChildViewById<View>(view, 2131362797) as TextView? ?: missingView(2131362797)
        ViewBindings.findChildViewById<View>(view, 2131362809) as TextView? ?: missingView(2131362809)
        val pendingBanner = ViewBindings.findChildViewById<View>(view, 2131362821) as TextView? ?: missingView(2131362821)
        val cpfText = ViewBindings.findChildViewById<View>(view, 2131362864) as TextView? ?: missingView(2131362864)
        val cadastroText = ViewBindings.findChildViewById<View>(view, 2131362865) as TextView? ?: missingView(2131362865)
        val nascimentoText = ViewBindings.findChildViewById<View>(view, 2131362866) as TextView? ?: missingView(2131362866)
        val emailText = ViewBindings.findChildViewById<View>(view, 2131362867) as TextView? ?: missingView(2131362867)
        val nomeText = ViewBindings.findChildViewById<View>(view, 2131362868) as TextView? ?: missingView(2131362868)
        val pedidosText = ViewBindings.findChildViewById<View>(view, 2131362869) as TextView? ?: missingView(2131362869)
        val saldoText = ViewBindings.findChildViewById<View>(view, 2131362870) as TextView? ?: missingView(2131362870)
        val telefoneText = ViewBindings.findChildViewById<View>(view, 2131362871) as TextView? ?: missingView(2131362871)
        val userPhoneVerified = ViewBindings.findChildViewById<View>(view, 2131362872) as ImageView? ?: missingView(2131362872)
        val avatar = ViewBindings.findChildViewById<View>(view, 2131362873) as ShapeableImageView? ?: missingView(2131362873)
        ViewBindings.findChildViewById<View>(view, 2131362880) as View? ?: missingView(2131362880)
        val root = view as CoordinatorLayout
        binding = ActivityPerfilUsuarioBinding(root, birthDateVerified, buttonCadastro, cadastroLayout,
                logoutButton, saveButton, contentLayout, loadingLayout, versionText,
                pendingBanner, cpfText, cadastroText, nascimentoText, emailText,
                nomeText, pedidosText, saldoText, telefoneText, userPhoneVerified,
                avatar)
        setContentView(root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.homeVoucherBalance_actionBar_title)

        // The placeholder is shown first so the content never appears until bindUsuario runs.
        showProfileLoading()

        // Without a user, login is requested and loading waits for onLoginStateChanged.
        if (FirebaseAuth.getInstance().currentUser == null) {
            requestLogin()
        } else {
            loadUsuario()
        }

        // All three buttons use the same listener class, told apart only by the integer argument.
        binding.buttonCadastro.setOnClickListener( PerfilUsuarioClickListener (this,  0) )
        binding.logoutButton.setOnClickListener( PerfilUsuarioClickListener ( this,1) )
        binding.saveButton.setOnClickListener(PerfilUsuarioClickListener ( this,2))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.perfil_usuario, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.perfil_usuario_option_preferences -> {
                // Opens the preferences screen on top; this screen stays on the back stack.
                startActivity(Intent(this, PreferencesActivity::class.java))
                return true
            }
            android.R.id.home -> {
                // The up arrow finishes this screen instead of navigating to a parent.
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
