/*
 * Row holder wrapping a nested RecyclerView: init gives it its own CompanyAdapter, and bind hands
 * that adapter the company list from a HeaderItem.
 */
package app.menu.adapters

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.ui.holders.BaseCardViewHolder

class FavoriteCompanyViewHolder(
    view: RecyclerView,
    val onFavoriteClick: CallbackDispatcher
) : BaseCardViewHolder(view, null) {

    val recyclerRef = view

    init {
        // The inner dispatcher carries this holder and code 4, not onFavoriteClick.
        val adapter = CompanyAdapter(CallbackDispatcher(this, 4))
        view.adapter = adapter
    }

    override fun bind(item: Any) {
        val header = item as HeaderItem
        (recyclerRef.adapter as CompanyAdapter).submitList(header.items)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
