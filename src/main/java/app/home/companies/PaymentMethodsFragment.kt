package app.home.companies

import android.os.Bundle
import android.support.v4.media.ProductItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.checkout.ProductCatalogViewModel
import app.menu.adapters.OpeningHoursAdapter
import app.menu.adapters.OpeningHoursDiffCallback
import app.menu.adapters.StringDiffCallback
import app.menu.adapters.StringListAdapter
import kotlinx.coroutines.launch

/**
 * Shows a company's payment methods. The view is inflated and bound by hand.
 */
class PaymentMethodsFragment : Fragment() {

    var binding: ProductItemBinding? = null
    val viewModel: ProductCatalogViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558525, container, false)
        // Every child view must be present; the first missing one is reported by its resource name
        var missingId = 2131362324
        val title = ViewBindings.findChildViewById<TextView>(view, 2131362324)
        if (title != null) {
            missingId = 2131362325
            val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131362325)
            if (subtitle != null) {
                missingId = 2131362331
                val hoursTitle = ViewBindings.findChildViewById<TextView>(view, 2131362331)
                if (hoursTitle != null) {
                    missingId = 2131362370
                    val infoText = ViewBindings.findChildViewById<TextView>(view, 2131362370)
                    if (infoText != null) {
                        missingId = 2131362578
                        val paymentList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362578)
                        if (paymentList != null) {
                            missingId = 2131362579
                            val hoursList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362579)
                            if (hoursList != null) {
                                missingId = 2131362656
                                val footer = ViewBindings.findChildViewById<TextView>(view, 2131362656)
                                if (footer != null) {
                                    val root = view as NestedScrollView
                                    // The binding exists only between here and onDestroyView, so
                                    // every later access goes through the nullable property.
                                    binding = ProductItemBinding(
                                        root, title, subtitle, hoursTitle, infoText, paymentList, hoursList, footer, 7
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not held while the fragment itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding?.paymentList as RecyclerView?)?.adapter = StringListAdapter(StringDiffCallback)
        (binding?.hoursList as RecyclerView?)?.adapter = OpeningHoursAdapter(OpeningHoursDiffCallback)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A null
        // company leaves the list as it is.
        viewModel.catalog.observe(viewLifecycleOwner) { company ->
            company?.let {
                // Each emitted company starts its own load and earlier ones are not cancelled, so
                // the last load to finish sets the list. The scope is the fragment's, so a load
                // can outlive the view and then meets a null binding.
                lifecycleScope.launch {
                    loadPaymentMethods(it)
                }
            }
        }
    }
}
