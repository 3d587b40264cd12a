/*
 * Drives the company screen from observed values. Each instance is an observer function that casts
 * its untyped value to the type its kind expects, then writes the result into the activity's
 * binding and adapters. The company update fills the banner, name, description, rating, status
 * chip and a list of badges. The items update feeds the product list and rebuilds the store tabs,
 * linking them to that list through a TabbedListMediator that the instance keeps between calls. A
 * value of another type fails its cast with an exception.
 */
package app.listeners

import app.menu.adapters.BadgeAdapter
import app.menu.adapters.ListItem
import app.menu.adapters.StoreListItem
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.CompanyCategory
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.Produto
import br.com.ralsano.pedemenuapp.models.PromocaoTipo
import br.com.ralsano.pedemenuapp.models.Resource
import br.com.ralsano.pedemenuapp.models.TagView
import br.com.ralsano.pedemenuapp.models.UserProfile
import br.com.ralsano.pedemenuapp.views.EmpresaActivity
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.ahmadhamwi.tabsync.TabbedListMediator
import com.google.android.material.color.MaterialColors
import app.ui.ErrorUtils
import app.util.CardUtils
import state.AppState

/**
 * The company screen's observers in one class, chosen by kind: 0 the signed-in user, 1 the company,
 * 2 the load state, 3 the menu items, any other value a tapped product.
 */
