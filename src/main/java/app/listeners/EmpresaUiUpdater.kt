package app.listeners

import app.menu.adapters.ListItem
import app.menu.adapters.StoreListItem
import adapters.TagAdapter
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
import br.com.ralsano.pedemenuapp.models.Order
import tabs.RecyclerTabMediator
import app.ui.ErrorUtils
import utils.formatDecimal
import utils.getColorCompat
import utils.getThemeColor
import utils.isNullOrZero

// Actualiza la UI según el usuario
class EmpresaUiUpdater(private val activity: EmpresaActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // A non-null value that is not a UserProfile throws ClassCastException.
        val usuario = data as UserProfile?

        activity.playAnimation = if (usuario != null) {
            usuario.favoriteCompanies.contains(activity.empresaViewModel.empresa.value?.id)
        } else {
            null
        }

        val isEnabled = usuario != null
        // INVISIBLE rather than GONE keeps the button's space in the layout, so signing in or out
        // doesn't shift the header.
        activity.bind.favoriteButton.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        activity.bind.favoriteIcon.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE

        activity.updateLoadingAnimation(false)
    }
}
class CompanyUiUpdater(private val activity: EmpresaActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val empresa = data as Company?

        if (empresa != null) {

            activity.empresaViewModel.updateEmpresa(empresa)

            // --- BANNER ---
            Picasso.get()
                .load(empresa.bannerUrl)
                .fit()
                .centerCrop(Gravity.CENTER)
                .into(activity.bind.bannerImage)

            // --- NOMBRE ---
            activity.bind.textNomeFantasia.text = empresa.nomeFantasia
            val descricao =empresa.descricao
            if (!descricao.isNullOrBlank()) {
                activity.bind.textDescricao.visibility = View.VISIBLE
                activity.bind.textDescricao.text = empresa.descricao
            } else {
                activity.bind.textDescricao.visibility = View.GONE
            }
            // --- RATING Y COMENTARIOS ---
            val numComentarios = empresa.numRatings ?: 0
            // The average is shown only when at least one rating exists. A null numRatings counts
            // as zero, and a null avgRating shows as 0.
            if (numComentarios > 0) {
                activity.bind.textRating.visibility = View.VISIBLE
                activity.bind.textRating.text = formatDecimal(1, empresa.avgRating?.toDouble() ?: 0.0)
                activity.bind.ratingBar.rating = empresa.avgRating ?: 0.0f
                activity.bind.textNumRatings.text =
                    activity.resources.getQuantityString(R.plurals.text_numero_comentario, numComentarios, numComentarios)
            } else {
                // INVISIBLE keeps the rating text's space so the row doesn't reflow.
                activity.bind.textRating.visibility = View.INVISIBLE
                activity.bind.ratingBar.rating = 0f
                activity.bind.textNumRatings.setText(R.string.text_no_reviews)
                // Alpha is always reset to full opacity here, whatever value the view had before.
                activity.bind.textNumRatings.alpha = 1.0f
            }

            // --- TAGS ---
            val regras: MutableList<TagView> = ArrayList()
            empresa.entrega?.let {
                when (it.tipo) {
                    PromocaoTipo.TAXA -> regras.add(
                        TagView(
                            activity,
                            activity.getString(R.string.entrega_taxa, (formatDecimal(2, it.valor ?: 0.0))),
                            R.drawable.promopom
                        )
                    )

                    PromocaoTipo.ENTREGA_GRATIS -> {
                        // A null or zero threshold means delivery is free unconditionally.
                        // Otherwise the minimum order for free delivery is shown.
                        val texto = if (it.valorMinimoEntregaGratis.isNullOrZero()) {
                            activity.getString(R.string.entrega_gratis)
                        } else {
                            val valor =
                                formatDecimal(2, (it.valorMinimoEntregaGratis ?: 0.0))
                            activity.getString(R.string.text_entrega_gratis_limite, valor)
                        }
                        regras.add(TagView(
                            activity, texto, R.drawable.promopom,
                            activity.getColorCompat(R.color.colorPrimary),
                            activity.getColorCompat(R.color.colorPrimary)))
                    }

                    else -> {}
                }
            }

            if (empresa.tags?.contains("PROMOPOM") == true) {
                regras.add(TagView(
                    activity, activity.getString(R.string.promo_pom),
                    R.drawable.pom_blue,
                    activity.getThemeColor(R.attr.pomBlueDark),
                    activity.getThemeColor(R.attr.pomBlueDark)))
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

            // The minimum-order tag is added only when the company has delivery settings and a
            // non-zero minimum.
            if (empresa.entrega != null && !empresa.entrega?.valorMinimoPedido.isNullOrZero()) {
                val valorMinimo = activity.getString(
                    R.string.text_pedido_minimo,
                    formatDecimal(
                        2, (empresa.entrega?.valorMinimoPedido
                            ?: 0.0)))
                regras.add(
                    TagView(activity, valorMinimo, R.drawable.minimo)
                )
            }

            val tr = empresa.tempoEntrega
            val regra: String?
            if (tr != null && tr.tempoMaximo > 0) {
                regra = activity.getString(R.string.tempo_estimado, tr.tempoMinimo, tr.tempoMaximo)
                regras.add(
                    TagView(activity, regra, R.drawable.estimativa)
                )
            }

            if (empresa.distance != null && empresa.distance!!.toFloat() > 0) {
                // A null description still adds the tag, with empty text.
                val distance = empresa.distanceDescription ?: ""
                regras.add(
                    TagView(activity, distance, R.drawable.clock)
                )
            }

            (activity.bind.tagsRecyclerView.adapter as TagAdapter).q(regras)

            // STATUS
            when (empresa.categoria) {
                CompanyCategory.ABERTA -> {
                    activity.bind.chipStatus.setText(R.string.text_aberto)
                    val cor =
                        ContextCompat.getColorStateList(activity, R.color.colorPrimary)
                    activity.bind.chipStatus.setChipBackgroundColor(cor)
                }

                CompanyCategory.EM_BREVE -> {
                    activity.bind.chipStatus.setText(R.string.text_em_breve)
                    val cor = ContextCompat
                        .getColorStateList(activity, R.color.shimmer_background)
                    activity.bind.chipStatus.setChipBackgroundColor(cor)
                }

                CompanyCategory.FECHADA -> {
                    activity.bind.chipStatus.setText(R.string.text_fechado)
                    val cor =
                        ContextCompat.getColorStateList(activity, R.color.shimmer_highlight)
                    activity.bind.chipStatus.setChipBackgroundColor(cor)
                }

                else -> {

                }
            }

            // Actualizamos según haya itens en el pedido actual
            val itens = Order.current?.itens?.isNotEmpty() == true
            // This is false when there is no current order, its itens is null, or the list is
            // empty.
            activity.setViewFlipperChild(itens)
        } else {
            ErrorUtils.log("Empresa nula")
            // A null company switches the screen to its error state instead of leaving stale
            // content.
            activity.updateContentVisibility(loading = false, error = true)
        }
    }
}

