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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.UserProfile
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import notices.BottomNotice
import app.listeners.BaseActivity
import ui.LoadUsuarioCoroutine
import app.listeners.PerfilUsuarioClickListener
import app.ui.ErrorUtils
import app.ui.DateFormats
import app.listeners.PerfilLoader
import session.AppSession
import formatting.CardUtils
import helpers.AppUtils
import res.DrawableLoader
import support.ViewAccessibility
import contracts.ResultContract
import masking.Mask
import slots.CharSlot
import slots.HSlot
import slots.MaskSlot
import slots.MaskedTextWatcher
import slots.TypedSlot
import layouts.ActivityPerfilUsuarioBinding
import viewhelpers.ViewFinder
import java.util.ArrayList

/**
 * Profile screen. It loads the user on start or after login, and closes when the user is logged
 * out.
 */
class PerfilUsuarioActivity : BaseActivity() {

    lateinit var binding: ActivityPerfilUsuarioBinding
    @JvmField
    var usuario: UserProfile? = null

    /**
     * Reloads the profile whenever the launched screen returns; the result itself is ignored.
     */
    @JvmField
    val resultLauncher = registerForResult({
        loadUsuario()
    }, ResultContract())

    companion object {
        @JvmStatic
        fun bindUsuario(activity: PerfilUsuarioActivity, usuario: UserProfile) {
            activity.showProfileContent()
            activity.binding.buttonCadastro.visibility = View.VISIBLE

            // An incomplete registration gets both a notice and the button label changed to the
            // same advisory text.
            if (!usuario.isCadastroComplete()) {
                val root = activity.binding.root
                BottomNotice.make(root, root.getResources().getText(R.string.perfil_do_usuario_advise_cadastro_incompleto), 0).show()
            }

            activity.binding.buttonCadastro.setText(if (usuario.isCadastroComplete()) R.string.perfil_button_cadastro_edit
            else R.string.perfil_do_usuario_advise_cadastro_incompleto)

            activity.binding.nomeText.setText(usuario.getNome() ?: " - ")
            activity.binding.emailText.setText(usuario.getEmail() ?: " - ")

            // The phone mask is built by hand from the cellphone_mask pattern before formatting
            // the stored number.
            val maskTelefone = Mask(11)
            maskTelefone.pattern = activity.getString(R.string.cellphone_mask)
            val resolvedPattern = maskTelefone.resolvePattern()
            val slots = ArrayList<MaskSlot>()
            maskTelefone.requiredSlots = ArrayList()
            // One slot per pattern character; input slots are also kept apart.
            for (c in resolvedPattern.toCharArray()) {
                val slot: MaskSlot = when (c) {
                    '*' -> CharSlot().also { it.value = null }
                    '#' -> TypedSlot(1)
                    'U' -> TypedSlot(4)
                    'L' -> TypedSlot(3)
                    'A' -> TypedSlot(0)
                    '?' -> TypedSlot(2)
                    'H' -> HSlot()
                    else -> CharSlot().also { it.value = c }
                }
                // requiredSlots ends up as a subset of slots, in the same order.
                if (slot.isInput()) {
                    maskTelefone.requiredSlots?.add(slot)
                }
                slots.add(slot)
            }
            // Assigned only after the loop, so the mask always receives the full slot list.
            maskTelefone.slots = slots

            // A null or blank phone shows "-" instead of passing an empty value through the mask.
            if (!usuario.getTelefone().isNullOrBlank()) {
                val maskedTextWatcher = MaskedTextWatcher(maskTelefone, usuario.getTelefone())
                activity.binding.telefoneText.text = maskedTextWatcher
            } else {
                activity.binding.telefoneText.text = "-"
            }

            activity.setVerifiedIcon(activity.binding.userPhoneVerified, usuario.isPhoneVerified())
            // The birth-date icon and the pending banner depend on hasBeenChecked. The banner
            // appears only when checked and not yet verified.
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

            // A failure reading the CPF is recorded and shown as " - ", so the rest of the screen
            // still binds.
            activity.binding.cpfText.text = try {
                usuario.getSensitiveCpf() ?: " - "
            } catch (e: Exception) {
                ErrorUtils.recordException(null, e)
                " - "
            }

            if (usuario.getDataNascimento() != null) {
                activity.binding.nascimentoText.text = DateFormats.ddMMyyyy.toString(usuario.getDataNascimento())
            } else {
                activity.binding.nascimentoText.text = " - "
            }

            if (usuario.getDataCadastro() != null) {
                activity.binding.cadastroLayout.visibility = View.VISIBLE
                activity.binding.cadastroText.text = DateFormats.ddMMyyyy.toString(usuario.getDataCadastro())
            } else {
                activity.binding.cadastroLayout.visibility = View.GONE
            }

            val appSession = AppSession.getInstance()
            // The photo comes from the session user, not from usuario. Without one, the avatar
            // keeps its current image.
            var photo = appSession.currentUser?.getPhotoUri()
            if (photo != null) {
                val picassoBuild = Picasso.get().load(photo)
                picassoBuild.into(activity.binding.avatar)
            }

            activity.binding.pedidosText.text = usuario.getPedidos().getTodos().toString()
            activity.binding.saldoText.text = CardUtils.format(2, usuario.getPoms().getSaldoDisponivel())
            // This is a fixed literal, so it does not follow the installed package version.
            activity.binding.versionText.text = "1.7.4"
        }
    }

