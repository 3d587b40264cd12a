package c0

import adapters.CompanyAdapter
import adapters.CompanyListAdapter
import adapters.ContactAdapter
import app.menu.adapters.ContactDiffCallback
import app.menu.adapters.OpeningHoursAdapter
import adapters.OrderItemsAdapter
import adapters.StepItem
import adapters.StepperAdapter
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
import br.com.ralsano.pedemenuapp.views.InfoEmpresaActivity
import br.com.ralsano.pedemenuapp.views.PedidoDetalhesActivity
import app.register.NomeFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import coupons.SettingsFragment
import app.listeners.CupomsLoader
import app.listeners.LinkSpan
import app.home.companies.PaymentMethodsFragment
import app.home.companies.PaymentMethodsLoadContinuation
import app.home.companies.RefreshContinuation
import app.home.companies.RefreshableListFragment
import java.lang.reflect.Method
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import app.ui.holders.ActionClickListener
import app.ralsano.ui.ItemListFragment
import pedido.OrderRefreshContinuation
import pedido.RatingChangeListener
import app.ralsano.ui.RewardsFragment
import selecao.SelecaoActivity
import selecao.SelecaoClickListener
import util.Logger

/**
 * Single-argument function whose behaviour is chosen by [a]; [b] is the captured receiver.
 */
