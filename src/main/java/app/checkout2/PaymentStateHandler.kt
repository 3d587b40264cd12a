/*
 * Handles each load result for the checkout payment settings by driving the pull-to-refresh
 * spinner, the payment-option lists and which payment controls and hints are shown. On success it
 * reads the owner's settings, its cart and a remote config flag, then re-selects a card picked
 * earlier and asks the owner to redraw its payment UI. On error it shows an error panel whose
 * button reloads through CardResultHandler. View changes go through the owner's nullable binding
 * and are skipped when it is null, though the card re-selection still runs.
 */
package app.checkout2

import app.menu.adapters.PaymentOptionsAdapter
import android.view.View
import android.widget.TextView
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.Pagamento
import br.com.ralsano.pedemenuapp.models.PaymentSettings
import br.com.ralsano.pedemenuapp.models.Resource
import com.google.android.material.button.MaterialButton
import app.ui.ErrorUtils
import app.ui.RemoteConfigHelper
import app.ui.RemoteConfigKey

/**
 * Implements the function type so an instance can be passed wherever a (Resource) -> Unit callback
 * is expected.
 */
class PaymentStateHandler(private val owner: CheckoutPaymentFragment) : (Resource) -> Unit {
    override fun invoke(resource: Resource) {
        when (resource.status) {
            LoadState.LOADING -> owner.binding?.swipeRefresh?.isRefreshing = true
            
            LoadState.SUCCESS -> {
                owner.binding?.swipeRefresh?.isRefreshing = false
                // With no data, the spinner is already stopped but the lists, visibility rules and
                // refreshPaymentUi are all skipped.
                if (resource.data == null) return
                
                // Adapters are only created once, on the first successful load
                if (owner.binding?.recyclerCards?.adapter == null && owner.binding?.recyclerPgtoOnline?.adapter == null) {
                    val adapterOffer = PaymentOptionsAdapter(false)
                    val adapterPay = PaymentOptionsAdapter(true)
                    // A single CardItemBinder serves both lists, so a click in either one reaches
                    // the same listener, which holds both adapters.
                    val cardListener = CardItemBinder(owner, adapterOffer, adapterPay)
                    adapterPay.onItemClick = cardListener
                    adapterOffer.onItemClick = cardListener
                    
                    owner.binding?.recyclerCards?.adapter = adapterOffer
                    owner.binding?.recyclerPgtoOnline?.adapter = adapterPay
                    owner.binding?.recyclerCards?.setHasFixedSize(true)
                    owner.binding?.recyclerPgtoOnline?.setHasFixedSize(true)
                }

                owner.binding?.nestedScroll?.visibility = View.VISIBLE
                owner.binding?.let { b ->
                    val hasOnline = RemoteConfigHelper.getBoolean(RemoteConfigKey.PAGAMENTO_ONLINE_ENABLED)
                    
                    // Online payment is offered only if the remote flag is on and either online
                    // card payment or Pix is enabled. For example, flag on with Pix only gives
                    // true, while flag off gives false whatever the settings say.
                    val showOnline = hasOnline && (owner.settings?.pagtoOnlineEnabled == true || owner.settings?.pixEnabled == true)
                    
                    if (showOnline) {
                        owner.onPaymentTypeToggled(b.buttonPagarAplicativo)
                        val isPaid = owner.cart?.empresa?.pagamentoOnline?.isEnabled == true
                        b.buttonCadastrarCartao.visibility = if (isPaid) View.VISIBLE else View.GONE
                    } else {
                        owner.onPaymentTypeToggled(b.buttonPagarEntrega)
                        b.recyclerPgtoOnline.visibility = View.GONE
                        b.textCreditCardsInfo.visibility = View.VISIBLE
                        b.buttonCadastrarCartao.visibility = View.GONE
                    }
                    
                    // Both toggle buttons follow only the remote flag, so with it off the screen
                    // stays on pay-on-delivery with no way to switch.
                    b.buttonPagarAplicativo.visibility = if (hasOnline) View.VISIBLE else View.GONE
                    b.buttonPagarEntrega.visibility = if (hasOnline) View.VISIBLE else View.GONE

                    
                    b.let { b ->
                        val cards = owner.settings?.creditCards

                        
                        if (cards.isNullOrEmpty()) {
                            // The check is "!= false", so null settings or a null Pix value count
                            // as enabled and hide the hint.
                            if (owner.settings?.pixEnabled != false) {
                                b.textCreditCardsInfo.visibility = View.GONE
                            } else {
                                // The hint wording depends on whether online card payment is
                                // enabled.
                                b.textCreditCardsInfo.setText(if (owner.settings?.pagtoOnlineEnabled == true) R.string.informe_um_cartao else R.string.informe_um_cartao_seu_registro)
                                b.textCreditCardsInfo.visibility = View.VISIBLE
                            }
                        } else {
                            b.textCreditCardsInfo.visibility = View.GONE
                        }
                    }
                }
                
                // If the card chosen before this load matches one in the new list, it is selected
                // again. selectedCard is then cleared whether or not a match was found, so the
                // restore runs only once.
                owner.settings?.let { data ->
                    data.creditCards.stream()
                            .filter { c -> c == owner.selectedCard }
                            .findAny()
                            .ifPresent { c -> owner.selectPaymentMethod(Pagamento().apply { creditCard = c }, true) }
                    owner.selectedCard = null
                }
                
                // The hint shows when the list of payment forms is null or empty.
                owner.binding?.textFormaPagamentoInfo?.visibility = if (owner.settings?.formasPagto.isNullOrEmpty()) View.VISIBLE else View.GONE
                owner.refreshPaymentUi()
            }
            
            LoadState.ERROR -> {
                owner.binding?.swipeRefresh?.isRefreshing = false
                val error = resource.exception as Exception
                owner.binding?.let { b ->
                    val layoutError = b.layoutError
                    layoutError.root.visibility = View.VISIBLE
                    (layoutError.primaryView as TextView).text = if (ErrorUtils.isRetryable(error)) owner.getString(R.string.falha_comunicacao_tente_novamente) else error.message
                    (layoutError.firstButton as MaterialButton).setOnClickListener {
                        // The retry button starts a reload through a new CardResultHandler.
                        CardResultHandler(owner, 0).onRefresh()
                    }
                    // INVISIBLE hides the content but keeps its space in the layout.
                    b.nestedScroll.visibility = View.INVISIBLE
                }
            }
            else -> Unit
        }
    }
}
