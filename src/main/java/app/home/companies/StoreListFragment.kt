/*
 * Shows a searchable, chip-filtered list of companies with a shimmer placeholder, a
 * remote-configured banner, pull-to-refresh and a second list of orders, all driven by four
 * activity-scoped view models. onCreateView builds the binding by hand and registers numbered
 * listener and observer objects that call back into the public methods here. Those callbacks feed
 * filterAndSubmitList, which narrows the company list by search text and selected tags, puts
 * companies without an order ahead of those with one, and hands the result to the adapter's
 * builder. showLoading and hideLoading bracket each refresh, and swipe and search stay disabled
 * until the first hideLoading.
 */
package app.home.companies

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.actions.FragmentAction
import app.menu.adapters.CompanyListBuilder
import app.menu.adapters.DeliveryPromoType
import app.menu.adapters.ListItemAdapter
import app.menu.adapters.OrderAdapter
import app.menu.adapters.OrderStatusDiffCallback
import app.callbacks.DelegatingListener
import app.databinding.StoreListBinding
import app.search.QueryTextListener
import app.sorting.KindComparator
import app.util.CardUtils
import app.listeners.DialogClickListener2
import app.listeners.ObserverFunctionAdapter
import app.search.SearchMatcher
import app.tasks.FragmentCallback
import app.ui.holders.ActionClickListener2
import app.ui.ErrorUtils
import app.ui.RemoteConfigHelper
import app.ui.RemoteConfigKey
import app.checkout.ActiveOrdersViewModel
import app.checkout.CartViewModel
import app.checkout.PaymentViewModel
import app.checkout.ShippingViewModel

