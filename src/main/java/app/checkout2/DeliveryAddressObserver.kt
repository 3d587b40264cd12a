/*
 * Acts as one function object that does a different job depending on the branch index fixed at
 * construction, so a single class can serve several callbacks for an address selection fragment.
 * Branch 0 tests whether a delivery's address is the pending selection. Branch 1 passes a picked
 * delivery to selectAddress. Branch 2 reacts to the load state of an address resource, with a
 * retry budget kept in the fragment's requestCount across calls. Any other branch reloads
 * addresses when a non-null profile arrives.
 */
package app.checkout2

import android.view.View
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.DeliveryInfo
import br.com.ralsano.pedemenuapp.models.LoadState
import br.com.ralsano.pedemenuapp.models.Resource
import br.com.ralsano.pedemenuapp.models.UserProfile
import com.google.firebase.auth.FirebaseAuth
import app.ui.ErrorUtils

class DeliveryAddressObserver(
    val fragment: AddressSelectionFragment,
    val branch: Int,
) : (Any?) -> Any {
    /**
     * The Any return type lets branch 0 return a Boolean while every other branch returns Unit.
     */
    override fun invoke(value: Any?): Any =
        when (branch) {
            0 -> {
                // True when this delivery address is the one currently selected
                val endereco = (value as DeliveryInfo).endereco
                // The null check means a missing address never matches, even when pendingSelection
                // is also null.
                endereco != null && endereco == fragment.pendingSelection
            }

            1 -> {
                fragment.selectAddress(value as DeliveryInfo)
                Unit
            }

            2 -> {
                val resource = value as Resource
                // Only react while a user is signed in
                if (FirebaseAuth.getInstance().currentUser != null) {
                    when (resource.status) {
                        LoadState.LOADING -> {
                            fragment.setRefreshing(true)
                        }

                        LoadState.SUCCESS -> {
                            // A successful load resets the retry budget, so later failures get
                            // three fresh retries.
                            fragment.requestCount = 0
                            fragment.showDeliveryAddresses()
                        }

                        LoadState.ERROR -> {
                            val ex = resource.exception as Exception
                            fragment.setRefreshing(false)
                            val databinding = fragment.binding
                            val contentScroll: View? = databinding?.scrollContent
                            // Null-aware calls make hiding the content and the empty-state layout
                            // a no-op when the binding is null.
                            contentScroll?.visibility = View.GONE
                            val emptyLayout: View? = databinding?.contentSemEndereco
                            emptyLayout?.visibility = View.GONE

                            // Retry network failures up to three times before giving up
                            if (ErrorUtils.isRetryable(ex) && fragment.requestCount++ < 3) {
                                // The postfix increment compares the old count, so counts 0, 1 and
                                // 2 each reload, and the fourth retryable error in a row (count 3)
                                // falls to the next branch.
                                fragment.reloadAddresses()
                            } else if (ErrorUtils.isRetryable(ex)) {
                                // This reset gives the next load its full retry budget again.
                                fragment.requestCount = 0
                                fragment.showError(
                                    fragment.getString(R.string.sem_conexao_internet),
                                )
                            } else {
                                // Non-retryable errors skip the counter and are recorded instead
                                // of retried.
                                ErrorUtils.recordException(null, ex)
                                fragment.showError(
                                    fragment.getString(2131952013),
                                )
                            }
                        }

                        else -> {
                        }
                    }
                }
                Unit
            }

            else -> {
                val userProfile = value as UserProfile?
                if (userProfile != null) {
                    // A null profile leaves the screen unchanged.
                    fragment.reloadAddresses()
                }
                Unit
            }
        }
}
