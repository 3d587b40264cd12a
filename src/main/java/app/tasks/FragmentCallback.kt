package app.tasks

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.home.companies.RunnableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the action in the fragment's lifecycle scope (kind 14: the store list's commit callback),
 * so it is dropped once the fragment is destroyed.
 */
class FragmentCallback(private val kind: Int, private val fragment: Fragment, private val action: Runnable?) : Runnable {

    override fun run() {
        fragment.lifecycleScope.launch(block = RunnableJob(action, null) as suspend CoroutineScope.() -> Unit)
    }
}
