/*
 * Displays a company's product catalog. The company passed in the intent under "empresa" is
 * written into the catalog view model. The payment state, catalog, company and product LiveData
 * are then observed, and each one feeds an EmpresaUiUpdater built with its own index. Product taps
 * arrive through onItemClick and either open the add-to-cart screen or show an indefinite
 * Snackbar. The public mutable fields (infoVisible, queryText, animationPlaying, lastAction) are
 * only read here, and only infoVisible and animationPlaying are read.
 */
package br.com.ralsano.pedemenuapp.views

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.appcompat.app.AppCompatActivity
import br.com.ralsano.pedemenuapp.R
import app.menu.adapters.BadgeAdapter
import app.menu.adapters.IconItemDiffCallback
import app.menu.adapters.PurchaseItemAdapter
import br.com.ralsano.pedemenuapp.models.CompanyCategory
import br.com.ralsano.pedemenuapp.models.CompanyStatus
import br.com.ralsano.pedemenuapp.models.Produto
import backpress.BackPressedHandler
import com.google.android.material.snackbar.Snackbar
import app.search.QueryTextListener
import databinding.EmpresaActivityBinding
import interfaces.ProductClickListener
import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import app.listeners.CompanyAppBarListener
import app.listeners.EmpresaClickListener
import app.listeners.EmpresaResultCallback
import app.listeners.EmpresaUiUpdater
import state.AppState
import app.checkout.PaymentViewModel
import app.checkout.ProductCatalogViewModel

class EmpresaActivity : AppCompatActivity(), ProductClickListener {

