/*
 * Routes one-argument callbacks to UI work chosen by the integer a, with b holding the object each
 * branch casts and acts on, such as an activity, fragment, adapter or view holder. invoke is the
 * entry point: company selectors go to c, Resource selectors go to f, and selectors 6 and 11 are
 * handled inline. Each branch assumes b has the type its selector expects, so a mismatch throws
 * ClassCastException at the cast. Several branches re-read the fragment's binding and skip view
 * work when it is null, and some launch coroutines in the owner's lifecycleScope for follow-up
 * loading. Only selector 11 returns a real value; every other path returns Unit.
 */
package app.callbacks

import br.com.ralsano.pedemenuapp.R
import app.menu.adapters.ListItemAdapter
import app.menu.adapters.FavoriteCompanyViewHolder
import app.menu.adapters.ContactAdapter
import app.menu.adapters.ContactDiffCallback
import app.menu.adapters.OpeningHoursAdapter
import app.menu.adapters.CartItemAdapter
import app.menu.adapters.LogWrapper
import app.menu.adapters.StatusHistoryAdapter
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.ralsano.pedemenuapp.models.Checkout
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.Coupon
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.OpeningHours
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.OrderStatus
import br.com.ralsano.pedemenuapp.models.Resource
import br.com.ralsano.pedemenuapp.models.StatusHistorico
import br.com.ralsano.pedemenuapp.models.TipoPagamento
import br.com.ralsano.pedemenuapp.views.CupomsActivity
import br.com.ralsano.pedemenuapp.views.EnderecoPickerActivity
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity
import app.register.NomeFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import coupons.SettingsFragment
import app.listeners.cupomsLoader
import app.listeners.LinkSpan
import app.home.companies.PaymentMethodsFragment
import app.home.companies.loadPaymentMethods
import app.home.companies.refreshContinuation
import app.home.companies.RefreshableListFragment
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import app.ui.holders.ActionClickListener
import app.ralsano.ui.ItemListFragment
import app.ralsano.ui.bindPoints
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pedido.RatingChangeListener
import app.ralsano.ui.RewardsFragment
import app.ui.ErrorUtils

/**
 * Single-argument function whose behaviour is chosen by [a]; [b] is the captured receiver.
 */
