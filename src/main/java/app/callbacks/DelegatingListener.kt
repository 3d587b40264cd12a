package app.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.companies.StoreListFragment
import com.google.firebase.auth.FirebaseAuth
import coupons.CouponsFragment

/**
 * Pull-to-refresh of a list screen, chosen by kind: 9 reloads the store list (a forced reload with the
 * loading state), 11 (and any other) the coupon list.
 */
class DelegatingListener(
    private val owner: Any,
    private val kind: Int
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            9 -> (owner as StoreListFragment).showLoading()
            else -> (owner as CouponsFragment).updateLoginState(FirebaseAuth.getInstance().currentUser != null)
        }
    }
}
