package coupons

import F3.b_2
import M7.N_2
import android.view.View
import app.checkout.PublishItemTask
import app.listeners.DialogClickListener2
import app.menu.adapters.CupomsAdapter
import app.ui.ErrorUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Coupon
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.Resource
import br.com.ralsano.pedemenuapp.models.UserProfile
import e1.ViewFinder
import g3.CardUtils
import kotlin.jvm.internal.Lambda

/**
 * One class serves three callbacks chosen by function: 0 is the coupon list resource, 1 the user
 * profile, any other value a tapped coupon.
 */
class CouponsObserver(
    private val observable: CouponsFragment,
    private val function: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val fragment = observable

        when (function) {

            0 -> {
                // Unchecked cast: the caller must feed a Resource<List<Coupon>> here.
                val resource = obj as Resource<List<Coupon>>

                when (resource.status) {

                    LoadState.LOADING -> {
                        fragment.binding?.let {
                            (it.fourthChild as SwipeRefreshLayout).isRefreshing = true
                        }
                    }

                    LoadState.SUCCESS -> {
                        fragment.binding?.let {
                            (it.fourthChild as SwipeRefreshLayout).isRefreshing = false
                        }

                        val coupons = resource.data

                        fragment.binding?.let {

                            // Only a non-null empty list shows the placeholder; null data keeps
                            // the list visible and submitList(null) clears it.
                            if (coupons != null && coupons.isEmpty()) {
                                (it.thirdChild as RecyclerView).visibility = View.GONE
                                (it.secondChild as LinearLayoutCompat).visibility = View.VISIBLE
                            } else {
                                (it.secondChild as LinearLayoutCompat).visibility = View.GONE
                                (it.thirdChild as RecyclerView).visibility = View.VISIBLE
                            }
                            ((it.thirdChild as RecyclerView).adapter as CupomsAdapter).submitList(coupons)
                        }
                    }

                    LoadState.ERROR -> {
                        // The refresh spinner is stopped before any dialog appears.
                        fragment.binding?.let {
                            (it.fourthChild as SwipeRefreshLayout).isRefreshing = false
                        }

                        val throwable = resource.exception

                        // With no view, neither the exception is recorded nor the dialog shown.
                        fragment.binding?.let { binding ->
                            if (throwable != null) {
                                // A missing exception still shows the dialog; only recording is
                                // skipped.
                                ErrorUtils.recordException(null, throwable)
                            }

                            b_2(binding.root.context).apply {
                                q(R.string.error_org)
                                k(R.string.coupons_fetch_error)
                                n(R.string.button_retry, DialogClickListener2(fragment, 9))
                            }.d().show()
                        }
                    }

                    else -> {}
                }
            }

            1 -> {
                // A null profile means no signed-in user.
                val profile = obj as UserProfile?
                fragment.updateLoginState(profile != null)
            }

            else -> {
                // Any function other than 0 or 1 expects a Coupon here.
                val coupon = obj as Coupon
                val viewModel = fragment.couponsViewModel
                // Hands the chosen coupon to the view model in its own scope
                CardUtils.launch(ViewFinder.getViewModelScope(viewModel), N_2.b, PublishItemTask(viewModel, coupon, null), 2)
            }
        }
        // Returns Unit so it fits Function1 for every branch.
        return Unit
    }
}
