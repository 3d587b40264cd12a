package app.actions

import androidx.lifecycle.lifecycleScope
import app.home.companies.CancelPendingJob
import app.home.companies.StoreListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Run once the store list has been handed to its adapter (kind 13): starts the pending
 * scroll-to-top job of the fragment.
 */
class FragmentAction(private val fragment: StoreListFragment, private val kind: Int) : Runnable {

    override fun run() {
        fragment.lifecycleScope.launch(block = CancelPendingJob(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
