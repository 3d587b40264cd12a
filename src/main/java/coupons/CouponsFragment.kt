package coupons

import C6.FormatUtils
import M7.N_2
import X.DelegatingListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checkout.BillingViewModel
import app.checkout.LoadMenuTask
import app.checkout.PaymentViewModel
import app.checkout2.CartListener
import app.home.companies.ComponentProvider
import app.listeners.ObserverFunctionAdapter
import app.menu.adapters.CupomsAdapter
import app.ui.holders.ActionClickListener2
import br.com.ralsano.pedemenuapp.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import e1.LoginRequiredBinding
import e1.ViewFinder
import g3.CardUtils
import o0.ViewModelLambda
import s.ErrorLayoutBinding

/**
 * Lists coupons for a signed-in user and shows a login prompt otherwise.
 */
class CouponsFragment : Fragment() {

    /**
     * Public so CouponsObserver can reach the views; null outside the view lifecycle.
     */
    var binding: ErrorLayoutBinding? = null
    private var listener: CartListener? = null

    private val sessionViewModel by FormatUtils.createViewModelLazy(
        this,
        PaymentViewModel::class,
        ViewModelLambda(13, this),
        ComponentProvider(this, 6),
        ViewModelLambda(14, this)
    )

    val couponsViewModel by FormatUtils.createViewModelLazy(
        this,
        BillingViewModel::class,
        ViewModelLambda(15, this),
        ComponentProvider(this, 7),
        ViewModelLambda(16, this)
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CartListener, or attaching throws ClassCastException.
        listener = context as CartListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_voucher, container, false)

        val llLoginRequired = ViewFinder.findChildViewById(view, R.id.ll_login_required)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_login_required)}")
        // The login prompt has its own binding, stored as the first child.
        val ll = LoginRequiredBinding.bind(llLoginRequired)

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
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The initial state comes straight from FirebaseAuth; the session observer below calls
        // updateLoginState again on each change.
        val isLoggedIn = FirebaseAuth.getInstance().currentUser != null
        updateLoginState(isLoggedIn)

        binding?.let {
            (it.fourthChild as SwipeRefreshLayout).setOnRefreshListener(DelegatingListener(this, 11))

            context?.let { context ->
                (it.fourthChild as SwipeRefreshLayout).setColorSchemeColors(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    ContextCompat.getColor(context, R.color.colorAccent)
                )
            }
        }

        ((binding?.firstChild as LoginRequiredBinding?)?.btnLogin as MaterialButton?)
            ?.setOnClickListener(ActionClickListener2(this, 16))

        // The adapter must be set before observing, because the coupon observer casts it to
        // CupomsAdapter.
        binding?.let {
            (it.thirdChild as RecyclerView).adapter = CupomsAdapter(CouponsObserver(this, 2))
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again with a new view.
        if (activity != null) {
            couponsViewModel.coupons
                .observe(viewLifecycleOwner, ObserverFunctionAdapter(14, CouponsObserver(this, 0)))
            sessionViewModel.state
                .observe(viewLifecycleOwner, ObserverFunctionAdapter(14, CouponsObserver(this, 1)))
        }
    }

    /**
     * Returns null and starts no load when there is no view. Every call with true launches another
     * load.
     */
    fun updateLoginState(isLoggedIn: Boolean): Unit? = binding?.let { binding ->
        if (isLoggedIn) {
            val viewModel = couponsViewModel
            // Starts loading the coupons in the view model's scope
            CardUtils.launch(ViewFinder.getViewModelScope(viewModel), N_2.b, LoadMenuTask(viewModel, null), 2)
        }
        (binding.fourthChild as SwipeRefreshLayout).visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        (binding.thirdChild as RecyclerView).visibility = if (isLoggedIn) View.VISIBLE else View.GONE

        (binding.firstChild as LoginRequiredBinding).root
            .visibility = if (isLoggedIn) View.GONE else View.VISIBLE
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
