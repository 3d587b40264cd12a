/*
 * Runs a three-step checkout wizard (cart, delivery address, payment) over the Order passed in the
 * "pedido" extra. That order is kept in the view model's state, which advance, the total text,
 * onActivityResult and onDestroy all read. The advance override checks each step's requirement
 * before the base wizard moves on, and on the last step asks for confirmation first. onStart
 * starts the Behavior device capture and stores its session ID on the order, and onStop stops it.
 * The companion logs purchase analytics, opens the Pix or status screen, then finishes this
 * activity with RESULT_OK.
 */
package br.com.ralsano.pedemenuapp.views

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.listeners.PedidoDialogClickListener
import app.listeners.submitOrderCoroutine
import binding.ActivityPedidoBinding
import app.listeners.RegisterPushTokenJob
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.SessionData
import br.com.ralsano.pedemenuapp.models.TipoPagamento
import br.com.ralsano.pedemenuapp.views.custom.MyViewPager
import app.checkout2.AddressSelectionFragment
import app.checkout2.CartFragment
import app.checkout2.CartListener
import app.checkout2.CheckoutPaymentFragment
import app.checkout.ProductDetailViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.picasso.Picasso
import app.util.ViewAccessibility
import headers.ViewToolbarHeaderBinding
import kotlinx.coroutines.launch
import ui.WizardActivity
import sale.clear.behavior.android.Behavior
import sale.clear.behavior.android.exceptions.CaptureWasStartedException
import sale.clear.behavior.android.exceptions.SessionIDAlreadyUsedException
import state.AppState
import app.ui.AnalyticsHelper
import app.ui.ErrorUtils

class PedidoActivity : WizardActivity(), CartListener {
    /**
     * Title resources indexed by pager position in onStepSelected, so their order must match the
     * fragments list.
     */
    private val titlesRes =
        intArrayOf(
            R.string.cadastrar,
            R.string.entrega,
            R.string.tipo_pagamento,
        )
    /**
     * Stays null until onCreate fetches it, which is why the lifecycle methods use safe calls.
     */
    private var behavior: Behavior? = null

    lateinit var bind: ActivityPedidoBinding

    /**
     * A Lazy holder, not a dialog: callers go through value, and onStop calling value creates the
     * dialog just to dismiss it if it was never used.
     */
    val loadingDialog = lazy { AlertDialog.Builder(this).setView(R.layout.dialog_loading).create() }

    val viewModel by viewModels<ProductDetailViewModel>()
    /**
     * Built once per activity instance, so every getSteps call returns the same fragment objects.
     * Position 0 is the cart, 1 the address and 2 the payment step, which matches the position
     * checks in advance.
     */
    private val fragments by lazy {
        listOf(
            CartFragment(),
            AddressSelectionFragment(),
            CheckoutPaymentFragment(),
        )
    }