    companion object {
        /**
         * Sets the enabled flag on the view and, for a ViewGroup, on every descendant,
         * depth-first. A container such as the search widget therefore blocks input in all its
         * children, not just itself.
         */
        fun setEnabledRecursive(view: View, enabled: Boolean) {
            view.isEnabled = enabled
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    setEnabledRecursive(view.getChildAt(i), enabled)
                }
            }
        }

        /**
         * NFD splits an accented letter into its base letter plus a combining mark, and then every
         * non-ASCII character is deleted and the result trimmed. For example, " Café " becomes
         * "Cafe" and null gives an empty string. Non-ASCII characters that have no ASCII base are
         * dropped entirely.
         */
        fun removeAccents(input: String?): String {
            val normalized = Normalizer.normalize(input.orEmpty(), Normalizer.Form.NFD)
            val pattern = Pattern.compile("[^\\p{ASCII}]")
            return pattern.matcher(normalized).replaceAll("").trim()
        }
    }

    lateinit var binding: EmpresaActivityBinding
    val paymentViewModel: PaymentViewModel by viewModels()
    val empresaViewModel: ProductCatalogViewModel by viewModels()
    lateinit var productAdapter: PurchaseItemAdapter

    var infoVisible = false
    var queryText: String? = null
    var animationPlaying: Boolean? = null
    var lastAction: Job? = null

    /**
     * Result launchers must be registered before the activity reaches STARTED, so they are created
     * as field initializers. Each callback gets a distinct index.
     */
    val addProdutoResult = registerForActivityResult(StartActivityForResult(), EmpresaResultCallback(this, 0))

    val infoEmpresaResult = registerForActivityResult(StartActivityForResult(), EmpresaResultCallback(this, 1))

    override fun onItemClick(view: View, position: Int, item: Parcelable?) {
        // The item is cast to Produto?, so any other Parcelable type passed here throws
        // ClassCastException.
        handleProductClick(view, item as Produto?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmpresaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.categoriesRecycler.adapter = BadgeAdapter(IconItemDiffCallback.INSTANCE)
        productAdapter = PurchaseItemAdapter(EmpresaUiUpdater(this, 4))
        binding.recyclerView.adapter = productAdapter
        // The index selects which action each listener performs
        binding.fab.setOnClickListener(EmpresaClickListener(this, 0))
        binding.linearLayout.setOnClickListener(EmpresaClickListener(this, 1))
        binding.infoLayout.setOnClickListener(EmpresaClickListener(this, 2))
        binding.iconImage.setOnClickListener(EmpresaClickListener(this, 3))
        binding.addButton.setOnClickListener(EmpresaClickListener(this, 4))

        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 1))

        binding.searchProduto.setOnQueryTextListener(QueryTextListener(this, 0))

        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        paymentViewModel.state.observe(this, Observer(EmpresaUiUpdater(this, 0)))
        paymentViewModel.refresh()

        // The company is stored in the catalog before the observers are attached and refresh runs,
        // so the first observed value and loadCompany below already see it.
        intent?.getParcelableExtra<br.com.ralsano.pedemenuapp.models.Company>("empresa")?.also { empresa ->
            (empresaViewModel.catalog::setValue)(empresa)
        }
        empresaViewModel.catalog.observe(this, Observer(EmpresaUiUpdater(this, 1)))
        empresaViewModel.refresh()
        // loadCompany runs only if the catalog already holds a company, such as the one from the
        // intent extra.
        empresaViewModel.catalog.value?.also { empresaViewModel.loadCompany(it) }
        empresaViewModel.companyLiveData.observe(this, Observer(EmpresaUiUpdater(this, 2)))
        empresaViewModel.productsLiveData.observe(this, Observer<Any?>(EmpresaUiUpdater(this, 3)))
        binding.appBar.addOnOffsetChangedListener(CompanyAppBarListener(this))
    }

    /**
     * An empty result hides the list and the search box and shows the error view. Loading shows
     * the spinner and disables the whole search widget. With isLoading=true and isEmpty=false, the
     * list and search are visible but the search cannot be used.
     */
    fun updateContentVisibility(isLoading: Boolean, isEmpty: Boolean) {
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.clError.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.cpLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.searchProduto.visibility = if (isEmpty) View.GONE else View.VISIBLE
        setEnabledRecursive(binding.searchProduto, !isLoading)
    }

    fun handleProductClick(view: View, produto: Produto?) {
        empresaViewModel.catalog.value?.also { empresa ->
            val abertas = empresaViewModel.catalog.value?.categoria == CompanyCategory.ABERTA
            // A company whose category is not ABERTA, or a null product, shows a Snackbar with
            // indefinite duration (-2) instead of opening the cart screen. The message depends on
            // whether the company status is PRONTO.
            if (!abertas || produto == null) {
                val msg = if (CompanyStatus.PRONTO == empresa.status) {
                    R.string.CarrinhoTemProdutosForaAreaEnviada
                } else {
                    R.string.EstacaoFechadaText
                }
                Snackbar.make(binding.root, binding.root.resources.getText(msg), -2).show()
                return
            }

            // Copies the promotional quantity already in the shared cart into the product before
            // passing it on, using 0 when there is no cart. Products without a promotion skip this
            // step.
            produto.promocao?.quantidadeCarrinho = AppState.cart?.getQuantidadePromocional(produto) ?: 0
            Intent(this, AddProdutoNoCarrinhoActivity::class.java).apply {
                putExtra("produto", produto)
                putExtra("empresa", empresa)
            }.also {
                // Launched through addProdutoResult, so the result reaches the callback created
                // with index 0.
                addProdutoResult.launch(it)
            }
        }
    }

    // Extends or shrinks the floating action button
    fun setViewFlipperChild(showMain: Boolean) {
        if (showMain) binding.fab.extend() else binding.fab.shrink()
    }

    /**
     * Only when animationPlaying is true does loading start playback. When it is true and not
     * loading, the animation jumps to its last frame. When it is false or null, it resets to the
     * first frame whatever isLoading is.
     */
    fun updateLoadingAnimation(isLoading: Boolean) {
        when (animationPlaying) {
            true -> if (isLoading) binding.lottieAnimation.playAnimation()
            else binding.lottieAnimation.progress = 1f

            false, null -> binding.lottieAnimation.progress = 0f
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empresa, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_info -> {
                // If no company is loaded, nothing opens but the click is still consumed. This
                // launch does not go through infoEmpresaResult, so no result comes back.
                empresaViewModel.catalog.value?.also { empresa ->
                    Intent(this, InfoEmpresaActivity::class.java).apply {
                        putExtra("empresa", empresa)
                        putExtra("show_rating_page", false)
                    }.also { startActivity(it) }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The item follows infoVisible only when the menu is prepared again, so changing the field
        // alone does not update a menu that is already shown.
        menu.findItem(R.id.action_info)?.isVisible = infoVisible
        return super.onPrepareOptionsMenu(menu)
    }
}