class r_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Shared by selector 17 and the default branch of invoke. Selector 17 needs b to be an I6.l_2
     * and passes its u() with INVARIANT variance. Any other selector needs b to be an I6.o_2, or
     * the cast throws ClassCastException.
     */
    fun b(d: L6.D_2): A7.D_2 {
        when (a) {
            17 -> {
                val builtIns = d.n()
                return builtIns.g((b as I6.l_2).u(), A7.w0_2.INVARIANT)
            }
            else -> return d.n().q(b as I6.o_2)
        }
    }

    /**
     * Company callbacks for selectors 3, 4, 7, 9 and 10. Selectors 3 and 4 pass a null company
     * straight to the adapter listeners. The other branches do nothing for null.
     */
    fun c(company: Company?) {
        when (a) {
            3 -> {
                (b as CompanyAdapter).clickListener.invoke(company)
                return
            }
            4 -> {
                (b as CompanyListAdapter).onFavoriteClick.invoke(company)
                return
            }
            7 -> {
                if (company != null) {
                    val activity = b as InfoEmpresaActivity
                    activity.w()?.Q(company.nomeFantasia)
                    val creator = Picasso.get().load(company.bannerUrl)
                    creator.into(activity.bind.d as ImageView)
                }
                return
            }
            9 -> {
                if (company != null) {
                    val fragment = b as PaymentMethodsFragment
                    val binding = fragment.binding
                    // Only the text views depend on the binding. The opening hours and the
                    // continuation below still run after the view is gone.
                    if (binding != null) {
                        val entrega = company.entrega
                        // The pickup labels are hidden only when entrega exists and buscarNoBalcao
                        // is explicitly false. A null entrega or a null flag leaves them visible.
                        val visibility = if (entrega != null && entrega.buscarNoBalcao == false) View.GONE else View.VISIBLE
                        (fragment.binding?.e as TextView?)?.visibility = visibility
                        (fragment.binding?.f as TextView?)?.visibility = visibility
                        (binding.i as TextView).text = company.descricao
                        (binding.f as TextView).text = company.endereco
                    }
                    val horario = company.horario
                    // A null or empty horario hides both the hours list and its header.
                    if (horario != null && !horario.isEmpty()) {
                        val diasSemana: Iterable<String> = OpeningHours.diasSemana
                        val list = ArrayList<OpeningHours>()
                        // The list follows diasSemana order, not the map's order. Days that have
                        // no entry in horario are left out.
                        for (dia in diasSemana) {
                            val openingHours = company.horario?.get(dia)
                            if (openingHours != null) {
                                // Marks the entry for the current day of the week
                                openingHours.isToday = DayOfWeek.of(OpeningHours.diasSemana.indexOf(dia) + 1) ==
                                    DayOfWeek.from(LocalDate.now())
                            }
                            if (openingHours != null) {
                                list.add(openingHours)
                            }
                        }
                        (fragment.binding?.h as RecyclerView?)?.visibility = View.VISIBLE
                        (fragment.binding?.d as TextView?)?.visibility = View.VISIBLE
                        val adapter = (fragment.binding?.h as RecyclerView?)?.adapter
                        (adapter as? OpeningHoursAdapter)?.q(list)
                    } else {
                        (fragment.binding?.h as RecyclerView?)?.visibility = View.GONE
                        (fragment.binding?.d as TextView?)?.visibility = View.GONE
                    }
                    // Starts after the view updates, whether or not a binding was present.
                    f8.u_2.q(fragment).b(PaymentMethodsLoadContinuation(company, fragment, null))
                }
                return
            }
            else -> {
                // Selector 10, and any selector not listed above that reaches c. A null company
                // does nothing.
                if (company != null) {
                    val refreshableListFragment = b as RefreshableListFragment
                    f8.u_2.q(refreshableListFragment).b(
                        RefreshContinuation(refreshableListFragment, company, null))
                }
                return
            }
        }
    }

    /**
     * Resource callbacks for selectors 5, 8, 12, 13 and 14. Selectors 5, 8, 12 and 13 need a
     * non-null resource; the !! throws otherwise. Selector 14, in the else branch, accepts null.
     */
    fun f(resource: Resource<*>?) {
        when (a) {
            5 -> {
                // The loader starts only when data is present. The value text below is set either
                // way, so null data formats a null valor.
                if (resource!!.data != null) {
                    val activity = b as CupomsActivity
                    f8.u_2.q(activity).b(CupomsLoader(activity, null))
                }
                val activity = b as CupomsActivity
                val textView = activity.bind.textValor as TextView
                val coupon = resource.data as Coupon?
                textView.text = activity.getString(2131952279, coupon?.valor)
                return
            }
            8 -> {
                when (resource!!.status) {
                    LoadState.LOADING -> {
                        val activity = b as PedidoDetalhesActivity
                        (activity.bind.g as ViewPager2).visibility = View.INVISIBLE
                        (activity.bind.a as ViewStub).visibility = View.GONE
                        (activity.bind.d as CircularProgressIndicator).d()
                    }
                    LoadState.SUCCESS -> {
                        val activity = b as PedidoDetalhesActivity
                        (activity.bind.d as CircularProgressIndicator).b()
                        (activity.bind.a as ViewStub).visibility = View.GONE
                        (activity.bind.g as ViewPager2).visibility = View.VISIBLE
                    }
                    LoadState.ERROR -> {
                        val activity = b as PedidoDetalhesActivity
                        (activity.bind.g as ViewPager2).visibility = View.INVISIBLE
                        (activity.bind.a as ViewStub).visibility = View.VISIBLE
                        (activity.bind.d as CircularProgressIndicator).b()
                    }
                    else -> {}
                }
                // The title is refreshed for every status, including ones with no branch above. A
                // missing order or numero gives an empty string.
                val activity = b as PedidoDetalhesActivity
                val supportActionBar = activity.w()
                if (supportActionBar != null) {
                    val order = resource.data as Order?
                    val numero = order?.numero
                    supportActionBar.Q(activity.getString(2131952164, numero ?: ""))
                }
                return
            }
            12 -> {
                when (resource!!.status) {
                    LoadState.SUCCESS -> {
                        val fragment = b as SettingsFragment
                        val coupon = resource.data as Coupon?
                        fragment.binding?.textNome?.text = coupon?.nome
                        fragment.binding?.textCashback?.text = fragment.s(2131952280, coupon?.cashback)
                        fragment.binding?.textValor?.text = fragment.s(2131952279, coupon?.valor)
                        // The Checkout is built from the coupon held in profileViewModel's errors
                        // resource, not from the coupon just loaded. Nothing is posted when that
                        // resource or its data is null.
                        val current = fragment.profileViewModel.value.errors.d() as Resource<*>?
                        if (current != null) {
                            val cupom = current.data as Coupon?
                            if (cupom != null) {
                                fragment.settingsViewModel.value.result
                                    .k(Resource.success(Checkout(cupom = cupom, versaoApp = "1.7.4")))
                            }
                        }
                    }
                    LoadState.ERROR -> {
                        val fragment = b as SettingsFragment
                        // An ERROR resource must carry a non-null Exception, or this cast throws.
                        val exception = resource.exception as Exception
                        Logger.logException(null, exception)
                        Toast.makeText(fragment.n(), 2131951849, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
                return
            }
            // The order view is filled in three independent blocks. Each one re-reads
            // resource.data and checks the binding again before touching views.
            13 -> {
                if (resource!!.data != null) {
                    val fragment = b as RewardsFragment
                    val order = resource.data as Order
                    val binding = fragment.binding
                    if (binding != null) {
                        fragment.l()?.invalidateOptionsMenu()
                        binding.textNomeEmpresa.text = order.empresa?.nomeFantasia
                        // empresa must be non-null from here on; the !! throws otherwise.
                        val entrega = order.empresa!!.entrega
                        // When pickup is explicitly false, the description comes from the
                        // ViewModel's current pedido. Otherwise, including when entrega is null,
                        // the address comes from this order.
                        val descricao: String? = if (entrega != null && entrega.buscarNoBalcao == false) {
                            ((fragment.getViewModel().getPedido().d() as Resource<*>?)?.data as Order?)?.empresa?.descricao
                        } else {
                            order.empresa?.endereco
                        }
                        binding.textEnderecoEmpresa.text = descricao
                        if (order.isBuscarNoBalcao) {
                            val binding1 = fragment.binding
                            if (binding1 != null) {
                                val view = binding1.textBuscarNoBalcao
                                val string = SpannableString(view.text)
                                // The span covers the whole text. LinkMovementMethod is what lets
                                // the span receive clicks.
                                string.setSpan(LinkSpan(fragment, 1), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                view.setText(string, TextView.BufferType.SPANNABLE)
                                view.movementMethod = LinkMovementMethod.getInstance()
                                view.visibility = View.VISIBLE
                            }
                        }
                        val logoCreator = Picasso.get().load(order.empresa?.logoUrl)
                        logoCreator.c(2131230912)
                        logoCreator.c = true
                        logoCreator.into(binding.imageLogo)
                        val tipoPagamento = order.formaPagamento?.tipoPagamento
                        val cardFormaPagamento = binding.cardFormaPagamento
                        val labelFormaPagamento = binding.labelFormaPagamento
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
                                // A card takes priority. The pix branch is reached only when
                                // creditCard is null.
                                if (order.formaPagamento!!.creditCard != null) {
                                    text = fragment.s(2131951708, order.formaPagamento?.creditCard?.endNumbers)
                                } else {
                                    val invoice = order.formaPagamento!!.invoice
                                    if (invoice != null) {
                                        val pix = invoice.pix
                                        if (pix != null) {
                                            val status = order.formaPagamento!!.invoice?.pix?.status
                                            // Any status other than "paid", null included, counts
                                            // as unpaid and shows the copy button and the code.
                                            val unpaid = status != "paid"
                                            val binding1 = fragment.binding
                                            if (binding1 != null) {
                                                val copyButton = binding1.bvCopiarCodigo
                                                copyButton.visibility = if (unpaid) View.VISIBLE else View.GONE
                                                val codeView = binding1.tvCodigoCopiaCola
                                                codeView.visibility = if (unpaid) View.VISIBLE else View.GONE
                                                val qrCodeText = pix.qrCodeText
                                                // A null qrCodeText falls back to a string resource,
                                                // so the view is never left blank.
                                                codeView.text = qrCodeText ?: fragment.r(2131951849)
                                                copyButton.setOnClickListener(ActionClickListener(4, pix, fragment))
                                            }
                                        }
                                    }
                                    // This label is used whether or not an invoice or a pix is
                                    // present.
                                    text = fragment.r(2131952148)
                                }
                                binding.textFormaPagamento.text = text
                            }
                            TipoPagamento.pontos -> {
                                cardFormaPagamento.visibility = View.VISIBLE
                                labelFormaPagamento.visibility = View.VISIBLE
                                binding.textTipoPagamento.setText(2131952149)
                                binding.textFormaPagamento.text = fragment.s(2131952249, order.pontos)
                            }
                            else -> {
                                cardFormaPagamento.visibility = View.VISIBLE
                                labelFormaPagamento.visibility = View.VISIBLE
                                binding.textTipoPagamento.setText(2131952145)
                                binding.textFormaPagamento.text = order.formaPagamento?.descricao
                                // Cash payments also show the change requested
                                if (TipoPagamento.dinheiro == order.formaPagamento?.tipoPagamento && order.troco > 0.0) {
                                    binding.textFormaPagamento.text = fragment.s(
                                        2131952251,
                                        order.formaPagamento?.descricao,
                                        BigDecimal.valueOf(order.troco).toInt().toString())
                                }
                            }
                        }
                        // Pickup orders show a fixed string. A delivery order with no
                        // enderecoEntrega gets null, which clears the text.
                        val sequence: CharSequence? = if (order.isBuscarNoBalcao) {
                            fragment.r(2131952220)
                        } else {
                            val enderecoEntrega = order.enderecoEntrega
                            if (enderecoEntrega == null) {
                                null
                            } else {
                                val builder = StringBuilder()
                                val logradouro = enderecoEntrega.logradouro
                                if (logradouro != null && !logradouro.isBlank()) {
                                    builder.append(enderecoEntrega.logradouro)
                                    builder.append('\n')
                                }
                                // Null parts are dropped first, then empty ones, and the rest are
                                // joined with ", ". Bairro "Centro", complemento null and numero
                                // "12" give "Centro, 12". A trailing newline is always added.
                                val parts = listOfNotNull(
                                    enderecoEntrega.bairro?.nome,
                                    enderecoEntrega.complemento,
                                    enderecoEntrega.numero)
                                builder.append(parts.filter { it.isNotEmpty() }.joinToString())
                                builder.append('\n')
                                builder
                            }
                        }
                        binding.textEnderecoEntrega.text = sequence
                        val previsao: String
                        // An order at 12:40 with tempoMaximo 45 shows "13:25". A null tempoMaximo
                        // adds 0 minutes. The time is formatted in the default locale and the
                        // device time zone.
                        if (order.data != null && order.empresa?.tempoEntrega != null) {
                            // Expected delivery time: order time plus the company's maximum delivery time
                            val calendar = Calendar.getInstance()
                            calendar.time = order.data ?: Date()
                            calendar.add(Calendar.MINUTE, order.empresa?.tempoEntrega?.tempoMaximo ?: 0)
                            val time: Date? = calendar.time
                            previsao = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time ?: Date())
                        } else {
                            previsao = " - "
                        }
                        binding.textPrevisaoEntrega.text = previsao
                        binding.textSubtotal.text = fragment.s(2131952279, order.subtotal)
                        binding.textValorEntrega.text = fragment.s(2131952279, order.valorEntrega)
                        binding.textPontos.text = fragment.s(2131952280, order.pontos)
                        binding.textTotal.text = fragment.s(2131952279, order.total)
                        if (order.taxaAdicional != 0.0) {
                            val textTaxaAdicional = binding.textTaxaAdicional
                            textTaxaAdicional.visibility = View.VISIBLE
                            binding.textLabelTaxa.visibility = View.VISIBLE
                            textTaxaAdicional.text = fragment.s(2131952279, order.taxaAdicional)
                        }
                        // Cancelled and rejected orders never start the refresh continuation.
                        if (OrderStatus.CANCELADO != order.status && OrderStatus.REJEITADO != order.status) {
                            f8.u_2.q(fragment).b(OrderRefreshContinuation(order, binding, fragment, null))
                        }
                    }
                    val order1 = resource.data as Order
                    if (fragment.binding != null) {
                        // The PENDENTE entry carries the order date and goes after the logs, so
                        // the last entry is always PENDENTE. The step added below is therefore
                        // AGUARDANDO_APROVACAO.
                        val pending = listOf(StatusHistorico(OrderStatus.PENDENTE, order1.data))
                        val logs = order1.logs
                        val list = ((logs ?: emptyList()) + pending).toMutableList()
                        // Appends the next expected step after the last known one
                        when (list.last().status) {
                            OrderStatus.AGUARDANDO_APROVACAO -> list.add(StatusHistorico(OrderStatus.EM_PRODUCAO))
                            OrderStatus.PENDENTE -> list.add(StatusHistorico(OrderStatus.AGUARDANDO_APROVACAO))
                            else -> {}
                        }
                        // Only the first DELIVERY entry gets a motivo. The list holds the same
                        // objects as logs, so the log entry itself is changed.
                        val delivery = list.firstOrNull { it.status == OrderStatus.DELIVERY }
                        if (delivery != null) {
                            val nome = if (order1.isPedeQueChega) {
                                fragment.r(2131951668)
                            } else {
                                order1.empresa?.nomeFantasia
                            }
                            delivery.motivo = fragment.s(2131952006, nome)
                        }
                        // Only the final step is flagged. Three entries give false, false, true.
                        val steps = list.mapIndexed { index, item -> StepItem(item, list.lastIndex == index) }
                        val adapter = fragment.binding?.recyclerStepper?.adapter
                        (adapter as StepperAdapter).q(steps)
                    }
                    val order2 = resource.data as Order
                    val binding1 = fragment.binding
                    if (binding1 != null) {
                        val telefones = order2.empresa?.visibleTelefones
                        val recyclerTelefones = binding1.recyclerTelefones
                        recyclerTelefones.setHasFixedSize(true)
                        // A new adapter is installed every time data arrives. A null telefones
                        // list is passed on to q unchanged.
                        recyclerTelefones.adapter = ContactAdapter(ContactDiffCallback)
                        (recyclerTelefones.adapter as? ContactAdapter)?.q(telefones)
                    }
                    val order3 = resource.data as Order
                    val binding2 = fragment.binding
                    if (binding2 != null) {
                        val groupEditAvaliacao = binding2.groupEditAvaliacao
                        // Everything starts hidden so that a repeated update never leaves views
                        // from the previous state on screen.
                        groupEditAvaliacao.visibility = View.GONE
                        val ratingNewAvaliacao = binding2.ratingNewAvaliacao
                        ratingNewAvaliacao.visibility = View.GONE
                        val textRatingAnnotation = binding2.textRatingAnnotation
                        textRatingAnnotation.visibility = View.GONE
                        val avaliacao = order3.avaliacao
                        // A saved rating above zero shows a read-only review. Otherwise a ratable
                        // order gets a fresh rating bar reset to 0, and any other order hides the
                        // section.
                        if (avaliacao != null && avaliacao.nota > 0.0f) {
                            val binding3 = fragment.binding
                            if (binding3 != null) {
                                binding3.avaliacaoContent.visibility = View.VISIBLE
                                binding3.ratingNewAvaliacao.visibility = View.GONE
                                binding3.groupEditAvaliacao.visibility = View.VISIBLE
                                binding3.textNomeUsuario.text = avaliacao.usuario?.nome
                                val dataAvaliacao = avaliacao.data
                                // A null review date is formatted as the current time; the same
                                // applies to the reply date below.
                                binding3.textDataAvaliacao.text = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
                                    .format(dataAvaliacao ?: Date())
                                val ratingAvaliacao = binding3.ratingAvaliacao
                                ratingAvaliacao.rating = avaliacao.nota
                                ratingAvaliacao.setIsIndicator(true)
                                val userCreator = Picasso.get().load(avaliacao.usuario?.imageProfileUri)
                                userCreator.c(2131230843)
                                userCreator.c = true
                                userCreator.into(binding3.imageUsuario)
                                val comentario = avaliacao.comentario
                                val avaliacaoComentario = binding3.avaliacaoComentario
                                if (comentario != null && !comentario.isBlank()) {
                                    avaliacaoComentario.visibility = View.VISIBLE
                                    avaliacaoComentario.text = avaliacao.comentario
                                } else {
                                    avaliacaoComentario.visibility = View.GONE
                                }
                                val respostaTexto = avaliacao.resposta?.resposta
                                val respostaContent = binding3.respostaContent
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
                // the adapter is not an OrderItemsAdapter, nothing happens.
                val binding = (b as ItemListFragment).binding
                val adapter = (binding?.recyclerItens as RecyclerView?)?.adapter
                val itemsAdapter = adapter as? OrderItemsAdapter
                if (itemsAdapter != null) {
                    val itens = (resource?.data as Order?)?.itens
                    itemsAdapter.q(itens)
                }
                return
            }
        }
    }

    /**
     * Handles selectors 0 and 2. Selector 0 reports a failure to g before the path is removed.
     * Removal happens on success and on failure, under the L_2.k lock.
     */
    fun h(throwable: Throwable?) {
        when (a) {
            0 -> {
                if (throwable != null) {
                    (b as L_2).g.e(i_2(throwable))
                }
                val store = b as L_2
                synchronized(L_2.k) {
                    L_2.j.remove(store.d().absolutePath)
                }
                return
            }
            else -> {
                // Selector 2. On success node.a must already be done, or require throws
                // IllegalArgumentException. Cancellation cancels it with interruption. Any other
                // failure is passed on unwrapped by one cause level.
                val node = b as V0.n_2
                if (throwable == null) {
                    require(node.a.isDone)
                } else if (throwable is CancellationException) {
                    node.a.cancel(true)
                } else {
                    node.a.k(throwable.cause ?: throwable)
                }
                return
            }
        }
    }

    /**
     * Dispatches on a. Side-effect selectors return Unit. Selectors 1, 11, 16 to 24, 26 and 27
     * return values. Any selector not listed, including those above 28, goes to b(L6.D_2).
     */
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                h(p1 as Throwable?)
                return Unit
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                val view = entry.value as View
                // True when the key derived from the entry's view is in b. The entry's key is
                // ignored.
                return (b as Collection<Any?>).contains(U.K_2.k(view))
            }
            2 -> {
                h(p1 as Throwable?)
                return Unit
            }
            3 -> {
                c(p1 as Company?)
                return Unit
            }
            4 -> {
                c(p1 as Company?)
                return Unit
            }
            5 -> {
                f(p1 as Resource<*>?)
                return Unit
            }
            6 -> {
                val endereco = p1 as Endereco
                val activity = b as EnderecoPickerActivity
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("endereco", endereco))
                activity.finish()
                return Unit
            }
            7 -> {
                c(p1 as Company?)
                return Unit
            }
            8 -> {
                f(p1 as Resource<*>?)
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
                val text = p1 as String?
                if (text == null) {
                    // Null input is invalid and leaves the stored name unchanged.
                    return false
                }
                // Validity is judged on the trimmed argument, but the name that gets stored is
                // read from the edit text. The name is stored even when it fails the check.
                val trimmed = text.trim().toString()
                // At least two characters from the allowed set are needed, so "A" fails and "Ana"
                // passes. The pattern is compiled again on every call.
                val pattern = Pattern.compile("^[a-zA-Z\u00e0\u00e1\u00e2\u00e4\u00e3\u00e5\u0105\u010d\u0107\u0119\u00e8\u00e9\u00ea\u00eb\u0117\u012f\u00ec\u00ed\u00ee\u00ef\u0142\u0144\u00f2\u00f3\u00f4\u00f6\u00f5\u00f8\u00f9\u00fa\u00fb\u00fc\u0173\u016b\u00ff\u00fd\u017c\u017a\u00f1\u00e7\u010d\u0161\u017e\u00c0\u00c1\u00c2\u00c4\u00c3\u00c5\u0104\u0106\u010c\u0116\u0118\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u012e\u0141\u0143\u00d2\u00d3\u00d4\u00d6\u00d5\u00d8\u00d9\u00da\u00db\u00dc\u0172\u016a\u0178\u00dd\u017b\u0179\u00d1\u00df\u00c7\u0152\u00c6\u010c\u0160\u017d\u2202\u00f0 ,.'-]{2,}$")
                val matches = pattern.matcher(trimmed).matches()
                val fragment = b as NomeFragment
                val usuario = fragment.getUsuario()
                var nome: String? = null
                val editText = (fragment.binding?.d as TextInputLayout?)?.editText
                val value = editText?.text?.toString()
                if (value != null) {
                    nome = value.trim().toString()
                }
                usuario.nome = nome
                return matches
            }
            12 -> {
                f(p1 as Resource<*>?)
                return Unit
            }
            13 -> {
                f(p1 as Resource<*>?)
                return Unit
            }
            14 -> {
                f(p1 as Resource<*>?)
                return Unit
            }
            15 -> {
                val list = p1 as List<*>
                val activity = b as SelecaoActivity
                val adapter = activity.createAdapter(list)
                activity.adapter = adapter
                adapter.listener = SelecaoClickListener(activity)
                (activity.bind.recycler as RecyclerView).adapter = adapter
                (activity.bind.progress as LinearProgressIndicator).b()
                return Unit
            }
            16 -> {
                // Guards against a collection printing itself endlessly. A null element prints as
                // "null".
                return if (p1 === (b as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
            17 -> {
                return b(p1 as L6.D_2)
            }
            18 -> {
                val method = p1 as Method
                val z: Boolean
                // Synthetic methods are rejected. For enums, values() with no parameters and
                // valueOf(String) are also rejected. A values overload that takes parameters is
                // kept.
                if (!method.isSynthetic) {
                    if ((b as R6.q_2).a.isEnum) {
                        val name = method.name
                        if (name == "values") {
                            z = method.parameterTypes.size != 0
                        } else if (name == "valueOf" &&
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))) {
                            z = false
                        } else {
                            z = true
                        }
                    } else {
                        z = true
                    }
                } else {
                    z = false
                }
                return z
            }
            19 -> {
                return T6.Q_2.j.containsKey(V1.h_2.l(b as O6.T_2))
            }
            20 -> {
                val fqName = p1 as j7.c_2
                val values = (b as T6.G_2).b
                val map = LinkedHashMap<Any?, Any?>()
                for (entry in values.entries) {
                    val key = entry.key as j7.c_2
                    // A key matches when it equals fqName, or equals fqName.e() when fqName.d() is
                    // false.
                    if (fqName == key || (if (fqName.d()) null else fqName.e()) == key) {
                        map[entry.key] = entry.value
                    }
                }
                // No matching key gives null. Among several matches, the one with the shortest
                // g3.a_2.Z(...).b() wins, and ties keep the first one in map order.
                val matching: Map<Any?, Any?>? = if (map.isEmpty()) null else map
                var result: Any? = null
                if (matching != null) {
                    // Picks the entry whose key is closest to the requested name
                    val closest = matching.entries.minByOrNull {
                        g3.a_2.Z(it.key as j7.c_2, fqName).b().length
                    }
                    if (closest != null) {
                        result = closest.value
                    }
                }
                return result
            }
            21 -> {
                val annotation = p1 as a7.a_2
                val owner = b as W6.d_2
                return U6.c_2.b(owner.a, annotation, owner.c)
            }
            22 -> {
                val typeParameter = p1 as R6.E_2
                val owner = b as W6.f_2
                // A type parameter not found in owner.d gives null.
                val number = owner.d[typeParameter] as Int?
                if (number != null) {
                    val intValue = number.toInt()
                    val context = owner.a
                    val components = context.b as W6.a_2
                    val lazy = context.d as j6.d_2
                    val childContext = s.j_2(components, owner, lazy)
                    val containing = owner.b
                    val annotatedContext = p6.f_2.n(childContext, containing.m())
                    // The index is offset by owner.c, so owner.c = 2 and number 1 give index 3.
                    val index = owner.c + intValue
                    return X6.K_2(annotatedContext, typeParameter, index, containing)
                }
                return null
            }
            23 -> {
                val member = p1 as R6.z_2
                // Members rejected by b's filter are excluded before the interface check.
                if (!((b as X6.a_2).b.invoke(member) as Boolean)) {
                    return false
                }
                val declaringClass = (member.a() as Method).declaringClass
                // Inside interfaces, toString() and hashCode() with no parameters, and equals
                // taking a single java.lang.Object, are excluded. Every other member is kept.
                if (declaringClass.isInterface) {
                    // Object methods redeclared in an interface are skipped
                    val isObjectMethod: Boolean = when (member.b().b()) {
                        "toString" -> member.f().isEmpty()
                        "hashCode" -> member.f().isEmpty()
                        "equals" -> {
                            val parameter = member.f().singleOrNull() as R6.F_2?
                            val type = parameter?.a as? a7.i_2
                            val classifier = (type as R6.s_2?)?.b
                            classifier is a7.g_2 &&
                                (classifier as R6.q_2).b().b() == "java.lang.Object"
                        }
                        else -> false
                    }
                    if (isObjectMethod) {
                        return false
                    }
                }
                return true
            }
            24 -> {
                val owner = b as X6.i_2
                return X6.o_2(owner.v, owner, owner.t, owner.u != null, owner.C)
            }
            25 -> {
                val builder = p1 as b7.o_2
                val name = "java/util/" + "Spliterator"
                val qualifiers = arrayOf<b7.c_2>(b7.i_2.b, b7.i_2.b)
                builder.b(name, *qualifiers)
                return Unit
            }
            26 -> {
                val descriptor = p1 as L6.d_2
                return ((descriptor as L6.b_2).D0().get((b as O6.b0_2).f) as O6.c0_2).b()
            }
            27 -> {
                val kotlinClass = p1 as c7.E_2
                val owner = b as c7.f_2
                val map = HashMap<Any?, Any?>()
                val map1 = HashMap<Any?, Any?>()
                val map2 = HashMap<Any?, Any?>()
                val visitor = c7.d_2(owner, map, map1)
                val klass = (kotlinClass as Q6.c_2).a
                for (method in klass.declaredMethods) {
                    val name = j7.g_2.e(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(R6.d_2.b(parameterType))
                    }
                    val desc = builder.append(")").append(R6.d_2.b(method.returnType)).toString()
                    val methodVisitor = visitor.a(name, desc)
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                        val classId = R6.d_2.a(annotationClass)
                        val source = Q6.a_2(annotation)
                        val argumentVisitor = methodVisitor.c.a.q(classId, source, methodVisitor.b)
                        if (argumentVisitor != null) {
                            Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                            val argumentVisitor = methodVisitor.c(index, R6.d_2.a(annotationClass), Q6.a_2(annotation))
                            if (argumentVisitor != null) {
                                Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    methodVisitor.a()
                }
                for (constructor in klass.declaredConstructors) {
                    val name = j7.i_2.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(R6.d_2.b(parameterType))
                    }
                    // Constructors always end in ")V". The name comes from j7.i_2.e rather than
                    // the reflected name.
                    val desc = builder.append(")V").toString()
                    val methodVisitor = visitor.a(name, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                        val classId = R6.d_2.a(annotationClass)
                        val source = Q6.a_2(annotation)
                        val argumentVisitor = methodVisitor.c.a.q(classId, source, methodVisitor.b)
                        if (argumentVisitor != null) {
                            Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                                val argumentVisitor = methodVisitor.c(index + offset, R6.d_2.a(annotationClass), Q6.a_2(annotation))
                                if (argumentVisitor != null) {
                                    Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.a()
                }
                for (field in klass.declaredFields) {
                    val name = j7.g_2.e(field.name)
                    val desc = R6.d_2.b(field.type)
                    val signature = J6.m_2.g(name.b(), desc)
                    val list = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass = p6.f_2.s(p6.f_2.r(annotation))
                        val classId = R6.d_2.a(annotationClass)
                        val source = Q6.a_2(annotation)
                        val argumentVisitor = visitor.a.q(classId, source, list)
                        if (argumentVisitor != null) {
                            Y1.j_2.y(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    // A field is recorded only when it has at least one annotation.
                    if (!list.isEmpty()) {
                        visitor.b.put(signature, list)
                    }
                }
                return c7.j_2(map, map1, map2)
            }
            28 -> {
                (b as H7.h_2).add(p1!!)
                return Unit
            }
            else -> {
                return b(p1 as L6.D_2)
            }
        }
    }
}
