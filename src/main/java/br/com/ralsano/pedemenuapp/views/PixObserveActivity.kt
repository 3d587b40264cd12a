package br.com.ralsano.pedemenuapp.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Checkout
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.PaymentStatus
import br.com.ralsano.pedemenuapp.models.Status
import databinding.ActivityPixObserveBinding
import extensions.loadImage
import kotlinx.coroutines.launch
import app.listeners.PixAndPhoneCountdownTimer
import app.checkout.CategoryViewModel
import app.checkout.CupomViewModel

/**
 * Shows the Pix payment for a coupon checkout ("pedidoCupom") or an order ("pedido_pix"), and
 * leaves once the observed status reads PAID.
 */
class PixObserveActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPixObserveBinding
    private var countDownTimer: CountDownTimer? = null
    private var pedidoCupom: Checkout? = null
    private var pedido: Order? = null

    private val cupomViewModel: CupomViewModel by viewModels()
    private val pedidoViewModel: CategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPixObserveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The overlay stays up until bindOrderData() hides it on a PENDING result.
        setLoading(true)

        // Each extra starts its own load only when it carries an id. Without an id, nothing is
        // requested for it.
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

        countDownTimer?.cancel()
        countDownTimer = PixAndPhoneCountdownTimer(this).also { it.start() }
        binding.button.setOnClickListener { finish() }

        // The empty callback swallows back presses, so only the button, or a PAID status, closes
        // the screen.
        onBackPressedDispatcher.addCallback(this) {
            // Block going back
        }
    }

    override fun onResume() {
        super.onResume()
        pedidoCupom?.let { _ ->
            cupomViewModel.result.observe(this, Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        when (result.data?.status) {
                            // PENDING shows the QR code. Statuses other than PENDING and PAID
                            // leave the screen as it is.
                            PaymentStatus.PENDING -> {
                                bindOrderData()
                            }
                            PaymentStatus.PAID -> {
                                navigateAfterPayment(true)
                            }
                            else -> {
                                // No op. Don't do anything
                            }
                        }
                    }
                    Status.LOADING -> {
                        setLoading(true)
                    }
                    else -> {
                        // No op. Don't do anything
                    }
                }
            })
        }
        pedido?.let {
            pedidoViewModel.categories.observe(this, Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        when (result.data?.paymentStatus?.status) {
                            PaymentStatus.PENDING -> {
                                bindOrderData()
                            }
                            PaymentStatus.PAID -> {
                                navigateAfterPayment(true)
                            }
                            else -> {
                                // No op. Don't do anything
                            }
                        }
                    }
                    Status.LOADING -> {
                        setLoading()
                    }
                    else -> {
                        // No op. Don't do anything
                    }
                }
            })
        }
    }

    /**
     * Stops the timer and drops the observers first, so a later PAID emission cannot open the next
     * screen twice. With false it only finishes.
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
                // Only the order path reports RESULT_OK to the caller.
                setResult(Activity.RESULT_OK)
            }
        }
        finish()
    }

    fun bindOrderData() {
        binding.run {
            pedidoCupom?.let { order ->
                val pixCopyPaste = order.pix?.qrCodeText ?: getString(R.string.pix_copy_unavailable)
                tvQrCode.text = pixCopyPaste
                tvNome.text = order.cupom?.nome
                tvValor.text = getString(R.string.show_cash, order.cupom?.valor)
            }
            // When both extras are set, these writes replace the coupon's text, while the images
            // below still prefer the coupon.
            pedido?.let { order ->
                val pixCopyPaste = order.formaPagamento?.invoice?.pix?.qrCodeText ?: getString(R.string.pix_copy_unavailable)
                tvQrCode.text = pixCopyPaste
                tvNome.text = order.empresa?.nomeFantasia
                tvValor.text = getString(R.string.show_cash, order.total)
            }

            // The coupon's data takes precedence over the order's
            val image = pedidoCupom?.cupom?.image ?: pedido?.empresa?.logoUrl
            val qrCode = pedidoCupom?.pix?.qrCode ?: pedido?.formaPagamento?.invoice?.pix?.qrCode
            ivCupomSelecionado.loadImage(image, R.drawable.ic_cupom_placeholder)
            ivQrCode.loadImage(qrCode, R.drawable.icon_qrcode_placeholder)
            setLoading(false)
        }
    }

    /**
     * Making the cover view focusable and clickable lets it take touches meant for the content
     * underneath while loading.
     */
    fun setLoading(loading: Boolean = true) {
        binding.loading.isVisible = loading
        binding.viewLoading.isVisible = loading
        binding.viewLoading.isFocusable = loading
        binding.viewLoading.isClickable = loading
    }
}
