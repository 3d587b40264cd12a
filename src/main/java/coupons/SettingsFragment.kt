/*
 * Builds a settings screen from fragment_settings. onCreateView checks that every expected card,
 * image and text view is present. It then stores the root, the login text and the name, points and
 * email text views in FragmentSettingsBinding. onViewCreated attaches the login click handler and
 * observes the errors LiveData of the activity-scoped BillingViewModel through a
 * CallbackDispatcher. The other looked-up views are verified but not stored, so their IDs must
 * exist even though this class never touches them.
 */
package coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.callbacks.CallbackDispatcher
import app.checkout.BillingViewModel
import app.checkout.CupomViewModel
import app.listeners.ObserverFunctionAdapter
import app.ui.holders.ActionClickListener2
import androidx.fragment.app.Fragment
import br.com.ralsano.pedemenuapp.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings as ViewFinder
import p1.FragmentSettingsBinding

class SettingsFragment : Fragment() {

    /**
     * Set in onCreateView; holds only the root, the terms link and the coupon name, cashback and value views.
     */
    var binding: FragmentSettingsBinding? = null

    /**
     * Both view models belong to the host activity, which shares them with the coupon list.
     */
    val profileViewModel: BillingViewModel by activityViewModels()

    val settingsViewModel: CupomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout root must be a ScrollView, since the binding constructor below casts it.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // Each lookup throws a NullPointerException naming the missing ID, and a view of the wrong
        // class fails its cast. The layout must therefore supply every view looked up here.
        val btnLogin = ViewFinder.findChildViewById(view, R.id.btn_aadicionar_login) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_aadicionar_login)}")

        // Discarded lookups serve only as presence and type checks on the layout.
        ViewFinder.findChildViewById(view, R.id.card_pontos) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.card_pontos)}")

        ViewFinder.findChildViewById(view, R.id.card_cartoes) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.card_cartoes)}")

        val cardEnderecos = ViewFinder.findChildViewById(view, R.id.card_enderecos) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.card_enderecos)}")

        ViewFinder.findChildViewById(view, R.id.iv_foto) as ShapeableImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_foto)}")

        val tvNome = ViewFinder.findChildViewById(view, R.id.tv_nome) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_nome)}")

        val tvEmail = ViewFinder.findChildViewById(view, R.id.tv_email) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_email)}")

        ViewFinder.findChildViewById(view, R.id.tv_link_editar_perfil) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_link_editar_perfil)}")

        ViewFinder.findChildViewById(view, R.id.tv_enderecos) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_enderecos)}")

        ViewFinder.findChildViewById(view, R.id.tv_telefone) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_telefone)}")

        ViewFinder.findChildViewById(view, R.id.tv_titulo_pontos) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_titulo_pontos)}")

        ViewFinder.findChildViewById(view, R.id.tv_titulo_cartoes) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_titulo_cartoes)}")

        ViewFinder.findChildViewById(view, R.id.tv_titulo_enderecos) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_titulo_enderecos)}")

        val tvPontos = ViewFinder.findChildViewById(view, R.id.tv_pontos) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_pontos)}")

        // Argument order matters: after the root come the login text, then the name, points and
        // email views.
        binding = FragmentSettingsBinding(
            view as ScrollView,
            btnLogin,
            tvNome,
            tvPontos,
            tvEmail
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a binding, no click handler is attached.
        binding?.btnLogin?.setOnClickListener(ActionClickListener2(this, 17))

        // Tied to viewLifecycleOwner, so the observer is removed when this view is destroyed and
        // each new view registers exactly one.
        profileViewModel.errors.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(15, CallbackDispatcher(this, 12))
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