class StorageUiUpdater(private val activity: EmpresaActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // data must be a non-null Resource. Null or any other type throws.
        val result = data as Resource<*>
        when (result.status) {
            // The arguments are (loading, error), in the same order as the named call used for a
            // null company.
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
}

class ItemListUiUpdater(private val activity: EmpresaActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val listItems = data as List<ListItem>
        activity.productAdapter?.q(listItems)

        val indexLines = ArrayList<Int>()
        // Tabs are rebuilt on every update. Tab i maps to indexLines[i], the list position of the
        // i-th StoreListItem. For items [Store, Product, Product, Store], indexLines is [0, 3].
        activity.bind.tabLayout.removeAllTabs()
        listItems.forEachIndexed { index, element ->
            when (element) {
                is StoreListItem -> {
                    val tabLayout = activity.bind.tabLayout
                    tabLayout.addTab(tabLayout.newTab().setText(element.store.nome))
                    indexLines.add(index)
                }
                else -> {

                }
            }
        }

        // Without any StoreListItem no mediator is attached, and the tab layout stays empty.
        if (indexLines.isNotEmpty()) {
            val recyclerView: RecyclerView = activity.bind.recyclerView
            val tabLayout: TabLayout = activity.bind.tabLayout
            val tabMediator = RecyclerTabMediator(recyclerView, tabLayout, indexLines)
            // These checks run after the mediator is built but before any listener is registered.
            // A failure therefore leaves the views without mediator listeners.
            if (recyclerView.adapter == null) {
                throw RuntimeException("Cannot attach with no Adapter provided to RecyclerView")
            }
            if (tabLayout.tabCount == 0) {
                throw RuntimeException("Cannot attach with no tabs provided to TabLayout")
            }
            if (tabMediator.indices.size > tabLayout.tabCount) {
                throw RuntimeException("Cannot attach using more indices than the available tabs")
            }
            // Escucha los clics en cada pestaña
            val tabClickHelper = tabMediator.tabClickHelper
            tabClickHelper.listeners.add { position: Int -> tabMediator.scrollToPosition(position) }
            // Each tab view's own click handler is replaced so clicks go through tabClickHelper.
            // Capturing i ties each handler to its tab's index.
            for (i in 0 until tabClickHelper.tabLayout.tabCount) {
                // i stays below tabCount, so getTabAt returns a tab here.
                val tab = tabClickHelper.tabLayout.getTabAt(i)!!
                tab.view.setOnClickListener { tabClickHelper.onTabClicked(i) }
            }
            tabLayout.addOnTabSelectedListener(tabMediator.onTabSelectedListener)
            recyclerView.addOnScrollListener(tabMediator.onScrollListener)
        }
    }
}

class ProductUiUpdater(private val activity: EmpresaActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // A value that is not a Produto throws ClassCastException before the dialog opens.
        val resource = data as Produto
        activity.showProdutoDialog(activity.bind.root, resource)
    }
}