class EmpresaUiUpdater(private val activity: EmpresaActivity, private val kind: Int) : (Any?) -> Unit {
    /**
     * Kept across updateItems calls so the previous mediator can be detached before the tabs are
     * rebuilt. It is null until a list with at least one store header arrives, and again whenever
     * the newest list has none.
     */
    private var mediator: TabbedListMediator? = null

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> updateUser(data)
            1 -> updateCompany(data)
            2 -> updateState(data)
            3 -> updateItems(data)
            else -> openProduct(data)
        }
    }

    // Updates the favourite button for the signed-in user
    private fun updateUser(data: Any?) {
        // animationPlaying takes three values: true when the current catalog id is among the
        // user's favourite companies, false when it is not, and null when nobody is signed in.
        val usuario = data as UserProfile?

        activity.animationPlaying = if (usuario != null) {
            usuario.favoriteCompanies.contains(activity.empresaViewModel.catalog.value?.id)
        } else {
            null
        }

        // When signed out, the favourite controls become INVISIBLE rather than GONE, so they keep
        // their space in the layout.
        val isEnabled = usuario != null
        activity.binding.linearLayout.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        activity.binding.lottieAnimation.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE

        activity.updateLoadingAnimation(false)
    }

    private fun updateCompany(data: Any?) {
        val empresa = data as Company?

        if (empresa != null) {

            activity.empresaViewModel.loadCompany(empresa)

            // --- BANNER ---
            Picasso.get()
                .load(empresa.bannerUrl)
                .fit()
                .centerCrop(Gravity.CENTER)
                .into(activity.binding.bannerImage)

            // --- NOME ---
            activity.binding.textNomeFantasia.text = empresa.nomeFantasia
            val descricao =empresa.descricao
            if (!descricao.isNullOrBlank()) {
                activity.binding.textDescricao.visibility = View.VISIBLE
                activity.binding.textDescricao.text = empresa.descricao
            } else {
                activity.binding.textDescricao.visibility = View.GONE
            }
            // --- AVALIAÇÕES ---
            val numComentarios = empresa.numRatings ?: 0
            // A null numRatings counts as zero, which gives the no-reviews text and an empty bar.
            // For example, 3 ratings with avgRating 4.5 show the average through
            // CardUtils.formatDecimal, a 4.5 star bar and the plural text chosen for 3.
            if (numComentarios > 0) {
                activity.binding.textRating.visibility = View.VISIBLE
                activity.binding.textRating.text = CardUtils.formatDecimal(1, empresa.avgRating?.toDouble() ?: 0.0)
                activity.binding.ratingBar.rating = empresa.avgRating ?: 0.0f
                activity.binding.textNumRatings.text =
                    activity.resources.getQuantityString(R.plurals.text_numero_comentario, numComentarios, numComentarios)
            } else {
                activity.binding.textRating.visibility = View.INVISIBLE
                activity.binding.ratingBar.rating = 0f
                activity.binding.textNumRatings.setText(R.string.text_no_reviews)
                activity.binding.textNumRatings.alpha = 1.0f
            }

            // --- TAGS ---
            val regras: MutableList<TagView> = ArrayList()
            // Badges are added in the order of the checks below and submitted once, so the list
            // keeps that order. Only the normal and gratis delivery types add a badge; any other
            // type adds none.
            empresa.entrega?.let {
                when (it.tipo) {
                    PromocaoTipo.normal -> regras.add(
                        TagView(
                            activity,
                            activity.getString(R.string.entrega_taxa, (CardUtils.formatDecimal(2, it.valor ?: 0.0))),
                            R.drawable.promopom
                        )
                    )

                    PromocaoTipo.gratis -> {
                        // A missing or zero minimum means unconditional free delivery. A minimum
                        // of 30.0 gives the limited free-delivery text with 30.0 formatted
                        // instead.
                        val texto = if ((it.valorMinimoEntregaGratis ?: 0.0) == 0.0) {
                            activity.getString(R.string.entrega_gratis)
                        } else {
                            val valor =
                                CardUtils.formatDecimal(2, (it.valorMinimoEntregaGratis ?: 0.0))
                            activity.getString(R.string.text_entrega_gratis_limite, valor)
                        }
                        regras.add(TagView(
                            activity, texto, R.drawable.promopom,
                            ContextCompat.getColor(activity, R.color.colorPrimary),
                            ContextCompat.getColor(activity, R.color.colorPrimary)))
                    }

                    else -> {}
                }
            }

            if (empresa.tags?.contains("PROMOPOM") == true) {
                regras.add(TagView(
                    activity, activity.getString(R.string.promo_pom),
                    R.drawable.pom_blue,
                    MaterialColors.getColor(activity, R.attr.pomBlueDark, Color.BLACK),
                    MaterialColors.getColor(activity, R.attr.pomBlueDark, Color.BLACK)))
            }

            if (empresa.pagamentoOnline?.isEnabled == true) {
                regras.add(
                    TagView(activity, activity.getString(R.string.pagamento_online), R.drawable.online)
                )
            }

            if (empresa.pagamentoOnline?.pixEnabled == true) {
                regras.add(TagView(activity,
                    activity.getString(R.string.pix),
                    R.drawable.pix
                ))
            }

            if (empresa.tags?.contains("BURITI") == true) {
                regras.add(
                    TagView(activity, activity.getString(R.string.buriti_shopping), R.drawable.entendimento)
                )
            }

            // The minimum-order badge needs delivery info and a non-zero minimum, with a null
            // minimum counting as zero.
            if (empresa.entrega != null && (empresa.entrega?.valorMinimoPedido ?: 0.0) != 0.0) {
                val valorMinimo = activity.getString(
                    R.string.text_pedido_minimo,
                    CardUtils.formatDecimal(
                        2, (empresa.entrega?.valorMinimoPedido
                            ?: 0.0)))
                regras.add(
                    TagView(activity, valorMinimo, R.drawable.minimo)
                )
            }

            // The delivery-time badge needs only a positive tempoMaximo, since tempoMinimo is not
            // checked; for example, 0 and 40 still give a badge showing both values.
            val tr = empresa.tempoEntrega
            val regra: String?
            if (tr != null && tr.tempoMaximo > 0) {
                regra = activity.getString(R.string.tempo_estimado, tr.tempoMinimo, tr.tempoMaximo)
                regras.add(
                    TagView(activity, regra, R.drawable.estimativa)
                )
            }

            // A positive distance adds a badge whose text is distanceDescription, or an empty
            // string when that is null.
            if (empresa.distance != null && empresa.distance!!.toFloat() > 0) {
                val distance = empresa.distanceDescription ?: ""
                regras.add(
                    TagView(activity, distance, R.drawable.clock)
                )
            }

            (activity.binding.categoriesRecycler.adapter as BadgeAdapter).submitList(regras)

            // STATUS
            when (empresa.categoria) {
                // Any category other than these three, null included, leaves the chip with
                // whatever text and colour an earlier update set.
                CompanyCategory.ABERTA -> {
                    activity.binding.chipStatus.setText(R.string.text_aberto)
                    val cor =
                        ContextCompat.getColorStateList(activity, R.color.colorPrimary)
                    activity.binding.chipStatus.setChipBackgroundColor(cor)
                }

                CompanyCategory.EM_BREVE -> {
                    activity.binding.chipStatus.setText(R.string.text_em_breve)
                    val cor = ContextCompat
                        .getColorStateList(activity, R.color.shimmer_background)
                    activity.binding.chipStatus.setChipBackgroundColor(cor)
                }

                CompanyCategory.FECHADA -> {
                    activity.binding.chipStatus.setText(R.string.text_fechado)
                    val cor =
                        ContextCompat.getColorStateList(activity, R.color.shimmer_highlight)
                    activity.binding.chipStatus.setChipBackgroundColor(cor)
                }

                else -> {

                }
            }

            // The cart button follows whether the current order has items
            val itens = AppState.cart?.itens?.isNotEmpty() == true
            // A null cart or a null item list counts as empty.
            activity.setViewFlipperChild(itens)
        } else {
            // A null company is logged and the screen uses the same visibility call as the ERROR
            // load state.
            ErrorUtils.log("Empresa nula")
            activity.updateContentVisibility(false, true)
        }
    }

    private fun updateState(data: Any?) {
        // Each of the three handled statuses maps to one updateContentVisibility pair, and only
        // ERROR records the exception; any other status changes nothing.
        val result = data as Resource
        when (result.status) {
            LoadState.LOADING -> activity.updateContentVisibility(true, false)
            LoadState.SUCCESS -> activity.updateContentVisibility(false, false)
            LoadState.ERROR -> {
                activity.updateContentVisibility(false, true)
                ErrorUtils.recordException(null, result.exception)
            }

            else -> {

            }
        }
    }

    private fun updateItems(data: Any?) {
        val listItems = data as List<ListItem>
        activity.productAdapter.submitList(listItems)

        // indexLines holds the list positions of the store headers, one per tab and in the same
        // order, and the mediator uses it to map tabs to positions. For example, headers at 0 and
        // 5 give two tabs that point at 0 and 5.
        val indexLines = ArrayList<Int>()
        // The old mediator is detached and the tabs cleared before rebuilding, so the previous
        // list's links cannot act on the new tabs.
        mediator?.detach()
        mediator = null
        activity.binding.tabLayout.removeAllTabs()
        listItems.forEachIndexed { index, element ->
            when (element) {
                is StoreListItem -> {
                    val tabLayout = activity.binding.tabLayout
                    tabLayout.addTab(tabLayout.newTab().setText(element.store.nome))
                    indexLines.add(index)
                }
                else -> {

                }
            }
        }

        // With no store headers, no mediator is attached and the tab layout stays empty.
        if (indexLines.isNotEmpty()) {
            val recyclerView: RecyclerView = activity.binding.recyclerView
            val tabLayout: TabLayout = activity.binding.tabLayout
            // Scrolling the list selects its tab, and a tab click scrolls the list
            mediator = TabbedListMediator(recyclerView, tabLayout, indexLines).also { it.attach() }
        }
    }

    private fun openProduct(data: Any?) {
        // This is the path for every kind outside 0 to 3, so its value must be a Produto.
        val resource = data as Produto
        activity.handleProductClick(activity.binding.root, resource)
    }
}