import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.PromocaoTipo
import settings.PreferenceStore

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import java.text.Normalizer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreListFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every method reaches views through
     * binding?.let, so calls that arrive after the view is gone leave the views alone.
     */
    @JvmField
    var binding: StoreListBinding? = null

    /**
     * All four view models are activity-scoped, so their state outlives this fragment's view and
     * is shared with other fragments of the same activity.
     */
    val listViewModel: ActiveOrdersViewModel by activityViewModels()

    val storeViewModel: CartViewModel by activityViewModels()

    val addressViewModel by activityViewModels<PaymentViewModel>()

    val bannerViewModel: ShippingViewModel by activityViewModels()

    /**
     * bannerJob holds the lazily started job made by updateBannerJob; assigning a new job or null
     * drops the old reference without cancelling it.
     */
    var loadJob: Job? = null
    @JvmField
    var bannerJob: Job? = null
    /**
     * Read by filterAndSubmitList; null or blank means no text filter.
     */
    var searchQuery: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_banner_container, container, false)

        // Fails like a generated view binding when a required child view is missing
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(inflate, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))

        // Each lookup throws at once if the layout lacks that id, before any listener is attached.
        val appBarLayout = requireChild<AppBarLayout>(R.id.appBarLayout)
        val bannerImageView = requireChild<ShapeableImageView>(R.id.bannerImageView)
        val chip = requireChild<Chip>(R.id.chip)
        val chip2 = requireChild<Chip>(R.id.chip2)
        val chip3 = requireChild<Chip>(R.id.chip3)
        val chip4 = requireChild<Chip>(R.id.chip4)
        val collapsingToolbar = requireChild<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        val chipGroup = requireChild<ChipGroup>(R.id.chipGroup)
        val searchCard = requireChild<MaterialCardView>(R.id.searchCard)
        val grpHide = requireChild<Group>(R.id.grpHide)
        val recyclerView1 = requireChild<RecyclerView>(R.id.recyclerView1)
        val rvOrders = requireChild<RecyclerView>(R.id.rvOrders)
        val scrollView = requireChild<HorizontalScrollView>(R.id.scroll)
        val searchView = requireChild<SearchView>(R.id.searchView)
        val shimmerFrameLayout = requireChild<ShimmerFrameLayout>(R.id.shimmer)
        val swipeRefreshLayout = requireChild<SwipeRefreshLayout>(R.id.swipe)
        val toolbarTitle = requireChild<MaterialTextView>(R.id.toolbarTitle)

        binding = StoreListBinding(
            inflate as CoordinatorLayout,
            appBarLayout, bannerImageView,
            chip, chip2, chip3, chip4,
            collapsingToolbar, chipGroup,
            searchCard, grpHide,
            recyclerView1,rvOrders,
            scrollView, searchView,
            shimmerFrameLayout, swipeRefreshLayout, toolbarTitle,
        )
        // Swipe-to-refresh and the whole search view tree start disabled; hideLoading is what
        // turns both on.
        swipeRefreshLayout.isEnabled = false
        binding?.searchView.setViewTreeEnabled(false)
        // Each chip gets its own listener with a distinct index 0 to 3, so the listener can tell
        // the chips apart.
        binding?.let { bind ->
            bind.chip2.setOnCheckedChangeListener(DeliveryOptionListener(this, 0))
            bind.chip4.setOnCheckedChangeListener(DeliveryOptionListener(this, 1))
            bind.chip3.setOnCheckedChangeListener(DeliveryOptionListener(this, 2))
            bind.chip.setOnCheckedChangeListener(DeliveryOptionListener(this, 3))
        }

        binding?.let { bind ->
            bind.recyclerView1.apply {
                setHasFixedSize(true)
                // Index 6 is the adapter's own callback; the observers below use indices 0 to 5 of
                // the same class.
                adapter = ListItemAdapter(CompanyListObserver(this@StoreListFragment, 6))
            }
            bind.rvOrders.apply {
                setHasFixedSize(true)
                adapter = OrderAdapter(OrderStatusDiffCallback())
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are registered again on the next onCreateView.
        if (activity != null) {
            storeViewModel.status.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(11, CompanyListObserver(this, 0))
            )
            addressViewModel.state.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(11, CompanyListObserver(this, 1))
            )
            bannerViewModel.shippingState.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(11, CompanyListObserver(this, 2))
            )
            storeViewModel.tags.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(11, CompanyListObserver(this, 3))
            )
            listViewModel.ordersState.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(11, CompanyListObserver(this, 4))
            )
            binding?.let { bind ->
                bind.bannerImageView.setOnClickListener(ActionClickListener2(this, 11))
            }
            storeViewModel.loading.observe(viewLifecycleOwner,
                ObserverFunctionAdapter(11, CompanyListObserver(this, 5))
            )
        }
        binding?.let { bind ->
            bind.searchView.setOnQueryTextListener(QueryTextListener(this, 1))
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Only a screen that has already loaded successfully and holds items does a quiet refresh
        // on resume: the banner job reference is cleared and refresh gets false, unlike the true
        // passed by showLoading.
        if (storeViewModel.status.value?.status == LoadState.SUCCESS && storeViewModel.items != null) {
            updateBannerJob(false)
            storeViewModel.refresh(false)
        }
        // Orders are reloaded on every resume for the current address state, even when no company
        // refresh happens.
        listViewModel.loadOrdersFor(addressViewModel.state.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the swipe setup, so the banner's visibility matches the current loading
        // value from the first frame.
        updateBanner()
        binding?.let { bind ->
            bind.swipe.setColorSchemeColors(
                ContextCompat.getColor(bind.root.context, R.color.blue),
                ContextCompat.getColor(bind.root.context, R.color.green),
            )
            // Spinner travels from offset 0 to 50 px.
            bind.swipe.setProgressViewOffset(false, 0, 50)
            bind.swipe.setOnRefreshListener(DelegatingListener(this, 9))
        }

    }

    /**
     * Clears the text, focus and keyboard only when a query is present, but always posts an empty
     * tag set, so calling it also removes every chip filter.
     */
    fun clearSearch() {
        binding?.let { binding ->
            val searchView = binding.searchView
            val query = searchView.query
            if (!query.isNullOrEmpty()) {
                searchView.setQuery(null, false)
                searchView.clearFocus()
                view?.let { rootView ->
                    activity?.let { activity ->
                        CardUtils.hideKeyboard(activity, rootView)
                    }
                }
            }
        }
        storeViewModel.tags.postValue(mutableSetOf<DeliveryPromoType>())
    }

    fun filterAndSubmitList() {
        val query = searchQuery
        // Fast path: with no search text and no selected tags, the unfiltered items list is used
        // as is.
        val selectedFilters = storeViewModel.tags.value as Set<*>?
        val filteredList = if (query.isNullOrBlank() && selectedFilters.isNullOrEmpty()) {
            storeViewModel.items as List<Company>?
        } else {
            (storeViewModel.items as List<Company>?)?.filter { company ->
                val matchesSearch = searchQuery?.let { searchText ->
                    val search = searchText.normalizeForSearch()
                    val matcher = SearchMatcher(search, 1)
                    matcher.invoke(company.nomeFantasia.normalizeForSearch()) || matcher.invoke(company.descricao.normalizeForSearch()) || company.searchTags?.any { matcher.invoke(it.normalizeForSearch()) } == true
                } != false
                // Each tag test passes when its tag is not selected and otherwise demands the
                // matching company attribute, so selected tags combine with AND. Example: tags
                // {ENTREGA_GRATIS, BURITI} keep only companies with free delivery whose tags
                // contain "BURITI".
                val matchesTags =
                    selectedFilters?.contains(DeliveryPromoType.ENTREGA_GRATIS) == false || company.entrega?.tipo == PromocaoTipo.gratis
                val matchespmNoFiltro = selectedFilters?.contains(DeliveryPromoType.PROMO_POM) == false || company.tags != null && "PROMOPOM" in company.tags!!
                val matchesPaymentFlag = selectedFilters?.contains(DeliveryPromoType.PAGAMENTO_ONLINE) == false || company.pagamentoOnline?.isEnabled == true || company.pagamentoOnline?.pixEnabled == true
                val matchesBurity = selectedFilters?.contains(DeliveryPromoType.BURITI) == false || company.tags != null && "BURITI" in company.tags!!

                // A null set makes each contains(...) == false test false, but isNullOrEmpty()
                // short-circuits first, so only the text test applies. With binding null every
                // company is rejected.
                if (matchesSearch && binding != null && (selectedFilters.isNullOrEmpty() || (matchesTags && matchesPaymentFlag && matchespmNoFiltro && matchesBurity))) {
                    true
                } else {
                    false
                }
            }
        }
        // Companies without an order keep their filtered order and come first; those with an order
        // follow, sorted by KindComparator. Example: [A(order), B, C(order)] becomes [B, then A
        // and C in comparator order].
        val orders = filteredList?.filter { it.order != null }?.sortedWith(KindComparator(11))
        val others = filteredList?.filter { it.order == null }
        val result = (others ?: emptyList()) + (orders ?: emptyList())

        val stateRestorer = FragmentAction(this, 13)
        val listItemAdapter = (binding?.recyclerView1?.adapter as? ListItemAdapter)
        if (listItemAdapter != null) {
            // The build runs in the adapter's own coroutine scope, not the fragment's lifecycle
            // scope, and receives filteredItems and a callback that wraps the state-restoring
            // action.
            listItemAdapter.scope.launch {
                CompanyListBuilder(result, storeViewModel.filteredItems as List<String>?, listItemAdapter, FragmentCallback(14, this@StoreListFragment, stateRestorer)).build()
            }
        }

        // This stores the filtered list before the order split, so its order follows
        // storeViewModel.items, not the submitted list.
        storeViewModel.selectedItems = (filteredList)
    }

    fun applySelectedTags() {
        // The preload coroutine starts before the tags are moved, in parallel with the filtering
        // below.
        lifecycleScope.launch(block = PreloadCompaniesJob(this, null) as suspend CoroutineScope.() -> Unit)
        val viewModel = storeViewModel
        val pending = viewModel.selectedTags.value as MutableLiveData<Set<DeliveryPromoType>?>
        // Pending selections are moved into tags only when non-empty, then pending is reset to an
        // empty set. postValue applies both values on a later main-thread pass, not immediately.
        if (!pending.value.isNullOrEmpty()) {
            val newSelectedItems = pending.value?.toMutableSet() ?: mutableSetOf()
            viewModel.tags.postValue(newSelectedItems)
            pending.postValue(mutableSetOf())
        }
        filterAndSubmitList()
    }

    fun showLoading() {
        binding?.let { bind ->
            bind.shimmer.visibility = View.VISIBLE
            bind.shimmer.startShimmer()
            // INVISIBLE rather than GONE keeps the list's space in the layout while the shimmer
            // covers it.
            bind.recyclerView1.visibility = View.INVISIBLE
        }
        // A full reload first drops the search text and all tag filters, then arms a new lazy
        // banner job and calls refresh(true).
        clearSearch()
        updateBannerJob(true)
        storeViewModel.refresh(true)
    }

    fun hideLoading() {
        // Stops the pull-to-refresh spinner, then enables swipe and the search tree, which stay
        // disabled from onCreateView until the first call here.
        binding?.swipe?.isRefreshing = false
        binding?.let { bind ->
            bind.shimmer.stopShimmer()
            bind.shimmer.visibility = View.INVISIBLE
            bind.recyclerView1.visibility = View.VISIBLE
            bind.swipe.isEnabled = true
            bind.searchView.setViewTreeEnabled(true)
        }
    }

    /**
     * Returns null when there is no binding, otherwise Unit.
     */
    fun updateBanner(): Unit? = binding?.let { bind ->
        val showBanner = if (context != null) {
            // The banner is shown when the user once clicked it or the remote flag is on, and only
            // while loading is exactly true; without a context it is hidden.
            val sharedPreferences = PreferenceStore.getInstance(context!!)
            val hasClickedBanner = sharedPreferences.preferences.getBoolean("clicked_banner", false)
            val loadedByRemote = RemoteConfigHelper.getBoolean(RemoteConfigKey.CUPOMS_BANNER)
            (true == hasClickedBanner || loadedByRemote) && (storeViewModel.loading.value == true)
        } else {
            false
        }
        if (true == showBanner) {
            // The image is requested only when the banner will be visible; otherwise the view is
            // set to GONE and takes no space.
            CardUtils.loadImage(bind.bannerImageView, RemoteConfigHelper.getString(RemoteConfigKey.URL_BANNER), R.drawable.gray)
        }
        bind.bannerImageView.visibility = if (true == showBanner) View.VISIBLE else View.GONE
    }

    fun updateBannerJob(enabled: Boolean) {
        // LAZY means the scroll job does not run until something starts or joins bannerJob; false
        // just clears the field.
        bannerJob = if (enabled) lifecycleScope.launch(start = CoroutineStart.LAZY, block = ScrollToTopJob(this, null) as suspend CoroutineScope.() -> Unit) else null
    }

    fun showErrorDialog(e: Throwable) {
        binding?.let { bind ->
            ErrorUtils.recordException(null, e)
            hideLoading()
            val builder = MaterialAlertDialogBuilder(bind.root.context)
            builder.setTitle(2131952286)
            // Retryable errors get a "try later" message and other errors the store-loading
            // message; both offer Retry, through listener index 7, and Cancel, which only closes
            // the dialog.
            if (ErrorUtils.isRetryable(e)) {
                builder.setMessage(R.string.error_retry_later)
            } else {
                builder.setMessage(R.string.error_load_stores_message)
            }
            builder.setPositiveButton(R.string.retry, DialogClickListener2(this, 7))
            builder.setNegativeButton(R.string.cancel, null)
            builder.create().show()
        }
    }

    fun updateChipColors(isAvailable: Boolean, chip: Chip, accentColor: Int) {
        // Stroke, icon and text share one colour: the accent when available, darker_gray
        // otherwise. Every call also arms a new lazy banner job.
        chip.chipStrokeColor = getChipColorStateList(accentColor, isAvailable)
        chip.chipIconTint = getChipColorStateList(accentColor, isAvailable)
        chip.setTextColor(getChipColorStateList(accentColor, isAvailable))
        updateBannerJob(true)
    }

    fun getChipColorStateList(accentColor: Int, isChecked: Boolean): ColorStateList {
        return if (isChecked) {
            // valueOf builds a single-colour list, so the chip looks the same in every state,
            // checked or not.
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, accentColor, null))
        } else {
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, android.R.color.darker_gray, null))
        }
    }

    companion object {

        // Markers read by the Java listeners of this fragment.
        const val ZERO = 0
        const val INIT_MARKER = 0

        // NFD-decomposes the text, drops every non-ASCII char (the accent marks it split off) and trims
        fun String?.normalizeForSearch(): String {
            // Example: "  Café " becomes "Cafe", because NFD splits é into e plus a combining
            // accent, which the non-ASCII filter drops. A null receiver gives "".
            return Normalizer.normalize(this.orEmpty(), Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "").trim()
        }

        /**
         * Sets enabled on the view and, recursively, on every descendant; a null receiver does
         * nothing.
         */
        fun View?.setViewTreeEnabled(enabled: Boolean) {
            this?.isEnabled = enabled
            if (this is ViewGroup) {
                for (index in 0 until childCount) {
                    getChildAt(index).setViewTreeEnabled(enabled)
                }
            }
        }
    }

}
