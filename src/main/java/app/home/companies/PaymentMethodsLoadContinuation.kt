/*
 * Fetches a company's payment methods off the main thread and adds a label when online payment or
 * Pix is enabled. It then shows the list with its title, or hides both on any failure.
 */
package app.home.companies

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.controller.StoreDataSource
import app.menu.adapters.StringListAdapter
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Company
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentMethodsFragment.loadPaymentMethods(config: Company) {
    try {
        val dbMethods = withContext(Dispatchers.IO) {
            StoreDataSource().getActiveCompanies(config)
        }

        val onlineLabels = if (config.pagamentoOnline?.isEnabled == true || config.pagamentoOnline?.pixEnabled == true) {
            // listOfNotNull drops the label when the view or its context is already gone.
            listOfNotNull((binding?.root as NestedScrollView?)?.context?.getString(R.string.payforme))
        } else {
            emptyList()
        }

        // For example, descriptions "Cash" and null plus online payment give ["Cash", "", payforme
        // label].
        val methods = dbMethods.map { it.descricao ?: "" } + onlineLabels

        if (methods.isEmpty()) {
            // Throwing routes an empty result into the catch below, hiding the list the same way a
            // data-source error does.
            throw IllegalStateException("Sem formas de pagamento configuradas!")
        }

        (binding?.paymentList as RecyclerView?)?.isVisible = true
        (binding?.title as TextView?)?.isVisible = true
        ((binding?.paymentList as RecyclerView?)?.adapter as StringListAdapter).submitList(methods.toMutableList())
    } catch (e: Exception) {
        (binding?.paymentList as RecyclerView?)?.isVisible = false
        (binding?.title as TextView?)?.isVisible = false
    }
}
