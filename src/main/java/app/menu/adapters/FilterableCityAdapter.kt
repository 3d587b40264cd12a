/*
 * Adapter for a filterable text list whose variant picks both row setup and filter: variant 0 uses
 * plain TextView rows and ListFilter mode 1, any other value uses the bound row root and mode 2.
 * Variant 1 also sorts dataSet in place at construction, which reorders the caller's own list.
 */
package app.menu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import app.ui.holders.TextRowBinding
import app.ui.holders.TypedTextViewHolder
import app.filters.ListFilter
import app.listeners.ItemActionListener
import app.sorting.KindComparator
import br.com.ralsano.pedemenuapp.R

class FilterableCityAdapter(
    val variant: Int,
    val dataSet: MutableList<Any>
) : FilterableListAdapter(dataSet) {
    /** Receives the taps on the rows; each holder gets it when created. */
    var listener: ItemActionListener? = null

    init {
        // Other non-zero variants share variant 1's rows and filter but keep the caller's order.
        if (variant == 1 && dataSet.size > 1) {
            dataSet.sortWith(KindComparator(5))
        }
    }

    override fun getFilter(): Filter {
        return when (variant) {
            0 -> ListFilter(this, 1)
            else -> ListFilter(this, 2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TypedTextViewHolder {
        val holder = when (variant) {
            // Both branches inflate item_search_definition; they differ in how the root view is
            // taken and in the type code given to the holder.
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemView = inflater.inflate(R.layout.item_search_definition, parent, false)
                TypedTextViewHolder(itemView as TextView, 0)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val root = TextRowBinding.bind(
                    inflater.inflate(R.layout.item_search_definition, parent, false)
                ).root
                TypedTextViewHolder(root, 1)
            }
        }
        // The holder forwards its row's taps to the listener.
        holder.listener = listener
        holder.itemView.setOnClickListener(holder)
        return holder
    }
}
