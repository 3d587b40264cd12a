package app.databinding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of layout fragment_info_empresa (PaymentMethodsFragment, the company's info tab):
 * the payment methods with their title, the opening hours with theirs, the counter-pickup label,
 * the address and the description.
 */
class PaymentMethodsBinding(
    val root: NestedScrollView,
    val title: TextView,
    val hoursTitle: TextView,
    val pickupLabel: TextView,
    val addressText: TextView,
    val paymentList: RecyclerView,
    val hoursList: RecyclerView,
    val descriptionText: TextView,
)
