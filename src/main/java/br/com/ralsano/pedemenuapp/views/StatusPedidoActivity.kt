/*
 * Shows the status of one order, passed as the Parcelable extra "pedido" and read lazily once
 * through getViewModel. onCreate builds the binding, sets the toolbar as action bar, and fills the
 * header with the store logo, name and order number. Title, icon and body are then chosen from the
 * order status. For most statuses, title and body come from the "title" and "body" intent extras.
 * A pickup card with a link is shown only for counter-pickup orders that are neither rejected nor
 * cancelled. openMap starts a geo intent for the store location.
 */
package br.com.ralsano.pedemenuapp.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import app.databinding.StatusPedidoBinding
import bindings.ViewOrderHeaderBinding
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.OrderStatus
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import app.ui.holders.ActionClickListener2
import app.util.ViewAccessibility
import app.listeners.LinkSpan

class StatusPedidoActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var binding: StatusPedidoBinding
    /**
     * The order (extra "pedido") is read on the first getViewModel() call, not at construction.
     */
    val viewModelLazy = lazy { intent.getParcelableExtra<Order>("pedido") as Any }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = getLayoutInflater().inflate(2131558433, null, false)

        // Looks up a required child view and fails the same way a generated view binding does
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val bodyText = requireView<TextView>(2131361915)
        val card = requireView<MaterialCardView>(2131361972)
        val icon = requireView<ImageView>(2131362256)
        val linkText = requireView<TextView>(2131362747)
        val titleText = requireView<TextView>(2131362811)
        val toolbar = requireView<MaterialToolbar>(2131362818)
        // The header is an included layout bound through its own binding class.
        val header = ViewOrderHeaderBinding.bind(requireView<View>(2131362820))
        val layout = view as CoordinatorLayout
        binding = StatusPedidoBinding(layout, bodyText, card, icon, linkText, titleText, toolbar, header)
        setContentView(layout)
        // The title is hidden because the header already shows the store name.
        setSupportActionBar(binding.toolbar as MaterialToolbar)
        with(getSupportActionBar()) {
            this?.setDisplayShowTitleEnabled(false)
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
        }
        // The store icon serves as both loading placeholder and error image, so a failed or absent
        // logo still shows an icon.
        val requestCreator =
            Picasso.get().load(getViewModel().empresa?.logoUrl)
        requestCreator.placeholder(R.drawable.ic_store_24)
        requestCreator.error(R.drawable.ic_store_24)
        requestCreator.into((binding.header as ViewOrderHeaderBinding).logo as ShapeableImageView)
        ((binding.header as ViewOrderHeaderBinding).name as TextView).text = getViewModel().empresa?.nomeFantasia
        ((binding.header as ViewOrderHeaderBinding).number as TextView).text =
            getString(R.string.order_number_pattern, getViewModel().numero)

        // Only accepted and awaiting-in-store orders get a fixed title; any other status uses the
        // "title" extra, and a missing extra leaves the text empty.
        when (getViewModel().status) {
            OrderStatus.PEDIDO_ACEITO -> (binding.title as TextView).text = getString(R.string.delivery_preparing_pedido)
            OrderStatus.PEDIDO_AGUARDANDO_NA_LOJA -> (binding.title as TextView).text = getString(R.string.order_awaiting_in_store)
            else -> (binding.title as TextView).text = intent.getStringExtra("title") as? CharSequence
        }

        // Finished and awaiting-in-store orders share one drawable; any unlisted status, including
        // null, gets the generic icon.
        when (getViewModel().status) {
            OrderStatus.PEDIDO_SAIU_PARA_ENTREGA -> (binding.icon as ImageView).setImageResource(R.drawable.bc_pedido_entrega)
            OrderStatus.FINALIZADO, OrderStatus.PEDIDO_AGUARDANDO_NA_LOJA -> (binding.icon as ImageView).setImageResource(R.drawable.finalized)
            OrderStatus.CANCELADO -> (binding.icon as ImageView).setImageResource(R.drawable.bc_pedido_cancelado)
            OrderStatus.REJEITADO -> (binding.icon as ImageView).setImageResource(R.drawable.bc_pedido_rejeitado)
            else -> (binding.icon as ImageView).setImageResource(R.drawable.ic_pedido_blind)
        }

        (binding.body as TextView).text = when (getViewModel().status) {
            // Body follows the same rule as the title: two fixed strings, otherwise the "body"
            // extra.
            OrderStatus.PEDIDO_ACEITO -> getString(R.string.delivery_preparing_pedido_body)
            OrderStatus.PEDIDO_AGUARDANDO_NA_LOJA -> getString(2131952027)
            else -> intent.getStringExtra("body") as? CharSequence
        }

        // Counter pickup with status accepted, for example, shows the card; the same order
        // rejected or cancelled hides it.
        if (getViewModel().isBuscarNoBalcao && OrderStatus.REJEITADO != getViewModel().status && OrderStatus.CANCELADO != getViewModel().status) {
            val text = (binding.link as TextView).text
            val spannableString = SpannableString(text)
            // The span covers the whole text, and LinkMovementMethod is needed for clicks on the
            // span to be handled.
            spannableString.setSpan(LinkSpan(this, 0), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            (binding.link as TextView).setText(spannableString, TextView.BufferType.SPANNABLE)
            (binding.link as TextView).movementMethod = LinkMovementMethod.getInstance()
            (binding.link as TextView).setTextColor(ResourcesCompat.getColor(this.resources, R.color.m3_ref_palette_dynamic_tertiary80, this.theme))
            (binding.pickupCard as MaterialCardView).visibility = View.VISIBLE
        } else {
            (binding.pickupCard as MaterialCardView).visibility = View.INVISIBLE
        }
        (binding.pickupCard as MaterialCardView).setOnClickListener(ActionClickListener2(this, 9))
    }

    /**
     * Later getStringExtra calls read the new intent, but an order already read by the lazy stays
     * as it was.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
    }

    /**
     * The first call reads and caches the extra; if the extra is absent, casting null to Any
     * throws at that point.
     */
    fun getViewModel(): Order {
        return viewModelLazy.value as Order
    }

    /**
     * Does nothing without a company or a location. With latitude -23.5 and longitude -46.6 it
     * builds "geo:-23.5,-46.6?q=-23.5,-46.6"; if no app can handle the URI, the error message is
     * shown instead.
     */
    fun openMap() {
        if (getViewModel().empresa != null && getViewModel().empresa?.localizacao != null) {
            val uri = Uri.parse(
                "geo:" + getViewModel().empresa?.localizacao?.latitude.toString() + "," +
                        getViewModel().empresa?.localizacao?.longitude.toString() + "?q=" +
                        getViewModel().empresa?.localizacao?.latitude.toString() + "," + getViewModel().empresa?.localizacao?.longitude.toString()
            )
            val geoIntent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(geoIntent)
            } catch (e: Exception) {
                ViewAccessibility.showMessage(this@StatusPedidoActivity, getString(R.string.error_open_map))
            }
        }
    }

    /**
     * Up simply closes this screen instead of navigating to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
