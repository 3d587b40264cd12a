/*
 * Builds the flat row list for the company screen, then submits it to the adapter on the main
 * thread. With no companies the list is a single empty-state row; otherwise an optional favorites
 * section comes first, followed by one section per handled category. build does its work on
 * whatever dispatcher its caller uses, and onComplete is passed to submitList to run after the
 * list is applied.
 */
package app.menu.adapters

import br.com.ralsano.pedemenuapp.models.Company
import br.com.ralsano.pedemenuapp.models.CompanyCategory
import java.util.TreeMap
import app.sorting.KindComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompanyListBuilder(
    val companies: List<Company>,
    val favoriteIds: List<String>?,
    val callback: ListItemAdapter,
    val onComplete: Runnable
) {
    suspend fun build() {
        val items = mutableListOf<Any>()
        if (companies.isEmpty()) {
            items.add(EmptyItem.INSTANCE)
        } else {
            // A null favoriteIds yields no favorites section; a favorite company also reappears in
            // its category section, so it is listed twice.
            val favorites = companies.filter { favoriteIds?.contains(it.id) == true }
            if (favorites.isNotEmpty()) {
                items.add(SectionHeaderItem(FilterOption.FAVORITAS))
                // All favorites go into one HeaderItem holding the sorted list, so they form a
                // single row rather than one row each.
                items.add(HeaderItem(favorites.sortedWith(KindComparator(6))))
            }
            val grouped = companies.groupBy { it.categoria }
            // TreeMap orders the groups by CompanyCategory natural order, so sections follow the
            // enum's declaration order.
            val sorted = TreeMap<CompanyCategory, List<Company>>(grouped)
            // groupBy keeps input order inside each group, so companies within a section stay in
            // the order given.
            for ((status, list) in sorted) {
                when (status) {
                    CompanyCategory.ABERTA -> {
                        items.add(SectionHeaderItem(FilterOption.ABERTA))
                        list.forEach { items.add(CompanyHolder(it)) }
                    }
                    CompanyCategory.EM_BREVE -> {
                        items.add(SectionHeaderItem(FilterOption.EM_BREVE))
                        list.forEach { items.add(CompanyHolder(it)) }
                    }
                    CompanyCategory.FECHADA -> {
                        items.add(SectionHeaderItem(FilterOption.FECHADA))
                        list.forEach { items.add(CompanyHolder(it)) }
                    }
                    else -> continue
                }
            }
        }
        // The built list is handed to the adapter on the main thread.
        withContext(Dispatchers.Main) {
            callback.submitList(items, onComplete)
        }
    }
}
