/*
 * Acts as the single callback type for CouponsFragment, with the integer code choosing the
 * behavior. Code 0 renders a billing Resource, code 1 maps a profile update to the fragment's
 * login state, and any other code treats the argument as a tapped Coupon. The fragment creates one
 * instance per role for its LiveData observers and the coupon adapter. View changes go through the
 * fragment's binding and are skipped when it is null.
 */
package coupons

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.View
import app.checkout.PublishItemTask
import app.listeners.DialogClickListener2
import app.menu.adapters.CupomsAdapter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ErrorUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Coupon
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.Resource
import br.com.ralsano.pedemenuapp.models.UserProfile
import kotlin.jvm.internal.Lambda

class CouponsObserver(
    private val observable: CouponsFragment,
    private val function: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val fragment = observable

        when (function) {

            0 -> {
                // The argument must be a non-null Resource; null or another type throws here.
                val resource = obj as Resource

                when (resource.status) {

                    LoadState.LOADING -> {
                        fragment.binding?.let {
                            (it.primaryView as SwipeRefreshLayout).isRefreshing = true
                        }
                    }

                    LoadState.SUCCESS -> {
                        fragment.binding?.let {
                            (it.primaryView as SwipeRefreshLayout).isRefreshing = false
                        }

                        // Unchecked cast: element types are not verified.
                        val coupons = resource.data as List<Coupon>?

                        fragment.binding?.let {

                            // Only a non-null empty list shows the empty-state container and hides
                            // the RecyclerView. A null list keeps the list visible and submits
                            // null to the adapter.
                            if (coupons != null && coupons.isEmpty()) {
                                (it.secondaryView as RecyclerView).visibility = View.GONE
                                (it.secondButton as LinearLayoutCompat).visibility = View.VISIBLE
                            } else {
                                (it.secondButton as LinearLayoutCompat).visibility = View.GONE
                                (it.secondaryView as RecyclerView).visibility = View.VISIBLE
                            }
                            ((it.secondaryView as RecyclerView).adapter as CupomsAdapter).submitList(coupons)
                        }
                    }

                    LoadState.ERROR -> {
                        fragment.binding?.let {
                            (it.primaryView as SwipeRefreshLayout).isRefreshing = false
                        }

                        val throwable = resource.exception

                        // The exception is recorded only when present and only while a binding
                        // exists. The dialog appears either way, offering a retry button.
                        fragment.binding?.let { binding ->
                            if (throwable != null) {
                                ErrorUtils.recordException(null, throwable)
                            }

                            MaterialAlertDialogBuilder(binding.root.context).apply {
                                setTitle(R.string.error_org)
                                setMessage(R.string.coupons_fetch_error)
                                setPositiveButton(R.string.button_retry, DialogClickListener2(fragment, 9))
                            }.create().show()
                        }
                    }

                    else -> {}
                }
            }

            1 -> {
                // A null profile counts as signed out, so the login block replaces the list.
                val profile = obj as UserProfile?
                fragment.updateLoginState(profile != null)
            }

            else -> {
                // Every code other than 0 and 1 lands here, so the argument must be a Coupon.
                val coupon = obj as Coupon
                val viewModel = fragment.couponsViewModel
                // Hands the chosen coupon to the view model in its own scope
                viewModel.viewModelScope.launch(Dispatchers.IO) { PublishItemTask(viewModel, coupon).run() }
            }
        }
        return Unit
    }
}
