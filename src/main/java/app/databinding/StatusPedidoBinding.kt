package app.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bindings.ViewOrderHeaderBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView

/**
 * View binding of layout activity_status_pedido (StatusPedidoActivity): the status body, icon and
 * title, the pickup card with its map link, the toolbar and the order header.
 */
class StatusPedidoBinding(
    val root: CoordinatorLayout,
    val body: TextView,
    val pickupCard: MaterialCardView,
    val icon: ImageView,
    val link: TextView,
    val title: TextView,
    val toolbar: MaterialToolbar,
    val header: ViewOrderHeaderBinding,
)
