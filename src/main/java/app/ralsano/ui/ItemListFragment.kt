/*
 * Inflates the text_item layout, requires its RecyclerView, and keeps root and list in a
 * TextItemBinding only while the view exists. After view creation the list gets a CartItemAdapter,
 * and each value from the shared view model's getCategories() goes to a CallbackDispatcher built
 * with this fragment and 14.
 */
package app.ralsano.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import br.com.ralsano.pedemenuapp.R
import app.callbacks.CallbackDispatcher
import app.checkout.CategoryViewModel
import app.menu.adapters.CartItemAdapter
import app.menu.adapters.CartItemDiffCallback
import binding.TextItemBinding

class ItemListFragment: Fragment() {
    /**
     * activityViewModels scopes the model to the host activity, so fragments of one activity share
     * a single CategoryViewModel instance.
     */
    private val viewModel: CategoryViewModel by activityViewModels()

    // Views
    var binding: TextItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val screen = inflater.inflate(R.layout.text_item, container, false)
        val list = ViewBindings.findChildViewById<RecyclerView>(screen, 2131362584)
        // A missing list throws right away, with the ID's resource name in the message, instead of
        // failing later on a null.
        if (list == null) {
            val resourceName = screen.resources.getResourceName(2131362584)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = screen as LinearLayout
        binding = TextItemBinding(9, layout, list)

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected while the fragment itself
        // lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fixed size tells the RecyclerView that adapter changes never alter its own dimensions,
        // so it can skip re-measuring itself.
        binding?.let {
            // Recycler View
            val sizeFixed = true
            (it.child as RecyclerView?)?.setHasFixedSize(sizeFixed)
            val adapter = CartItemAdapter(CartItemDiffCallback.instance)
            (it.child as RecyclerView?)?.adapter = adapter
        }

        viewModel.getCategories().observe(
            viewLifecycleOwner
        ) {
            CallbackDispatcher(this, 14).invoke(it)
        }
    }
}
