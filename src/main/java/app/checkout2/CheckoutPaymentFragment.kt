package app.checkout2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.PaymentMethodsViewModel
import app.checkout.ProductDetailViewModel
import app.databinding.DialogResetEmailBinding
import app.listeners.DialogClickListener
import app.listeners.DialogClickListener2
import app.listeners.EditorActionHandler
import app.menu.adapters.PaymentOptionsAdapter
import app.ui.CurrencyTextWatcher
import app.ui.holders.ActionClickListener
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.CreditCard
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.Pagamento
import br.com.ralsano.pedemenuapp.models.PaymentSettings
import br.com.ralsano.pedemenuapp.models.TipoPagamento
import br.com.ralsano.pedemenuapp.views.CadCreditCardActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

/**
 * Checkout step 3: pay in the app (Pix or a saved card) or on delivery, use the PoMs points, and
 * say the change needed for cash. The chosen method goes into the order that PedidoActivity holds.
 */
class CheckoutPaymentFragment : Fragment() {

    var binding: CheckoutPaymentBinding? = null

    var listener: CartListener? = null

    val orderViewModel: ProductDetailViewModel by activityViewModels()

    val paymentViewModel: PaymentMethodsViewModel by viewModels()

    /** A card just registered, selected once the payment methods reload. */
    @JvmField
    var selectedCard: CreditCard? = null

    /** The change ("troco") dialog while it is shown. */
    @JvmField
    var dialog: AlertDialog? = null

    /** Completes the profile before a card is registered; RESULT_OK goes on to the card screen. */
    @JvmField
    val selectCardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CardResultHandler(this, 1))

    val creditCardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CardResultHandler(this, 0))

    val cart: Order?
        get() = orderViewModel.state.value

    val settings: PaymentSettings?
        get() = paymentViewModel.paymentMethods.value?.data as PaymentSettings?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as CartListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = CheckoutPaymentBinding.inflate(inflater, container)
        binding = bind
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.recyclerCards.layoutManager = LinearLayoutManager(context)
        b.recyclerPgtoOnline.layoutManager = LinearLayoutManager(context)
        b.buttonPagarAplicativo.isCheckable = true
        b.buttonPagarEntrega.isCheckable = true
        b.swipeRefresh.setOnRefreshListener(CardResultHandler(this, 0))
        b.buttonCadastrarCartao.setOnClickListener(CardClickListener(this, 2))
        b.buttonPagarAplicativo.setOnClickListener(CardClickListener(this, 3))
        b.buttonPagarEntrega.setOnClickListener(CardClickListener(this, 4))
        b.cardPontos.setOnClickListener(CardClickListener(this, 1))
        paymentViewModel.paymentMethods.observe(viewLifecycleOwner, Observer(PaymentStateHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        // The company's payment settings load when the step is first shown.
        if (paymentViewModel.paymentMethods.value == null) {
            CardResultHandler(this, 0).onRefresh()
        } else {
            refreshPaymentUi()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Puts the method into the order. Cash on delivery asks for the change; any other method needs
     * none.
     */
    fun selectPaymentMethod(pagamento: Pagamento, isCard: Boolean) {
        val order = cart ?: return
        order.setFormaPagamento(pagamento)
        orderViewModel.selectedItem = pagamento
        if (!isCard && pagamento.tipoPagamento == TipoPagamento.dinheiro) {
            showTrocoDialog()
        } else {
            order.setTroco(0.0)
        }
        refreshPaymentUi()
    }

    /** Clears the chosen method, in the order and in both lists. */
    fun resetPaymentViews() {
        cart?.setFormaPagamento(null)
        orderViewModel.selectedItem = null
        val b = binding ?: return
        for (adapter in listOf(b.recyclerCards.adapter, b.recyclerPgtoOnline.adapter)) {
            if (adapter is PaymentOptionsAdapter) {
                adapter.items.forEach { (it as Pagamento).isSelected = false }
                adapter.notifyDataSetChanged()
            }
        }
        refreshPaymentUi()
    }

    /** Fills both lists from the loaded settings, shows the points choice and the new total. */
    fun refreshPaymentUi() {
        val b = binding ?: return
        val s = settings
        (b.recyclerCards.adapter as PaymentOptionsAdapter?)?.let {
            it.items = s?.formasPagto ?: emptyList<Pagamento>()
            it.notifyDataSetChanged()
        }
        (b.recyclerPgtoOnline.adapter as PaymentOptionsAdapter?)?.let {
            it.items = s?.formasPagtoOnline ?: emptyList<Pagamento>()
            it.notifyDataSetChanged()
        }
        val saldo = s?.usuario?.poms?.saldoDisponivel ?: 0.0
        b.cardPontos.visibility = if (saldo > 0.0) View.VISIBLE else View.GONE
        b.textPontos.text = getString(R.string.pagamento_usar_pontos, saldo)
        b.checkPontos.isChecked = (cart?.getPontos() ?: 0.0) != 0.0
        listener?.onCartUpdated()
    }

    /**
     * Opens the card form. A profile that is not complete is completed first, unless the user has
     * just come back from completing it.
     */
    fun navigateToCreditCard(fromRegister: Boolean) {
        val ctx = context ?: return
        val s = settings
        val usuario = s?.usuario
        if (!fromRegister && usuario != null && !usuario.isCadastroComplete) {
            MaterialAlertDialogBuilder(ctx)
                .setTitle(R.string.pagamento_cadastro_incompleto_titulo)
                .setMessage(R.string.pagamento_cadastro_incompleto)
                .setPositiveButton(R.string.pagamento_completar_cadastro, DialogClickListener(this, ctx, s, 1))
                .setNegativeButton(R.string.pagamento_cancelar, null)
                .show()
        } else {
            creditCardLauncher.launch(Intent(ctx, CadCreditCardActivity::class.java))
        }
    }

    /** Switches between paying in the app and paying on delivery; a switch clears the chosen method. */
    fun onPaymentTypeToggled(view: View) {
        val b = binding ?: return
        val online = view == b.buttonPagarAplicativo
        val changed = if (online) b.buttonPagarEntrega.isChecked else b.buttonPagarAplicativo.isChecked
        b.buttonPagarAplicativo.isChecked = online
        b.buttonPagarEntrega.isChecked = !online
        b.recyclerPgtoOnline.visibility = if (online) View.VISIBLE else View.GONE
        b.recyclerCards.visibility = if (online) View.GONE else View.VISIBLE
        if (changed && cart?.getFormaPagamento() != null) {
            resetPaymentViews()
        }
    }

    /** Asks for the change for cash; confirming checks it against the order total. */
    fun showTrocoDialog() {
        val ctx = context ?: return
        val dialogBind = DialogResetEmailBinding.inflate(layoutInflater)
        // The text-input dialog of the app, here asking for an amount.
        val input = dialogBind.editEmail
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        dialogBind.inputLayout.hint = getString(R.string.troco_valor)
        input.addTextChangedListener(CurrencyTextWatcher(input, Locale("pt", "BR")))
        input.setOnEditorActionListener(EditorActionHandler(this, 9))
        dialog = MaterialAlertDialogBuilder(ctx)
            .setTitle(R.string.troco_titulo)
            .setView(dialogBind.root)
            .setPositiveButton(R.string.troco_confirmar, null)
            .setNegativeButton(R.string.troco_nao_precisa, DialogClickListener2(this, 10))
            .setOnDismissListener(FragmentDismissListener(this))
            .show()
        // Set after show, so a value below the total keeps the dialog open with its error.
        dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(ActionClickListener(3, dialogBind, this))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