    override fun advance() {
        val posicao = bind.viewPager.currentItem
        // With no order in state nothing happens, not even the base advance.
        val pedido = viewModel.state.value ?: return
        // At the address step, counter pickup (isBuscarNoBalcao) needs no delivery address;
        // otherwise one must be chosen. At the payment step a payment method is required.
        if (posicao == 1 && !pedido.isBuscarNoBalcao() && pedido.getEnderecoEntrega() == null) {
            ViewAccessibility.showMessage(this, getString(R.string.selecione_um_endereco))
            return
        } else if (posicao == 2 && pedido.getFormaPagamento() == null) {
            ViewAccessibility.showMessage(this, getString(R.string.selecione_uma_forma_pagamento))
            return
        } else if (isLastStep()) {
            // The order is sent only once the user confirms.
            MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.deseja_continuar)
                setMessage(R.string.deja_alterar_itens_se_continuar)
                // The positive button hands the activity to PedidoDialogClickListener. The
                // negative button has no listener, so it only closes the dialog and leaves the
                // user on the last step.
                setPositiveButton(R.string.continuar, PedidoDialogClickListener(this@PedidoActivity, 0))
                setNegativeButton(R.string.alterar, null)
                create().show()
            }
            return
        }
        // Reached only when the current step's check passed and it is not the last step.
        super.advance()
    }

    override fun getAvançarButton(): MaterialButton = bind.avancarButton

    override fun getSteps(): List<Fragment> = fragments

    override fun getViewPager(): MyViewPager = bind.viewPager

    override fun getVoltarButton(): MaterialButton = bind.voltarButton

    /**
     * Sets the header title for the new position and refreshes the total.
     */
    override fun onStepSelected(position: Int) {
        val titulo = getString(titlesRes[position])
        bind.header.title.text = titulo
        onCartUpdated()
    }

    override fun onCartUpdated() {
        // A null order passes null as the format argument instead of throwing.
        bind.totalText.text = getString(R.string.pedido_detalhes_valor_total, viewModel.state.value?.getTotal())
    }

    /** The address step's login button: the order needs a signed-in user. */
    override fun onCartEmptied() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Only a RESULT_OK for REQUEST_CODE_PEDIDO is handled. It copies the view model's selectedItem
     * into the order as its payment method. It then submits only when the order has items, a
     * payment method, and either a delivery address or counter pickup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Proceed.REQUEST_CODE_PEDIDO -> {
                    viewModel.state.value?.apply {
                        setFormaPagamento(viewModel.selectedItem)
                        if (getItens().isNotEmpty() && getFormaPagamento() != null && (getEnderecoEntrega() != null || isBuscarNoBalcao())) {
                            lifecycleScope.launch {
                                // Launched in lifecycleScope, so it is cancelled if the activity
                                // is destroyed before it finishes.
                                submitOrderCoroutine()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, then each required child is looked up by ID. Any missing one
        // throws through missingView, naming the resource, before any view is used.
        val view = layoutInflater.inflate(R.layout.activity_pedido, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) ?: missingView(R.id.app_bar)
        val avancarButton =
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.avancar_button) ?: missingView(R.id.avancar_button)
        val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_total) ?: missingView(R.id.card_total)
        val totalLabel = ViewBindings.findChildViewById<TextView>(view, R.id.total_label) ?: missingView(R.id.total_label)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) ?: missingView(R.id.toolbar)
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_header) ?: missingView(R.id.toolbar_header)
        val header = ViewToolbarHeaderBinding.bind(headerView)
        val totalText = ViewBindings.findChildViewById<TextView>(view, R.id.total_text) ?: missingView(R.id.total_text)
        val viewPager = ViewBindings.findChildViewById<MyViewPager>(view, R.id.view_pager) ?: missingView(R.id.view_pager)
        val voltarButton =
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.voltar_button) ?: missingView(R.id.voltar_button)
        val root = view as ConstraintLayout
        // The binding is filled field by field, so bind is assigned only after every view was
        // found.
        val views = ActivityPedidoBinding()
        views.rootView = root
        views.appBar = appBar
        views.avancarButton = avancarButton
        views.card = card
        views.totalLabel = totalLabel
        views.toolbar = toolbar
        views.header = header
        views.totalText = totalText
        views.viewPager = viewPager
        views.voltarButton = voltarButton
        bind = views
        setContentView(root)
        setSupportActionBar(bind.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The order must arrive in the "pedido" extra or onCreate throws. It is stored before the
        // header code below, which reads it.
        viewModel.state.setValue(intent.getParcelableExtra<Order>("pedido") ?: throw RuntimeException(getString(R.string.chaves_invalidas)))
        setupStepper()
        bind.header.also {
            // A null logo URL makes Picasso skip the request and show the placeholder; a failed
            // load shows the same drawable.
            Picasso.get().load(viewModel.state.value?.getEmpresa()?.getLogoUrl()).apply {
                placeholder(R.drawable.header_empresa_default)
                error(R.drawable.header_empresa_default)
            }.into(it.logo)
            it.companyName.text = viewModel.state.value?.getEmpresa()?.getNomeFantasia()
            // Starts on the first step's title; onStepSelected replaces it as the user moves on.
            it.title.setText(R.string.cadastrar)
        }
        // The key comes from a string resource. onStart and onStop drive this instance.
        behavior = Behavior.getInstance(this, getString(R.string.clearsale_key))
        // Logged on every onCreate, including recreation after a configuration change.
        AnalyticsHelper.getAnalytics().logEvent("begin_checkout", null)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.state.value?.apply {
            // If there is no order state, AppState.cart is left as it was. A non-expanded order
            // with items has its cart data cleared and is kept in AppState.cart. Otherwise
            // AppState.cart is reset to null.
            if (!viewModel.isExpanded && this.getItens()?.isNotEmpty() == true) {
                if (this.getItens().isNotEmpty()) {
                    if (this.getItens().isNotEmpty()) {
                        this.limparDadosCarrinho()
                        AppState.cart = this
                    }
                }
            } else {
                AppState.cart = null
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After a restore the pager always goes back to the cart step.
        bind.viewPager.setCurrentItem(0)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the total each time the activity returns to the foreground, for example after
        // LoginActivity.
        onCartUpdated()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Without coarse location permission, the capture is told to skip location and the
            // installed-apps list. Errors here are recorded but do not stop the capture started
            // below.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                behavior?.blockLocation()
                behavior?.blockAppsList()
            }
        } catch (e: Exception) {
            ErrorUtils.recordException("Erro da Clear Sale", e)
        }
        try {
            // The session ID is generated after start, device data is collected for it, and it is
            // then stored on the order as SessionData. If any of these throws, the exception is
            // only logged and the order may have no session.
            behavior?.start()
            val sessionID = behavior?.generateSessionID()
            behavior?.collectDeviceInformation(sessionID)
            viewModel.state.value?.setRealtimeAnalysis(SessionData(sessionID))
        } catch (e: CaptureWasStartedException) {
            ErrorUtils.log("O método startCapture foi chamado anteriormente e nãofoi chamado o método stopCapture() no metodo onStop().")
        } catch (e: SessionIDAlreadyUsedException) {
            ErrorUtils.log("O mesmo sessionId foi usado anteriormente.")
        } catch (e: Exception) {
            ErrorUtils.recordException(null, e)
        }
    }

    override fun onStop() {
        super.onStop()
        behavior?.stop()
        // Dismissed here so the dialog does not outlive the visible activity.
        loadingDialog.value.dismiss()
    }

    /**
     * Named Proceed, which is how onActivityResult refers to REQUEST_CODE_PEDIDO.
     */
    companion object Proceed {
        const val REQUEST_DEFAULT = 0

        private const val REQUEST_CODE_PEDIDO = 20

        /**
         * Sends the order (call-pedidos-send, after this device's push token when the client has
         * none), keeps the number the backend gives it, then moves on.
         */
        @JvmStatic
        suspend fun enviarPedido(activity: PedidoActivity, pedido: Order) {
            pedido.setNumero(RegisterPushTokenJob(pedido).run())
            proceedWithPedido(activity, pedido)
        }

        @JvmStatic
        fun proceedWithPedido(activity: PedidoActivity, pedido: Order) {
            // The purchase event carries the order id, its number as item_name and its total as
            // value, in BRL. For example, 3 items with 5.00 shipping and a 42.50 total give
            // quantity 3, shipping 5.0 and value 42.5.
            val bundle = Bundle()
            bundle.putString("item_id", pedido.id)
            bundle.putString("item_name", pedido.getNumero())
            bundle.putString("item_category", "Pedido")
            bundle.putLong("quantity", pedido.getQtdeItens().toLong())
            bundle.putDouble("shipping", pedido.getValorEntrega().toDouble())
            bundle.putDouble("value", pedido.getTotal())
            bundle.putString("currency", "BRL")
            AnalyticsHelper.getAnalytics().logEvent("purchase", bundle)
            // The spend_virtual_currency event is logged only when points are used; exactly 0.0
            // skips it.
            if (pedido.getPontos() != 0.0) {
                val pontosBundle = Bundle()
                pontosBundle.putDouble("value", pedido.getPontos())
                pontosBundle.putString("virtual_currency_name", "PoMs")
                AnalyticsHelper.getAnalytics().logEvent("spend_virtual_currency", pontosBundle)
            }
            // Pix payments go to PixObserveActivity under the "pedido_pix" extra. Every other
            // payment type goes to StatusPedidoActivity under "pedido".
            if (pedido.getFormaPagamento().getTipoPagamento() == TipoPagamento.pix) {
                activity.startActivity(
                    Intent(activity, PixObserveActivity::class.java)
                        .putExtra("pedido_pix", pedido)
                )
            } else {
                val intent = Intent(activity, StatusPedidoActivity::class.java)
                    .putExtra("pedido", pedido)
                activity.startActivity(intent)
            }
            // Runs right after the next screen is started, so checkout leaves the back stack and
            // its caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
