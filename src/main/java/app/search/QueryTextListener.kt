package app.search

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.listeners.filterEmpresas
import app.home.companies.StoreListFragment
import br.com.ralsano.pedemenuapp.views.EmpresaActivity
import kotlinx.coroutines.launch

/**
 * Search box of a list: every change of the text filters it again. Kind 0: the company's products
 * (EmpresaActivity); kind 1: the store list (StoreListFragment).
 */
class QueryTextListener(private val target: Any, private val kind: Int) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQueryTextChange(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        when (kind) {
            0 -> (target as EmpresaActivity).run {
                queryText = newText
                // A new text cancels the filtering still waiting for the previous one.
                lastAction?.cancel()
                lastAction = lifecycleScope.launch { filterEmpresas(this@run) }
            }
            else -> (target as StoreListFragment).run {
                searchQuery = newText
                filterAndSubmitList()
            }
        }
        return true
    }
}
