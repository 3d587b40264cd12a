/*
 * Builds a company-info screen from seven required child views stored in a PaymentMethodsBinding,
 * then fills its lists from the ProductCatalogViewModel shared with the activity. onCreateView
 * creates the binding, onViewCreated installs both list adapters and starts observing catalog
 * through ObserverFunctionAdapter and CallbackDispatcher, both given 9, and onDestroyView drops
 * the binding. The loadPaymentMethods extension reads this binding and the paymentList adapter, so
 * it only has an effect while the view exists.
 */
package app.home.companies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.CallbackDispatcher
import app.databinding.PaymentMethodsBinding
import app.listeners.ObserverFunctionAdapter
import app.checkout.ProductCatalogViewModel
import app.menu.adapters.OpeningHoursAdapter
import app.menu.adapters.OpeningHoursDiffCallback
import app.menu.adapters.StringDiffCallback
import app.menu.adapters.StringListAdapter

/**
 * Shows a company's info: payment methods, opening hours, counter pickup, address and description.
 * The view is inflated and bound by hand.
 */
class PaymentMethodsFragment : Fragment() {

    /**
     * Non-null from a successful onCreateView until onDestroyView; every shown use goes through a
     * safe call.
     */
    var binding: PaymentMethodsBinding? = null
    /**
     * Scoped to the activity, so fragments of the same activity asking for ProductCatalogViewModel
     * share one instance and one catalog.
     */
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
                // Each id is written to missingId just before its lookup; if hoursTitle is absent,
                // missingId is 2131362331 when the exception is thrown.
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
                                    // Throws ClassCastException unless the layout root is a
                                    // NestedScrollView.
                                    val root = view as NestedScrollView
                                    binding = PaymentMethodsBinding(
                                        root, title, subtitle, hoursTitle, infoText, paymentList, hoursList, footer
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/name form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so they are not kept while the fragment outlives its view,
        // for example on the back stack.
        binding = null
    }

    /**
     * Adapters are attached before catalog is observed because loadPaymentMethods casts the
     * paymentList adapter to StringListAdapter; without it that cast fails inside its try, and the
     * list and title end up hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding?.paymentList as RecyclerView?)?.adapter = StringListAdapter(StringDiffCallback.INSTANCE)
        (binding?.hoursList as RecyclerView?)?.adapter = OpeningHoursAdapter(OpeningHoursDiffCallback())

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A null
        // company leaves the views as they are.
        viewModel.catalog.observe(viewLifecycleOwner, ObserverFunctionAdapter(9, CallbackDispatcher(this, 9)))
    }
}
