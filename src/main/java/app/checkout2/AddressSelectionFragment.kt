/*
 * Shows the checkout bottom sheet where the customer picks a saved delivery address or chooses
 * counter pickup, and writes that choice into the shared cart. Each resume clears the cart's
 * destination and starts an address load in the fragment's own view model. The loaded
 * DeliveryConfig arrives through an observed LiveData and is shown either as a list, with an
 * optional pickup card, or as an empty state. Picking an address updates the cart, tells the host
 * through CartListener and shows a snackbar inside a coordinator turned upside down. Every view
 * access goes through the nullable binding, so calls that arrive after the view is destroyed do
 * nothing.
 */
package app.checkout2

import app.menu.adapters.CartAddressAdapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.color.MaterialColors

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.DeliveryConfig
import br.com.ralsano.pedemenuapp.models.DeliveryInfo
import br.com.ralsano.pedemenuapp.models.Endereco

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuth

import databinding.AddressSelectionBinding
import databinding.ErrorLayoutBinding
import e1.LoginRequiredBinding
import app.ui.ErrorUtils
import kotlinx.coroutines.launch
import viewmodels.LoadAddressesJob
import app.checkout.NotificationViewModel
import app.checkout.PaymentViewModel
import app.checkout.ProductDetailViewModel

/**
 * The host activity must implement CartListener, and every cart change made here is followed by
 * onCartUpdated so the host can refresh its own views.
 */
class AddressSelectionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code reached after the view is gone
     * sees null and skips its view work.
     */
    @JvmField
    var binding: AddressSelectionBinding? = null

    /**
     * Created once and then cleared and refilled on each load, so the adapter built from it always
     * holds the latest addresses.
     */
    var addresses: ArrayList<DeliveryInfo>? = null

    /**
     * Assigned in onAttach; reloadAddresses does nothing while it is null.
     */
    @JvmField
    var listener: CartListener? = null

    /**
     * Built in selectAddress only while this is null; after that the same instance is shown again.
     */
    var snackbar: Snackbar? = null

    /**
     * Scoped to the activity, so the fragment reads the same cart the host and other fragments
     * use; its state value is the cart that currentCart returns.
     */
    val orderViewModel: ProductDetailViewModel by activityViewModels()

    /**
     * Scoped to this fragment; LoadAddressesJob runs in its scope, and its notifications LiveData
     * carries the loaded DeliveryConfig.
     */
    val addressViewModel: NotificationViewModel by viewModels()

    val locationViewModel: PaymentViewModel by viewModels()

    /**
     * Null until a load result is shown and reset to null at each reload; selectAddress refuses to
     * act while it is null.
     */
    var delivery: DeliveryConfig? = null

    /**
     * After the next list is loaded, the first address the predicate accepts is passed on, and the
     * field is then cleared whether or not anything matched.
     */
    @JvmField
    var pendingSelection: Endereco? = null

    /**
     * Set back to zero at the start of a reload and after a load result is shown.
     */
    var requestCount = 0

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; calling it later throws.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EnderecoCallbacks(this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The unchecked cast throws ClassCastException if the host does not implement
        // CartListener.
        listener = (context as CartListener)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Builds the binding by finding each child by id; if any required view is absent, the
        // inflation fails at once with a NullPointerException naming that resource.
        return inflater.inflate(R.layout.bottomsheet_address_selection, group, false).also { view ->
            binding = AddressSelectionBinding(
                view as FrameLayout,
                ViewBindings.findChildViewById<View>(view, R.id.addressChangeButton) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.addressChangeButton))),
                ViewBindings.findChildViewById<View>(view, R.id.addressCreateButton) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.addressCreateButton))),
                ViewBindings.findChildViewById<View>(view, R.id.contentEnderecos) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.contentEnderecos))),
                ViewBindings.findChildViewById<View>(view, R.id.extendedFloatingActionButton) as ExtendedFloatingActionButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.extendedFloatingActionButton))),
                ViewBindings.findChildViewById<View>(view, R.id.buscarNoBalcaoContent) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.buscarNoBalcaoContent))),
                LoginRequiredBinding.bind(ViewBindings.findChildViewById<View>(view, 2131362054)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362054)))),
                ViewBindings.findChildViewById<View>(view, R.id.contentSemEndereco) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.contentSemEndereco))),
                ViewBindings.findChildViewById<View>(view, R.id.contentSemEnderecoBuscarBalcao) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.contentSemEnderecoBuscarBalcao))),
                ViewBindings.findChildViewById<View>(view, R.id.coordinator) as CoordinatorLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.coordinator))),
                (ViewBindings.findChildViewById<View>(view, R.id.errorLayout)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.errorLayout)))).let {
                    // Only the retry button and the message text are looked up here; the two nulls
                    // and the zero are passed through unchanged.
                    ErrorLayoutBinding(it, it.findViewById(R.id.erro_tentar_novamente), null, null, it.findViewById(R.id.erro_texto), 0)
                },
                ViewBindings.findChildViewById<View>(view, R.id.infoDeliveryText) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.infoDeliveryText))),
                ViewBindings.findChildViewById<View>(view, R.id.companyAddressText) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.companyAddressText))),
                ViewBindings.findChildViewById<View>(view, R.id.labelAddress) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.labelAddress))),
                ViewBindings.findChildViewById<View>(view, R.id.lottieAnimationView) as LottieAnimationView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.lottieAnimationView))),
                ViewBindings.findChildViewById<View>(view, R.id.scrollContent) as NestedScrollView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.scrollContent))),
                ViewBindings.findChildViewById<View>(view, R.id.selectAddressRecycler) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.selectAddressRecycler))),
                ViewBindings.findChildViewById<View>(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.swipeRefresh))),
                ViewBindings.findChildViewById<View>(view, R.id.title) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title)))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the views from outliving their view lifecycle, since the
        // fragment can outlive its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The spinner is shown before the load starts; setRefreshing also hides any earlier error.
        setRefreshing(true)
        // Runs on every resume, so coming back to this screen always clears the cart's address and
        // loads again.
        reloadAddresses()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The coordinator is turned upside down; the snackbar text is turned back in selectAddress
        try {
            val coordinator = binding?.coordinator as CoordinatorLayout?
            if (coordinator != null) {
                // Raises the coordinator above its siblings so the snackbar it hosts is drawn over
                // the rest of the sheet.
                ViewCompat.setElevation(coordinator, 10.0f)
            }
            (binding?.coordinator as CoordinatorLayout?)?.rotation = 180.0f
        } catch (e2: Exception) {
            // A failure in this cosmetic setup is recorded rather than allowed to stop view
            // creation.
            ErrorUtils.recordException(null, e2)
        }
        val current = binding
        if (current != null) {
            val swipeRefreshLayout = current.swipeRefresh as SwipeRefreshLayout
            // The same EnderecoCallbacks type also serves the result launcher and the address
            // adapter.
            swipeRefreshLayout.setOnRefreshListener(EnderecoCallbacks(this))
            val context = context
            if (context != null) {
                swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.backgroundColor), ContextCompat.getColor(context, R.color.grey))
            }
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never see a null binding from a stale view.
        addressViewModel.notifications.observe(viewLifecycleOwner, Observer(DeliveryAddressObserver(this, 2)::invoke))
        locationViewModel.state.observe(viewLifecycleOwner, Observer(DeliveryAddressObserver(this, 3)::invoke))
        val views = binding
        if (views != null) {
            ((views.errorLayout as ErrorLayoutBinding).firstButton as MaterialButton).setOnClickListener(AddressClickListener(this, 0))
            ((views.contentLoginRequired as LoginRequiredBinding).btnLogin as MaterialButton).setOnClickListener(AddressClickListener(this, 1))
            (views.addressCreateButton as MaterialButton).setOnClickListener(AddressClickListener(this, 4))
            // The create and change buttons share code 4, so both lead to the same action.
            views.buscarNoBalcaoContent.setOnClickListener(AddressClickListener(this, 2))
            (views.addressChangeButton as MaterialButton).setOnClickListener(AddressClickListener(this, 4))
            (views.extendedFloatingActionButton as ExtendedFloatingActionButton).setOnClickListener(AddressClickListener(this, 5))
        }
        val companyAddressText: TextView? = binding?.companyAddressText as MaterialTextView?
        if (companyAddressText != null) {
            // Read once at view creation; a null cart or company leaves the text empty.
            companyAddressText.text = currentCart()?.empresa?.endereco
        }
    }

    fun chooseCounterPickup() {
        val cart = currentCart()
        if (cart != null) {
            // Marks the cart for counter pickup; the remaining steps run even when there is no
            // cart.
            cart.buscarNoBalcao()
        }
        // The address snackbar no longer matches the cart once pickup is chosen.
        this.snackbar?.dismiss()
        // Every row is redrawn, not one, because switching to pickup can change how any address
        // row shows against the cart.
        if ((binding?.selectAddressRecycler as RecyclerView?)?.adapter != null) {
            (binding?.selectAddressRecycler as RecyclerView?)?.adapter?.notifyDataSetChanged()
        }
        updatePickupAnimation()
        this.listener?.onCartUpdated()
    }

    fun currentCart(): Order? {
        return orderViewModel.state.value
    }

    /**
     * Called once a load succeeds and redraws the whole sheet from the DeliveryConfig now held by
     * the view model.
     */
    fun showDeliveryAddresses() {
        this.requestCount = 0
        (binding?.errorLayout as ErrorLayoutBinding?)?.root?.visibility = View.GONE
        (binding?.scrollContent as NestedScrollView?)?.visibility = View.VISIBLE
        // The cast needs the data to be a DeliveryConfig or null; a null value leaves delivery
        // null and skips the message and list setup below.
        this.delivery = addressViewModel.notifications.value?.data as DeliveryConfig?
        setRefreshing(false)
        updatePickupAnimation()
        val current = binding
        if (current != null && context != null && delivery != null) {
            val infoDeliveryText = current.infoDeliveryText as MaterialTextView
            infoDeliveryText.visibility = View.VISIBLE
            infoDeliveryText.text = delivery?.message
            // A null or empty colour hides the message entirely, even when the message text is
            // present.
            if (delivery?.messageColor.isNullOrEmpty()) {
                infoDeliveryText.visibility = View.GONE
            } else {
                // A colour the app cannot read keeps the default text colour.
                try {
                    infoDeliveryText.setTextColor(Color.parseColor(delivery?.messageColor))
                } catch (e: IllegalArgumentException) {
                    ErrorUtils.recordException(null, e)
                }
            }
        }
        val current2 = binding
        if (current2 != null) {
            val enderecos = delivery?.enderecos
            // A null list and an empty list both fall through to the no-address state.
            if (enderecos != null && !enderecos.isEmpty()) {
                if (addresses == null) {
                    addresses = ArrayList()
                } else {
                    addresses?.clear()
                }
                val loaded = delivery?.enderecos
                if (loaded != null) {
                    addresses?.addAll(loaded)
                }
                val contentSemEndereco = current2.contentSemEndereco as LinearLayout
                contentSemEndereco.visibility = View.GONE
                (current2.errorLayout as ErrorLayoutBinding).root.visibility = View.GONE
                val addressRecycler = current2.selectAddressRecycler as RecyclerView
                addressRecycler.setHasFixedSize(true)
                val list = addresses
                val cart = currentCart()
                if (cart != null && list != null) {
                    // Without a cart the previous adapter stays in place, so the list can show
                    // stale rows.
                    addressRecycler.adapter = CartAddressAdapter(list, cart, EnderecoCallbacks(this))
                }
                showAddressList()
                if (pendingSelection != null) {
                    // findAny passes on at most one matching address, even when several match.
                    addresses?.stream()
                        ?.filter(FunctionPredicate(0, DeliveryAddressObserver(this, 0)))
                        ?.findAny()
                        ?.ifPresent(FunctionConsumer(0, DeliveryAddressObserver(this, 1)))
                    pendingSelection = null
                }
                val labelAddress = current2.labelAddress as MaterialTextView
                labelAddress.visibility = View.VISIBLE
            } else {
                // No addresses: the list and its label are hidden and the empty state is shown,
                // with the pickup entries offered only when the config allows pickup.
                val views = binding
                if (views != null) {
                    (views.contentEnderecos as MaterialCardView).visibility = View.GONE
                    (views.swipeRefresh as SwipeRefreshLayout).visibility = View.GONE
                    (views.labelAddress as MaterialTextView).visibility = View.GONE
                    (views.contentSemEndereco as LinearLayout).visibility = View.VISIBLE
                    val pickupAvailable = delivery?.isBuscarNoBalcao == true
                    views.buscarNoBalcaoContent.visibility = if (pickupAvailable) View.VISIBLE else View.GONE
                    (views.contentSemEnderecoBuscarBalcao as LinearLayout).visibility = if (pickupAvailable) View.VISIBLE else View.GONE
                }
            }
        }
        // Asks the activity to rebuild its options menu so it reflects the new state.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Needs both a listener and a cart; without either it returns before touching the cart or the
     * views.
     */
    fun reloadAddresses() {
        if (this.listener == null) {
            return
        }
        if (currentCart() == null) {
            return
        }
        this.requestCount = 0
        this.delivery = null
        // The cart loses its pickup flag and address before the load, so nothing stays selected
        // from an earlier result.
        currentCart()?.setBuscarNoBalcao(false)
        currentCart()?.setEndereco(null, null)
        this.listener?.onCartUpdated()
        (binding?.scrollContent as NestedScrollView?)?.visibility = View.INVISIBLE
        val loggedIn = FirebaseAuth.getInstance().currentUser != null
        val current = binding
        if (current != null) {
            (current.swipeRefresh as SwipeRefreshLayout).visibility = if (loggedIn) View.VISIBLE else View.GONE
            ((current.contentLoginRequired as LoginRequiredBinding).root as LinearLayout).visibility = if (loggedIn xor true) View.VISIBLE else View.GONE
        }
        activity?.invalidateOptionsMenu()
        val cart = currentCart()
        if (cart != null) {
            val viewModel = addressViewModel
            // The load is started even for a signed-out user; it runs in the view model's scope,
            // so it is not cancelled when the view is destroyed, and its result comes back through
            // the notifications observer.
            viewModel.viewModelScope.launch { LoadAddressesJob(viewModel, cart).run() }
        }
    }

    /**
     * Plays the pickup animation while the cart is set to pickup; otherwise it stops the animation
     * and rewinds it to frame zero, so the still image shows the start and the next play begins
     * there.
     */
    fun updatePickupAnimation() {
        val current = binding
        if (current != null) {
            val cart = currentCart()
            val animation = current.lottieAnimationView
            if (cart != null && cart.isBuscarNoBalcao) {
                (animation as LottieAnimationView).playAnimation()
            } else {
                val lottie = animation as LottieAnimationView
                lottie.cancelAnimation()
                lottie.setProgress(0.0f)
            }
        }
    }

    /**
     * Ignored until a DeliveryConfig is loaded or when the address is marked unavailable, so a tap
     * on such a row changes nothing.
     */
    fun selectAddress(deliveryInfo: DeliveryInfo) {
        if (delivery == null) {
            return
        }
        if (!deliveryInfo.isDisponivel) {
            return
        }
        // The config goes with the address, so the cart can take the delivery terms from the same
        // load result.
        currentCart()?.setEndereco(deliveryInfo, delivery)
        // Called after setting the address so a cart that leaves pickup stops the pickup
        // animation.
        updatePickupAnimation()
        this.listener?.onCartUpdated()
        val current = binding
        if (current != null && context != null) {
            try {
                // The snackbar is built once per showing and reused while it is up. Its message,
                // including the company name, is fixed when it is created.
                if (snackbar == null) {
                    val coordinator = current.coordinator as CoordinatorLayout
                    val cart = currentCart()
                    // The name used in the message is the pede_que_chega string when the cart has
                    // that flag, and the company's trade name otherwise.
                    val companyName: CharSequence? = if (cart != null && cart.isPedeQueChega) {
                        resources.getText(R.string.pede_que_chega)
                    } else {
                        currentCart()?.empresa?.nomeFantasia
                    }
                    // Duration 0 is Snackbar.LENGTH_LONG. Anchoring to the rotated coordinator
                    // puts the bar at the top of the sheet instead of the bottom.
                    val created = Snackbar.make(coordinator, resources.getString(R.string.orderUpdate, companyName), 0)
                    snackbar = created
                    // SnackbarCallback is given the fragment and attached to this snackbar.
                    val callback = SnackbarCallback(this)
                    created.addCallback(callback)
                    val root = current.root
                    val bar = snackbar
                    if (bar != null) {
                        // Tinted from the theme's blockColor attribute, resolved against the
                        // sheet's root view.
                        bar.view.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(root as FrameLayout, R.attr.blockColor)))
                    }
                    val shown = snackbar
                    if (shown != null) {
                        val textColor = MaterialColors.getColor(root as FrameLayout, R.attr.colorPrimary)
                        ((shown.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
                    }
                    val layout = snackbar?.view as Snackbar.SnackbarLayout
                    // Turn the snackbar content back so it reads upright inside the flipped coordinator
                    for (index in 0 until layout.childCount) {
                        val child = layout.getChildAt(index)
                        if (child is LinearLayout) {
                            // SnackbarContentLayout is a LinearLayout, so this undoes the
                            // coordinator's flip for the text and action; only the first one found
                            // is turned.
                            child.rotation = 180.0f
                            break
                        }
                    }
                }
                snackbar?.show()
            } catch (e3: Exception) {
                // Any failure while styling or showing the snackbar is recorded and swallowed; the
                // address has already been stored in the cart.
                ErrorUtils.recordException(null, e3)
            }
        }
    }

    fun showAddressList() {
        val current = binding
        if (current != null) {
            (current.swipeRefresh as SwipeRefreshLayout).visibility = View.VISIBLE
            // The pickup card shows only when a config is loaded and it allows pickup.
            current.buscarNoBalcaoContent.visibility = if (delivery != null && delivery!!.isBuscarNoBalcao) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only shows the error panel and its text; the content and spinner are left for the caller to
     * change.
     */
    fun showError(message: String?) {
        val current = binding
        if (current != null) {
            val errorLayout = current.errorLayout as ErrorLayoutBinding
            errorLayout.root.visibility = View.VISIBLE
            (errorLayout.primaryView as TextView).text = message
        }
    }

    /**
     * Returns Unit when the views existed and null when the binding was gone, so a caller can tell
     * whether anything was done.
     */
    fun setRefreshing(refreshing: Boolean): Unit? {
        val current = binding
        if (current != null) {
            (current.swipeRefresh as SwipeRefreshLayout).isRefreshing = refreshing
            (current.errorLayout as ErrorLayoutBinding).root.visibility = View.GONE
            return Unit
        }
        return null
    }

    companion object {
        const val initialState = 0
    }
}
