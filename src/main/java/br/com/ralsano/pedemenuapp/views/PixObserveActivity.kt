/*
 * Runs the Pix payment wait screen for a coupon checkout, an order, or both, using the shared
 * fields pedidoCupom and pedido to decide what is loaded, watched, shown and opened next. onCreate
 * reads the extras, starts the matching view model load, starts the countdown timer and registers
 * one status observer per field that is set. The loading overlay stays up from onCreate until
 * bindOrderData or navigateAfterPayment hides it. Back is swallowed, so this code itself only ends
 * the screen through navigateAfterPayment, which calls finish() on both outcomes.
 */
package br.com.ralsano.pedemenuapp.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Checkout
import br.com.ralsano.pedemenuapp.models.Order
import databinding.ActivityPixObserveBinding
import app.listeners.ObserverFunctionAdapter
import app.listeners.PixObserveStatusObserver
import app.ui.holders.ActionClickListener2
import app.util.CardUtils
import kotlinx.coroutines.launch
import app.listeners.PixAndPhoneCountdownTimer
import app.checkout.CategoryViewModel
import app.checkout.CupomViewModel

/**
 * Shows the Pix payment for a coupon checkout ("pedidoCupom") or an order ("pedido_pix"), and
 * leaves once the charge is no longer waiting for payment.
 */
class PixObserveActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate, so setLoading must not run before that assignment or the lateinit
     * access throws.
     */
    lateinit var binding: ActivityPixObserveBinding
    /**
     * Nullable so onDestroy and navigateAfterPayment can cancel it whether or not onCreate got far
     * enough to create it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Either or both may be non-null, and each set field adds its own load, observer, bound views
     * and next screen.
     */
    var pedidoCupom: Checkout? = null
    var pedido: Order? = null

    /**
     * Both view models come from viewModels(), so they belong to this activity and outlive a
     * rotation, while onCreate reruns and relaunches the loads.
     */
    val cupomViewModel: CupomViewModel by viewModels()
    val pedidoViewModel: CategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPixObserveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLoading(true)

        // A missing extra gives null and skips the block; an extra without an id is still stored
        // and observed, but no load is started for it.
        intent.getParcelableExtra<Checkout>("pedidoCupom")?.let {
            pedidoCupom = it
            val id = it.id
            if (id != null) {
                cupomViewModel.viewModelScope.launch {
                    cupomViewModel.chargeCupom(id)
                }
            }
        }
        intent.getParcelableExtra<Order>("pedido_pix")?.let {
            pedido = it
            val id = it.id
            if (id != null) {
                pedidoViewModel.viewModelScope.launch {
                    pedidoViewModel.loadPedido(id)
                }
            }
        }

        // Cancels any earlier timer first so that only the new one runs.
        countDownTimer?.cancel()
        countDownTimer = PixAndPhoneCountdownTimer(this).also { it.start() }
        // The button copies the Pix code.
        binding.button.setOnClickListener(ActionClickListener2(this, 8))

        // The charge's status is watched until it is paid: a created QR code is shown, any other
        // status leaves the screen. Each result also refreshes the checkout or the order shown.
        pedidoCupom?.let { cupomViewModel.result.observe(this, ObserverFunctionAdapter(11, PixObserveStatusObserver(this, 0))) }
        // The activity is the lifecycle owner, so observation stops at destroy; a LiveData that
        // already holds a value delivers it right after registration.
        pedido?.let { pedidoViewModel.categories.observe(this, ObserverFunctionAdapter(11, PixObserveStatusObserver(this, 1))) }

        onBackPressedDispatcher.addCallback(this) {
            // Block going back
        }
    }

    /**
     * Removing the observers first keeps later emissions from calling this again. With success, a
     * coupon opens ResultPedidoPixActivity and leaves the default result, while an order opens
     * StatusPedidoActivity and sets RESULT_OK; with both set, both screens open.
     */
    fun navigateAfterPayment(success: Boolean) {
        setLoading(false)
        countDownTimer?.cancel()
        pedidoCupom?.let { cupomViewModel.result.removeObservers(this) }
        pedido?.let { pedidoViewModel.categories.removeObservers(this) }
        if (success) {
            pedidoCupom?.let {
                val intent = Intent(this, ResultPedidoPixActivity::class.java).apply {
                    putExtra("pedidoCupom", it)
                }
                startActivity(intent)
            }
            pedido?.let {
                val intent = Intent(this, StatusPedidoActivity::class.java).apply {
                    putExtra("pedido", it)
                }
                startActivity(intent)
                setResult(Activity.RESULT_OK)
            }
        }
        finish()
    }

    /**
     * Cancelling here stops the timer from firing against a destroyed activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Fills the views from whichever fields are set and uses the pix_copy_unavailable text when no
     * Pix code exists.
     */
    fun bindOrderData() {
        binding.run {
            pedidoCupom?.let { order ->
                val pixCopyPaste = order.pix?.qrCodeText ?: getString(R.string.pix_copy_unavailable)
                tvQrCode.text = pixCopyPaste
                tvNome.text = order.cupom?.nome
                tvValor.text = getString(R.string.show_cash, order.cupom?.valor)
            }
            // When both fields are set, these writes replace the coupon's text, while the image
            // and QR code below still prefer the coupon.
            pedido?.let { order ->
                val pixCopyPaste = order.formaPagamento?.invoice?.pix?.qrCodeText ?: getString(R.string.pix_copy_unavailable)
                tvQrCode.text = pixCopyPaste
                tvNome.text = order.empresa?.nomeFantasia
                tvValor.text = getString(R.string.show_cash, order.total)
            }

            // The coupon's data takes precedence over the order's
            val image = pedidoCupom?.cupom?.image ?: pedido?.empresa?.logoUrl
            val qrCode = pedidoCupom?.pix?.qrCode ?: pedido?.formaPagamento?.invoice?.pix?.qrCode
            CardUtils.loadImage(ivCupomSelecionado, image, R.drawable.ic_cupom_placeholder)
            CardUtils.loadImage(ivQrCode, qrCode, R.drawable.icon_qrcode_placeholder)
            setLoading(false)
        }
    }

    /**
     * Besides showing the overlay, making it focusable and clickable lets it take the touches
     * meant for the views under it.
     */
    fun setLoading(loading: Boolean = true) {
        binding.loading.isVisible = loading
        binding.viewLoading.isVisible = loading
        binding.viewLoading.isFocusable = loading
        binding.viewLoading.isClickable = loading
    }
}