    /**
     * Logging out closes the screen instead of leaving profile data visible.
     */
    override fun handleLoginState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            loadUsuario()
        } else {
            finish()
        }
    }

    fun loadUsuario() {
        PerfilLoader.of(this).launchWhenReady(LoadUsuarioCoroutine(this, null))
    }

    fun showProfileContent() {
        binding.loadingLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Always makes the icon visible. The drawable, tint and content description all follow
     * isVerified, so screen readers match what is drawn.
     */
    fun setVerifiedIcon(imageView: ImageView, isVerified: Boolean) {
        imageView.visibility = View.VISIBLE
        val drawable = if (isVerified) {
            DrawableLoader.load(getResources(), R.drawable.ic_verified_user_24dp, null)
        } else {
            DrawableLoader.load(getResources(), R.drawable.ic_warning_24dp, null)
        }
        imageView.setImageDrawable(drawable)
        val color = if (isVerified) AppUtils.resolveColor(this, R.color.green) else AppUtils.resolveAttrColor(this, 2130968856)
        imageView.setColorFilter(color)
        val contentDescription = if (isVerified) getString(R.string.perfil_do_usuario_advise_verificada) else getString(R.string.perfil_do_usuario_advise_pendente)
        ViewAccessibility.describe(imageView, contentDescription)
    }

    fun showProfileLoading() {
        binding.contentLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558450, null, false)

        // Fails with the resource name of the first view missing from the layout.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are not kept are still looked up, so the layout must contain them or creation
        // fails.
        val birthDateVerified = ViewFinder.findView(view, 2131361913) as ImageView? ?: missingView(2131361913)
        val buttonCadastro = ViewFinder.findView(view, 2131361936) as MaterialButton? ?: missingView(2131361936)
        val cadastroLayout = ViewFinder.findView(view, 2131361971) as MaterialCardView? ?: missingView(2131361971)
        ViewFinder.findView(view, 2131361975) as MaterialCardView? ?: missingView(2131361975)
        ViewFinder.findView(view, 2131361978) as MaterialCardView? ?: missingView(2131361978)
        ViewFinder.findView(view, 2131361998) as MaterialCardView? ?: missingView(2131361998)
        ViewFinder.findView(view, 2131362000) as MaterialCardView? ?: missingView(2131362000)
        ViewFinder.findView(view, 2131362320) as TextView? ?: missingView(2131362320)
        ViewFinder.findView(view, 2131362334) as TextView? ?: missingView(2131362334)
        val logoutButton = ViewFinder.findView(view, 2131362350) as LinearLayout? ?: missingView(2131362350)
        val saveButton = ViewFinder.findView(view, 2131362352) as LinearLayout? ?: missingView(2131362352)
        val contentLayout = ViewFinder.findView(view, 2131362617) as ScrollView? ?: missingView(2131362617)
        val loadingLayout = ViewFinder.findView(view, 2131362642) as ShimmerFrameLayout? ?: missingView(2131362642)
        val versionText = ViewFinder.findView(view, 2131362797) as TextView? ?: missingView(2131362797)
        ViewFinder.findView(view, 2131362809) as TextView? ?: missingView(2131362809)
        val pendingBanner = ViewFinder.findView(view, 2131362821) as TextView? ?: missingView(2131362821)
        val cpfText = ViewFinder.findView(view, 2131362864) as TextView? ?: missingView(2131362864)
        val cadastroText = ViewFinder.findView(view, 2131362865) as TextView? ?: missingView(2131362865)
        val nascimentoText = ViewFinder.findView(view, 2131362866) as TextView? ?: missingView(2131362866)
        val emailText = ViewFinder.findView(view, 2131362867) as TextView? ?: missingView(2131362867)
        val nomeText = ViewFinder.findView(view, 2131362868) as TextView? ?: missingView(2131362868)
        val pedidosText = ViewFinder.findView(view, 2131362869) as TextView? ?: missingView(2131362869)
        val saldoText = ViewFinder.findView(view, 2131362870) as TextView? ?: missingView(2131362870)
        val telefoneText = ViewFinder.findView(view, 2131362871) as TextView? ?: missingView(2131362871)
        val userPhoneVerified = ViewFinder.findView(view, 2131362872) as ImageView? ?: missingView(2131362872)
        val avatar = ViewFinder.findView(view, 2131362873) as ShapeableImageView? ?: missingView(2131362873)
        ViewFinder.findView(view, 2131362880) as View? ?: missingView(2131362880)
        val root = view as CoordinatorLayout
        binding = ActivityPerfilUsuarioBinding(root, birthDateVerified, buttonCadastro, cadastroLayout,
                logoutButton, saveButton, contentLayout, loadingLayout, versionText,
                pendingBanner, cpfText, cadastroText, nascimentoText, emailText,
                nomeText, pedidosText, saldoText, telefoneText, userPhoneVerified,
                avatar)
        setContentView(root)

        getAppBar()?.showHomeAsUp(true)
        getAppBar()?.setTitleText(R.string.homeVoucherBalance_actionBar_title)

        // The shimmer stays until bindUsuario calls showProfileContent.
        showProfileLoading()

        // When signed out, login is requested; handleLoginState then either loads the profile or
        // finishes.
        if (AppSession.getInstance().currentUser == null) {
            requestLogin()
        } else {
            loadUsuario()
        }

        binding.buttonCadastro.setOnClickListener( PerfilUsuarioClickListener (this,  0) )
        binding.logoutButton.setOnClickListener( PerfilUsuarioClickListener ( this,1) )
        binding.saveButton.setOnClickListener(PerfilUsuarioClickListener ( this,2))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.perfil_usuario, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.perfil_usuario_option_preferences -> {
                startActivity(Intent(this, PreferencesActivity::class.java))
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
