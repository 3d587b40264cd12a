/*
 * Shows the signed-in user's coupons in a pull-to-refresh list, or a login prompt when nobody is
 * signed in. onCreateView packs the layout's four parts into ErrorLayoutBinding. onViewCreated
 * sets the first login state from FirebaseAuth, wires the refresh, login and coupon-tap handlers,
 * then observes two activity-scoped view models. Three CouponsObserver instances carry control
 * back: code 0 renders billing load results, code 1 turns profile updates into updateLoginState
 * calls, and code 2 handles a tapped coupon. updateLoginState switches between list and login
 * block and starts a coupon load.
 */
package coupons

import app.callbacks.DelegatingListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checkout.BillingViewModel
import app.checkout.LoadMenuTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.checkout.PaymentViewModel
import app.checkout2.CartListener
import app.listeners.ObserverFunctionAdapter
import app.menu.adapters.CupomsAdapter
import app.ui.holders.ActionClickListener2
import br.com.ralsano.pedemenuapp.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import androidx.viewbinding.ViewBindings as ViewFinder
import databinding.ErrorLayoutBinding
import e1.LoginRequiredBinding

class CouponsFragment : Fragment() {

    var binding: ErrorLayoutBinding? = null
    var listener: CartListener? = null

    private val sessionViewModel: PaymentViewModel by activityViewModels()

    val couponsViewModel: BillingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CartListener; any other host throws ClassCastException
        // when the fragment attaches.
        listener = context as CartListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_voucher, container, false)

        val llLoginRequired = ViewFinder.findChildViewById<View>(view, R.id.ll_login_required)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_login_required)}")
        // Only the root of the included login-required layout is kept; its login button is found
        // again by ID in onViewCreated.
        val ll = LoginRequiredBinding.bind(llLoginRequired).root

        // The casts elsewhere read the binding as follows: firstButton is the login block and
        // secondButton is this coupons container. primaryView is the SwipeRefreshLayout and
        // secondaryView is the RecyclerView.
        val llCoupons = ViewFinder.findChildViewById(view, R.id.ll_coupons) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_coupons)}")

        val rvCoupons = ViewFinder.findChildViewById(view, R.id.rv_coupons) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rv_coupons)}")

        val swrCoupons = ViewFinder.findChildViewById(view, R.id.swr_coupons) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.swr_coupons)}")

        // The last argument selects the layout variant of the shared binding class
        return ErrorLayoutBinding(
            view as ConstraintLayout,
            ll,
            llCoupons,
            rvCoupons,
            swrCoupons,
            5
        ).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding gone, updateLoginState and the view work in CouponsObserver are skipped
        // until the view is recreated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first state comes straight from FirebaseAuth. The session state observer below can
        // call updateLoginState again, and each call made while signed in launches another load.
        val isLoggedIn = FirebaseAuth.getInstance().currentUser != null
        updateLoginState(isLoggedIn)

        binding?.let {
            (it.primaryView as SwipeRefreshLayout).setOnRefreshListener(DelegatingListener(this, 11))

            // Spinner colors are set only while the fragment still has a context.
            context?.let { context ->
                (it.primaryView as SwipeRefreshLayout).setColorSchemeColors(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    ContextCompat.getColor(context, R.color.colorAccent)
                )
            }
        }

        (binding?.firstButton?.findViewById<MaterialButton>(R.id.btn_login))
            ?.setOnClickListener(ActionClickListener2(this, 16))

        // The adapter is installed before the observers are registered, because the billing
        // observer casts it to CupomsAdapter when a load succeeds. Taps on a coupon reach
        // CouponsObserver code 2.
        binding?.let {
            (it.secondaryView as RecyclerView).adapter = CupomsAdapter(CouponsObserver(this, 2))
        }

        // Observing with viewLifecycleOwner ends delivery when this view is destroyed, and a new
        // onViewCreated registers fresh observers.
        if (activity != null) {
            couponsViewModel.billing
                .observe(viewLifecycleOwner, ObserverFunctionAdapter(14, CouponsObserver(this, 0)))
            sessionViewModel.state
                .observe(viewLifecycleOwner, ObserverFunctionAdapter(14, CouponsObserver(this, 1)))
        }
    }

    /**
     * Returns null and does nothing, not even a load, when no view exists. For true, the refresh
     * layout and list become visible and the login block is hidden; for false, the reverse. The
     * empty-coupons container keeps whatever state CouponsObserver gave it.
     */
    fun updateLoginState(isLoggedIn: Boolean): Unit? = binding?.let { binding ->
        if (isLoggedIn) {
            // The load runs on Dispatchers.IO in the activity-scoped viewModelScope, so destroying
            // this view does not cancel it.
            val viewModel = couponsViewModel
            // Starts loading the coupons in the view model's scope
            viewModel.viewModelScope.launch(Dispatchers.IO) { LoadMenuTask(viewModel).run() }
        }
        (binding.primaryView as SwipeRefreshLayout).visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        (binding.secondaryView as RecyclerView).visibility = if (isLoggedIn) View.VISIBLE else View.GONE

        binding.firstButton
            .visibility = if (isLoggedIn) View.GONE else View.VISIBLE
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
