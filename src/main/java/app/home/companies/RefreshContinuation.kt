/*
 * Reloads a company's ratings on the IO dispatcher into the ReviewAdapter while the swipe spinner
 * shows. A failure raises an alert dialog, and finally stops the spinner whether the load
 * succeeded or threw.
 */
package app.home.companies

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.controller.CompanyDataSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.menu.adapters.ReviewAdapter
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Company
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RefreshableListFragment.refreshContinuation(config: Company) {
    try {
        (binding?.root as SwipeRefreshLayout?)?.isRefreshing = true
        // Only the fetch runs on IO; the adapter update after it runs back on the caller's
        // dispatcher.
        val dbRatings = withContext(Dispatchers.IO) {
            CompanyDataSource(null).getRatingsByCompany(config)
        }

        ((binding?.list as RecyclerView?)?.adapter as? ReviewAdapter)?.setReviews(config, dbRatings)
    } catch (e: Exception) {
        // context is null once the fragment is detached, so no dialog is shown then.
        context?.let { ctx ->
            MaterialAlertDialogBuilder(ctx).apply {
                setTitle(R.string.title_review)
                setMessage(R.string.error)
                setPositiveButton(R.string.ok_label, null)
            }.create().show()
        }
    } finally {
        (binding?.root as SwipeRefreshLayout?)?.isRefreshing = false
    }
}
