/*
 * Shows a company's reviews in a RecyclerView inside a SwipeRefreshLayout, bound by hand into a
 * RefreshableListBinding. Both a pull gesture and each catalog emission from the activity-scoped
 * ProductCatalogViewModel launch refreshContinuation for the current company. Those coroutines run
 * in the fragment's lifecycleScope rather than the view's, so they can finish after onDestroyView;
 * refreshContinuation then finds binding null and its view updates do nothing.
 */
package app.home.companies

import br.com.ralsano.pedemenuapp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import android.graphics.Color
import com.google.android.material.color.MaterialColors
import app.bindings.RefreshableListBinding
import app.checkout.ProductCatalogViewModel
import app.menu.adapters.ReviewAdapter
import app.menu.adapters.ReviewDiffCallback
import kotlinx.coroutines.launch

class RefreshableListFragment : Fragment() {

    var binding: RefreshableListBinding? = null
    val viewModel: ProductCatalogViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558530, container, false)
        // Only the RecyclerView is required; the root itself must be a SwipeRefreshLayout or the
        // cast below throws.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131362584)
        if (list == null) {
            val resourceName = view.resources.getResourceName(2131362584)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val root = view as SwipeRefreshLayout
        binding = RefreshableListBinding(root, list)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            (list as RecyclerView).setHasFixedSize(true)
            (list as RecyclerView).adapter = ReviewAdapter(ReviewDiffCallback.INSTANCE)

            val refreshLayout = root as SwipeRefreshLayout
            // Colors come from the theme's secondary and primary attributes, falling back to black
            // when an attribute is not set.
            refreshLayout.setColorSchemeColors(
                MaterialColors.getColor(refreshLayout.context, R.attr.colorSecondary, Color.BLACK),
                MaterialColors.getColor((root as SwipeRefreshLayout).context, R.attr.colorPrimary, Color.BLACK)
            )

            (root as SwipeRefreshLayout).setOnRefreshListener {
                // A gesture arriving after detachment is ignored.
                context ?: return@setOnRefreshListener
                // With no company loaded yet, the gesture starts no load.
                viewModel.catalog.value?.let { company ->
                    lifecycleScope.launch {
                        refreshContinuation(company)
                    }
                }
            }
        }

        // Without a context the catalog is not observed, so no automatic load happens.
        context ?: return

        // Each emission, including the value redelivered when a recreated view starts observing,
        // launches a new load.
        viewModel.catalog.observe(viewLifecycleOwner) { company ->
            company?.let {
                lifecycleScope.launch {
                    refreshContinuation(it)
                }
            }
        }
    }
}