class CallbackDispatcher(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Company callbacks for selectors 3, 4, 9 and 10. Selectors 3 and 4 pass a null company
     * straight to the adapter listeners. The other branches do nothing for null.
     */
    fun c(company: Company?) {
        // Selector 10 and any other value not matched here fall into the else branch, which casts
        // b to RefreshableListFragment.
        when (a) {
            3 -> {
                (b as ListItemAdapter).clickListener.invoke(company)
                return
            }
            4 -> {
                (b as FavoriteCompanyViewHolder).onFavoriteClick.invoke(company)
                return
            }
            // Selector 9 fills a payment methods screen from the company: pickup and address
            // visibility, description and address text, the weekly opening hours list, and then a
            // coroutine that loads payment methods.
            9 -> {
                if (company != null) {
                    val fragment = b as PaymentMethodsFragment
                    val binding = fragment.binding
                    // View text is set only while the binding exists; the opening hours and
                    // payment loading below still run when it is null, using safe calls on the
                    // binding.
                    if (binding != null) {
                        val entrega = company.entrega
                        // Both views are hidden only when entrega exists and buscarNoBalcao is
                        // exactly false; a null entrega or a null buscarNoBalcao leaves them
                        // visible.
                        val visibility = if (entrega != null && entrega.buscarNoBalcao == false) View.GONE else View.VISIBLE
                        (fragment.binding?.pickupLabel as TextView?)?.visibility = visibility
                        (fragment.binding?.addressText as TextView?)?.visibility = visibility
                        (binding.descriptionText as TextView).text = company.descricao
                        (binding.addressText as TextView).text = company.endereco
                    }
                    val horario = company.horario
                    // A null or empty horario map hides the hours list and its title instead of
                    // submitting an empty list.
                    if (horario != null && !horario.isEmpty()) {
                        val diasSemana: Iterable<String> = OpeningHours.diasSemana
                        val list = ArrayList<OpeningHours>()
                        // The list follows the order of OpeningHours.diasSemana, and days with no
                        // entry in horario are left out, so a map holding three days yields three
                        // rows.
                        for (dia in diasSemana) {
                            val openingHours = company.horario?.get(dia)
                            // The position in diasSemana plus one gives the DayOfWeek: position 0
                            // becomes MONDAY and position 6 SUNDAY, and only the entry whose day
                            // matches today's date gets isToday set to true.
                            if (openingHours != null) {
                                // Marks the entry for the current day of the week
                                openingHours.isToday = DayOfWeek.of(OpeningHours.diasSemana.indexOf(dia) + 1) ==
                                    DayOfWeek.from(LocalDate.now())
                            }
                            // Only entries found in horario are flagged above and added here, so
                            // the list never holds nulls.
                            if (openingHours != null) {
                                list.add(openingHours)
                            }
                        }
                        (fragment.binding?.hoursList as RecyclerView?)?.visibility = View.VISIBLE
                        (fragment.binding?.hoursTitle as TextView?)?.visibility = View.VISIBLE
                        // The adapter is cast with as?, so an hours list whose adapter is not an
                        // OpeningHoursAdapter receives nothing.
                        val adapter = (fragment.binding?.hoursList as RecyclerView?)?.adapter
                        (adapter as? OpeningHoursAdapter)?.submitList(list)
                    } else {
                        (fragment.binding?.hoursList as RecyclerView?)?.visibility = View.GONE
                        (fragment.binding?.hoursTitle as TextView?)?.visibility = View.GONE
                    }
                    // The load runs in the fragment's lifecycleScope, so it ends with that scope,
                    // and it starts whether or not the binding was available.
                    fragment.lifecycleScope.launch { fragment.loadPaymentMethods(company) }
                }
                return
            }
            else -> {
                // This branch only starts refreshContinuation for a non-null company, inside the
                // fragment's lifecycleScope; a null company does nothing.
                if (company != null) {
                    val refreshableListFragment = b as RefreshableListFragment
                    refreshableListFragment.lifecycleScope.launch {
                        refreshableListFragment.refreshContinuation(company)
                    }
                }
                return
            }
        }
    }

    /**
     * Handles Resource callbacks for selectors 5, 8, 12, 13 and 14. Every branch except 14
     * dereferences resource with !!, so a null resource throws NullPointerException there, while
     * selector 14 accepts null.
     */
    fun f(resource: Resource?) {
        when (a) {
            // Selector 5 starts cupomsLoader when data is present, then always writes the coupon's
            // valor into textValor, even when data is null.
            5 -> {
                if (resource!!.data != null) {
                    val activity = b as CupomsActivity
                    activity.lifecycleScope.launch { activity.cupomsLoader() }
                }
                val activity = b as CupomsActivity
                val textView = activity.bind.textValor as TextView
                // The cast as Coupon? lets null data through, and coupon?.valor then passes null
                // as the format argument.
                val coupon = resource.data as Coupon?
                textView.text = activity.getString(2131952279, coupon?.valor)
                return
            }
            // Selector 8 switches the order details screen among three layouts: progress only
            // while LOADING, pager while SUCCESS, error stub while ERROR; any other status leaves
            // the views unchanged.
            8 -> {
                when (resource!!.status) {
                    LoadState.LOADING -> {
                        // While loading, the pager is INVISIBLE rather than GONE, so it keeps its
                        // layout space, and the stub stays hidden.
                        val activity = b as PedidoDetalhesActivity
                        (activity.bind.viewPager as ViewPager2).visibility = View.INVISIBLE
                        (activity.bind.stub as ViewStub).visibility = View.GONE
                        (activity.bind.progress as CircularProgressIndicator).show()
                    }
                    LoadState.SUCCESS -> {
                        val activity = b as PedidoDetalhesActivity
                        (activity.bind.progress as CircularProgressIndicator).hide()
                        (activity.bind.stub as ViewStub).visibility = View.GONE
                        (activity.bind.viewPager as ViewPager2).visibility = View.VISIBLE
                    }
                    // On error the stub is shown, the pager is made INVISIBLE again and the
                    // progress indicator is hidden.
                    LoadState.ERROR -> {
                        val activity = b as PedidoDetalhesActivity
                        (activity.bind.viewPager as ViewPager2).visibility = View.INVISIBLE
                        (activity.bind.stub as ViewStub).visibility = View.VISIBLE
                        (activity.bind.progress as CircularProgressIndicator).hide()
                    }
                    else -> {}
                }
                // The action bar title is updated for every status, including LOADING, and uses an
                // empty string when the order or its numero is null.
                val activity = b as PedidoDetalhesActivity
                val supportActionBar = activity.supportActionBar
                if (supportActionBar != null) {
                    val order = resource.data as Order?
                    val numero = order?.numero
                    supportActionBar.title = activity.getString(R.string.pedido_numero, numero ?: "")
                }
                return
            }
            // Selector 12 handles a coupon result on the settings screen: on SUCCESS it shows
            // name, cashback and value, on ERROR it records the exception and shows a long toast,
            // and other states are ignored.
            12 -> {
                when (resource!!.status) {
                    LoadState.SUCCESS -> {
                        val fragment = b as SettingsFragment
                        val coupon = resource.data as Coupon?
                        fragment.binding?.textNome?.text = coupon?.nome
                        fragment.binding?.textCashback?.text = fragment.getString(R.string.pontos_formato, coupon?.cashback)
                        fragment.binding?.textValor?.text = fragment.getString(R.string.preco_formato, coupon?.valor)
                        // The coupon placed in the checkout comes from the value held in
                        // profileViewModel.errors, not from the resource just received; when that
                        // value or its data is null, settingsViewModel.result is left untouched.
                        val current = fragment.profileViewModel.errors.value as Resource?
                        if (current != null) {
                            val cupom = current.data as Coupon?
                            if (cupom != null) {
                                // Posts a success Resource wrapping a Checkout whose only filled
                                // fields are two fixed strings and the coupon; observers of result
                                // react to this post.
                                fragment.settingsViewModel.result
                                    .value = Resource.success(Checkout(null, null, null, "Android", cupom, null, "1.7.4"))
                            }
                        }
                    }
                    LoadState.ERROR -> {
                        val fragment = b as SettingsFragment
                        // The cast requires exception to be an Exception; it is passed to
                        // ErrorUtils.recordException with a null first argument before the toast
                        // is shown.
                        val exception = resource.exception as Exception
                        ErrorUtils.recordException(null, exception)
                        Toast.makeText(fragment.context, R.string.erro_generico, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
                return
            }
            // Selector 13 fills the order detail screen from a non-null Order in four passes:
            // header and payment, status stepper, phone list and rating section. Each pass
            // re-reads fragment.binding and skips its view work when the binding is null. Null
            // data does nothing.
            13 -> {
                if (resource!!.data != null) {
                    val fragment = b as RewardsFragment
                    val order = resource.data as Order
                    val binding = fragment.binding
                    if (binding != null) {
                        // invalidateOptionsMenu asks the host activity to rebuild its options menu
                        // so it can reflect the loaded order.
                        fragment.activity?.invalidateOptionsMenu()
                        binding.textNomeEmpresa.text = order.empresa?.nomeFantasia
                        // order.empresa is dereferenced with !!, so an order without empresa
                        // throws here.
                        val entrega = order.empresa!!.entrega
                        // When pickup is explicitly disabled, the address line shows the
                        // description of the order currently held in viewModel.getCategories(),
                        // not of this order; otherwise it shows this company's endereco.
                        val descricao: String? = if (entrega != null && entrega.buscarNoBalcao == false) {
                            ((fragment.viewModel.getCategories().value as Resource?)?.data as Order?)?.empresa?.descricao
                        } else {
                            order.empresa?.endereco
                        }
                        binding.textEnderecoEmpresa.text = descricao
                        // For pickup orders the whole text of textBuscarNoBalcao becomes one
                        // clickable LinkSpan, and LinkMovementMethod is what lets the span receive
                        // clicks. The view is only made visible on this path, never hidden.
                        if (order.isBuscarNoBalcao) {
                            val binding1 = fragment.binding
                            if (binding1 != null) {
                                val view = binding1.textBuscarNoBalcao
                                val string = SpannableString(view.text)
                                string.setSpan(LinkSpan(fragment, 1), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                view.setText(string, TextView.BufferType.SPANNABLE)
                                view.movementMethod = LinkMovementMethod.getInstance()
                                view.visibility = View.VISIBLE
                            }
                        }
                        // Picasso loads the logo into imageLogo, showing the placeholder until the
                        // image arrives and skipping the fade-in.
                        val logoCreator = Picasso.get().load(order.empresa?.logoUrl)
                        logoCreator.placeholder(R.drawable.logo_placeholder)
                        logoCreator.noFade()
                        logoCreator.into(binding.imageLogo)
                        val tipoPagamento = order.formaPagamento?.tipoPagamento
                        val cardFormaPagamento = binding.cardFormaPagamento
                        val labelFormaPagamento = binding.labelFormaPagamento
                        // A null tipoPagamento hides the payment card and label; cartao and pix
                        // share one branch, pontos has its own, and every other type, including
                        // dinheiro, uses the generic branch.
                        when (tipoPagamento) {
                            null -> {
                                cardFormaPagamento.visibility = View.GONE
                                labelFormaPagamento.visibility = View.GONE
                            }
                            TipoPagamento.cartao, TipoPagamento.pix -> {
                                cardFormaPagamento.visibility = View.VISIBLE
                                labelFormaPagamento.visibility = View.VISIBLE
                                binding.textTipoPagamento.setText(2131952146)
                                val text: String
                                // A card, when present, takes priority: the text shows its
                                // endNumbers, and the pix views below are not touched in that
                                // case.
                                if (order.formaPagamento!!.creditCard != null) {
                                    text = fragment.getString(R.string.cartao_final, order.formaPagamento?.creditCard?.endNumbers)
                                } else {
                                    val invoice = order.formaPagamento!!.invoice
                                    if (invoice != null) {
                                        val pix = invoice.pix
                                        if (pix != null) {
                                            val status = order.formaPagamento!!.invoice?.pix?.status
                                            // Any status other than "paid", including null, counts
                                            // as unpaid and shows the copy button and the code; a
                                            // paid pix hides both.
                                            val unpaid = status != "paid"
                                            val binding1 = fragment.binding
                                            if (binding1 != null) {
                                                val copyButton = binding1.bvCopiarCodigo
                                                copyButton.visibility = if (unpaid) View.VISIBLE else View.GONE
                                                val codeView = binding1.tvCodigoCopiaCola
                                                codeView.visibility = if (unpaid) View.VISIBLE else View.GONE
                                                val qrCodeText = pix.qrCodeText
                                                // With no qrCodeText the code view shows the generic
                                                // error string instead, and the copy button's
                                                // listener still receives the pix object.
                                                codeView.text = qrCodeText ?: fragment.getString(R.string.erro_generico)
                                                copyButton.setOnClickListener(ActionClickListener(4, pix, fragment))
                                            }
                                        }
                                    }
                                    // The text is the pix label whenever there is no card, even
                                    // when invoice or pix is null.
                                    text = fragment.getString(R.string.pagamento_pix)
                                }
                                binding.textFormaPagamento.text = text
                            }
                            TipoPagamento.pontos -> {
                                cardFormaPagamento.visibility = View.VISIBLE
                                labelFormaPagamento.visibility = View.VISIBLE
                                binding.textTipoPagamento.setText(2131952149)
                                // Points payments show order.pontos through the points-value
                                // format.
                                binding.textFormaPagamento.text = fragment.getString(R.string.pagamento_pontos_valor, order.pontos)
                            }
                            else -> {
                                cardFormaPagamento.visibility = View.VISIBLE
                                labelFormaPagamento.visibility = View.VISIBLE
                                binding.textTipoPagamento.setText(2131952145)
                                binding.textFormaPagamento.text = order.formaPagamento?.descricao
                                // Cash payments also show the change requested
                                if (TipoPagamento.dinheiro == order.formaPagamento?.tipoPagamento && order.troco > 0.0) {
                                    // The change amount is truncated to a whole number through
                                    // BigDecimal, so a troco of 50.9 is shown as 50; a troco of 0
                                    // keeps the plain description.
                                    binding.textFormaPagamento.text = fragment.getString(
                                        2131952251,
                                        order.formaPagamento?.descricao,
                                        BigDecimal.valueOf(order.troco).toInt().toString())
                                }
                            }
                        }
                        // Pickup orders show a fixed label; otherwise the delivery address is
                        // built, and a null enderecoEntrega leaves the field empty.
                        val sequence: CharSequence? = if (order.isBuscarNoBalcao) {
                            fragment.getString(R.string.retirar_no_balcao)
                        } else {
                            val enderecoEntrega = order.enderecoEntrega
                            if (enderecoEntrega == null) {
                                null
                            } else {
                                val builder = StringBuilder()
                                val logradouro = enderecoEntrega.logradouro
                                // A null or blank logradouro gets no line of its own.
                                if (logradouro != null && !logradouro.isBlank()) {
                                    builder.append(enderecoEntrega.logradouro)
                                    builder.append('\n')
                                }
                                val parts = listOfNotNull(
                                    enderecoEntrega.bairro?.nome,
                                    enderecoEntrega.complemento,
                                    enderecoEntrega.numero)
                                // Null parts are dropped by listOfNotNull and empty ones by the
                                // filter, and the rest are joined with ", ": bairro name "B",
                                // complemento "" and numero "N" give "B, N". Every built address
                                // ends with a newline.
                                builder.append(parts.filter { it.isNotEmpty() }.joinToString())
                                builder.append('\n')
                                builder
                            }
                        }
                        binding.textEnderecoEntrega.text = sequence
                        val previsao: String
                        // Without an order date or a tempoEntrega the forecast shows " - ".
                        if (order.data != null && order.empresa?.tempoEntrega != null) {
                            // Expected delivery time: order time plus the company's maximum delivery time
                            val calendar = Calendar.getInstance()
                            calendar.time = order.data ?: Date()
                            // A null tempoMaximo adds nothing, so the forecast equals the order
                            // time; an order placed at 19:40 with tempoMaximo 45 shows 20:25.
                            calendar.add(Calendar.MINUTE, order.empresa?.tempoEntrega?.tempoMaximo ?: 0)
                            val time: Date? = calendar.time
                            previsao = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time ?: Date())
                        } else {
                            previsao = " - "
                        }
                        binding.textPrevisaoEntrega.text = previsao
                        binding.textSubtotal.text = fragment.getString(R.string.preco_formato, order.subtotal)
                        binding.textValorEntrega.text = fragment.getString(R.string.preco_formato, order.valorEntrega)
                        binding.textPontos.text = fragment.getString(R.string.pontos_formato, order.pontos)
                        binding.textTotal.text = fragment.getString(R.string.preco_formato, order.total)
                        // The extra fee row is only made visible here, for a non-zero
                        // taxaAdicional; nothing on this path hides it for zero.
                        if (order.taxaAdicional != 0.0) {
                            val textTaxaAdicional = binding.textTaxaAdicional
                            textTaxaAdicional.visibility = View.VISIBLE
                            binding.textLabelTaxa.visibility = View.VISIBLE
                            textTaxaAdicional.text = fragment.getString(R.string.preco_formato, order.taxaAdicional)
                        }
                        // Points binding runs as a coroutine in the fragment's lifecycleScope and
                        // is skipped for cancelled and rejected orders.
                        if (OrderStatus.CANCELADO != order.status && OrderStatus.REJEITADO != order.status) {
                            fragment.lifecycleScope.launch { bindPoints(order, binding, fragment) }
                        }
                    }
                    val order1 = resource.data as Order
                    if (fragment.binding != null) {
                        // The PENDENTE entry carries the order date and comes first, before the
                        // logs, so the last entry is the latest known status.
                        val pending = listOf(StatusHistorico(OrderStatus.PENDENTE, order1.data, null))
                        val logs = order1.logs
                        // A null logs counts as empty, so the list always holds at least the
                        // PENDENTE entry and list.last() always finds an element.
                        val list = (pending + (logs ?: emptyList())).toMutableList()
                        // Appends the next expected step after the last known one
                        when (list.last().status) {
                            // When the last status is AGUARDANDO_APROVACAO, an undated EM_PRODUCAO
                            // step is appended; with no logs the list becomes PENDENTE then
                            // AGUARDANDO_APROVACAO. Any other last status adds nothing.
                            OrderStatus.AGUARDANDO_APROVACAO -> list.add(StatusHistorico(OrderStatus.EM_PRODUCAO, null, null))
                            OrderStatus.PENDENTE -> list.add(StatusHistorico(OrderStatus.AGUARDANDO_APROVACAO, null, null))
                            else -> {}
                        }
                        // Only the first DELIVERY entry gets a motivo, naming either the
                        // pede_que_chega string or the company's nomeFantasia; this changes that
                        // StatusHistorico object in place.
                        val delivery = list.firstOrNull { it.status == OrderStatus.DELIVERY }
                        if (delivery != null) {
                            val nome = if (order1.isPedeQueChega) {
                                fragment.getString(R.string.pede_que_chega)
                            } else {
                                order1.empresa?.nomeFantasia
                            }
                            delivery.motivo = fragment.getString(R.string.entrega_motivo, nome)
                        }
                        // Each step is wrapped with a flag that is true only at the final index,
                        // so three entries give false, false, true.
                        val steps = list.mapIndexed { index, item -> LogWrapper(item, list.lastIndex == index) }
                        val adapter = fragment.binding?.recyclerStepper?.adapter
                        (adapter as StatusHistoryAdapter).submitList(steps)
                    }
                    val order2 = resource.data as Order
                    val binding1 = fragment.binding
                    if (binding1 != null) {
                        val telefones = order2.empresa?.visibleTelefones
                        val recyclerTelefones = binding1.recyclerTelefones
                        // A new ContactAdapter is created and attached on every call, then given
                        // the company's visibleTelefones.
                        recyclerTelefones.setHasFixedSize(true)
                        recyclerTelefones.adapter = ContactAdapter(ContactDiffCallback.INSTANCE as androidx.recyclerview.widget.DiffUtil.ItemCallback<br.com.ralsano.pedemenuapp.models.Telefone>)
                        (recyclerTelefones.adapter as? ContactAdapter)?.submitList(telefones)
                    }
                    val order3 = resource.data as Order
                    val binding2 = fragment.binding
                    if (binding2 != null) {
                        val groupEditAvaliacao = binding2.groupEditAvaliacao
                        // All three rating views start hidden, and the branches below reveal only
                        // what applies.
                        groupEditAvaliacao.visibility = View.GONE
                        val ratingNewAvaliacao = binding2.ratingNewAvaliacao
                        ratingNewAvaliacao.visibility = View.GONE
                        val textRatingAnnotation = binding2.textRatingAnnotation
                        textRatingAnnotation.visibility = View.GONE
                        val avaliacao = order3.avaliacao
                        // An existing rating with nota above zero is shown read-only; otherwise
                        // the new-rating bar is offered only when the order isRatable, and the
                        // whole section is hidden when it is not.
                        if (avaliacao != null && avaliacao.nota > 0.0f) {
                            val binding3 = fragment.binding
                            if (binding3 != null) {
                                binding3.avaliacaoContent.visibility = View.VISIBLE
                                binding3.ratingNewAvaliacao.visibility = View.GONE
                                binding3.groupEditAvaliacao.visibility = View.VISIBLE
                                binding3.textNomeUsuario.text = avaliacao.usuario?.nome
                                val dataAvaliacao = avaliacao.data
                                // A null rating date is formatted as the current time, and the
                                // reply date below follows the same rule.
                                binding3.textDataAvaliacao.text = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
                                    .format(dataAvaliacao ?: Date())
                                val ratingAvaliacao = binding3.ratingAvaliacao
                                ratingAvaliacao.rating = avaliacao.nota
                                // setIsIndicator(true) stops the user from changing the displayed
                                // rating.
                                ratingAvaliacao.setIsIndicator(true)
                                val userCreator = Picasso.get().load(avaliacao.usuario?.imageProfileUri)
                                userCreator.placeholder(R.drawable.avatar_placeholder)
                                userCreator.noFade()
                                userCreator.into(binding3.imageUsuario)
                                val comentario = avaliacao.comentario
                                val avaliacaoComentario = binding3.avaliacaoComentario
                                // A null or blank comment hides the comment view.
                                if (comentario != null && !comentario.isBlank()) {
                                    avaliacaoComentario.visibility = View.VISIBLE
                                    avaliacaoComentario.text = avaliacao.comentario
                                } else {
                                    avaliacaoComentario.visibility = View.GONE
                                }
                                val respostaTexto = avaliacao.resposta?.resposta
                                val respostaContent = binding3.respostaContent
                                // The reply block appears only when the reply text is non-blank;
                                // owner name and date come from the same resposta object.
                                if (respostaTexto != null && !respostaTexto.isBlank()) {
                                    val resposta = avaliacao.resposta
                                    respostaContent.visibility = View.VISIBLE
                                    binding3.textRespostaDono.text = resposta?.dono
                                    val dataResposta = resposta?.data
                                    binding3.textRespostaData.text = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
                                        .format(dataResposta ?: Date())
                                    binding3.textResposta.text = resposta?.resposta
                                } else {
                                    respostaContent.visibility = View.GONE
                                }
                            }
                        } else {
                            val ratable = order3.isRatable
                            val avaliacaoContent = binding2.avaliacaoContent
                            if (ratable) {
                                avaliacaoContent.visibility = View.VISIBLE
                                groupEditAvaliacao.visibility = View.GONE
                                ratingNewAvaliacao.visibility = View.VISIBLE
                                textRatingAnnotation.visibility = View.VISIBLE
                                // The bar is reset to 0 before the RatingChangeListener is
                                // attached, so the reset happens before any listener is in place.
                                ratingNewAvaliacao.rating = 0.0f
                                ratingNewAvaliacao.setOnRatingBarChangeListener(RatingChangeListener(fragment))
                            } else {
                                avaliacaoContent.visibility = View.GONE
                            }
                        }
                    }
                }
                return
            }
            else -> {
                // Selector 14. A null resource or null data passes null itens to the adapter. If
                // the adapter is not a CartItemAdapter, nothing happens.
                val binding = (b as ItemListFragment).binding
                // The binding's child is treated as the list whose adapter receives the order's
                // itens.
                val adapter = (binding?.child as RecyclerView?)?.adapter
                val itemsAdapter = adapter as? CartItemAdapter
                if (itemsAdapter != null) {
                    val itens = (resource?.data as Order?)?.itens
                    itemsAdapter.submitList(itens)
                }
                return
            }
        }
    }

    /**
     * Dispatches on a. Side-effect selectors return Unit. Selector 11 returns a value. Any selector
     * not listed returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Selectors 3, 4, 9 and 10 route to c, and 5, 8, 12, 13 and 14 route to f; the casts to
        // Company? and Resource? let null through, and the receiving branch decides what null
        // does.
        when (a) {
            3 -> {
                c(p1 as Company?)
                return Unit
            }
            4 -> {
                c(p1 as Company?)
                return Unit
            }
            5 -> {
                f(p1 as Resource?)
                return Unit
            }
            6 -> {
                // Selector 6 needs a non-null Endereco because the cast is to a non-null type; it
                // hands the address back to the calling activity under the extra key "endereco"
                // with RESULT_OK, then closes the picker.
                val endereco = p1 as Endereco
                val activity = b as EnderecoPickerActivity
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("endereco", endereco))
                activity.finish()
                return Unit
            }
            8 -> {
                f(p1 as Resource?)
                return Unit
            }
            9 -> {
                c(p1 as Company?)
                return Unit
            }
            10 -> {
                c(p1 as Company?)
                return Unit
            }
            11 -> {
                // Selector 11 validates a name and returns a Boolean; a null input returns false
                // before the register model is touched.
                val text = p1 as String?
                if (text == null) {
                    return false
                }
                val trimmed = text.trim().toString()
                // The whole trimmed input must match: at least two characters, each from the
                // pattern's character class, which includes a-z, A-Z, space, comma, period,
                // apostrophe and hyphen. The pattern is compiled again on every call.
                val pattern = Pattern.compile("^[a-zA-Z\u00e0\u00e1\u00e2\u00e4\u00e3\u00e5\u0105\u010d\u0107\u0119\u00e8\u00e9\u00ea\u00eb\u0117\u012f\u00ec\u00ed\u00ee\u00ef\u0142\u0144\u00f2\u00f3\u00f4\u00f6\u00f5\u00f8\u00f9\u00fa\u00fb\u00fc\u0173\u016b\u00ff\u00fd\u017c\u017a\u00f1\u00e7\u010d\u0161\u017e\u00c0\u00c1\u00c2\u00c4\u00c3\u00c5\u0104\u0106\u010c\u0116\u0118\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u012e\u0141\u0143\u00d2\u00d3\u00d4\u00d6\u00d5\u00d8\u00d9\u00da\u00db\u00dc\u0172\u016a\u0178\u00dd\u017b\u0179\u00d1\u00df\u00c7\u0152\u00c6\u010c\u0160\u017d\u2202\u00f0 ,.'-]{2,}$")
                val matches = pattern.matcher(trimmed).matches()
                val fragment = b as NomeFragment
                // The name stored on the register model is read from the edit text inside
                // secondButton, not from the validated argument. It is stored whether or not the
                // match succeeded, and a missing edit text stores null.
                val usuario = fragment.getRegisterModel()
                var nome: String? = null
                val editText = (fragment.binding?.secondButton as TextInputLayout?)?.editText
                val value = editText?.text?.toString()
                if (value != null) {
                    nome = value.trim().toString()
                }
                usuario.nome = nome
                return matches
            }
            12 -> {
                f(p1 as Resource?)
                return Unit
            }
            13 -> {
                f(p1 as Resource?)
                return Unit
            }
            14 -> {
                f(p1 as Resource?)
                return Unit
            }
            else -> {
                // Selectors without a branch here, for example 7, do nothing and return Unit.
                return Unit
            }
        }
    }
}
