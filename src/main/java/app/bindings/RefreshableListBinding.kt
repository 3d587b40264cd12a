package app.bindings

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * View binding of layout fragment_avaliacoes (RefreshableListFragment, the company's reviews tab).
 */
class RefreshableListBinding(
    val root: SwipeRefreshLayout,
    val list: RecyclerView,
)
