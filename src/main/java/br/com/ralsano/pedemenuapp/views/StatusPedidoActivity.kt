package br.com.ralsano.pedemenuapp.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.b_2
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import appcompat.CompatActivity
import bindings.MaskBuilder
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.OrderStatus
import callbacks.ViewModelInitializer
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import compat.TypedValueCache
import app.ui.holders.ActionClickListener2
import messages.ViewAccessibility
import app.listeners.LinkSpan
import viewbinding.ViewFinder

/**
 * Order status screen: company header, status title, body and icon chosen by OrderStatus, and a
 * pickup card.
 */
class StatusPedidoActivity : CompatActivity() {
    lateinit var binding: b_2
    /**
     * The order is built on the first getViewModel() call, not at construction.
     */
    val viewModelLazy = lazy(ViewModelInitializer(this, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = getLayoutInflater().inflate(2131558433, null, false)

        // Looks up a required child view and fails the same way a generated view binding does
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewFinder.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val bodyText = requireView<TextView>(2131361915)
        val card = requireView<MaterialCardView>(2131361972)
        val icon = requireView<ImageView>(2131362256)
        val linkText = requireView<TextView>(2131362747)
        val titleText = requireView<TextView>(2131362811)
        val toolbar = requireView<MaterialToolbar>(2131362818)
        val header = MaskBuilder.bind(requireView<View>(2131362820))
        val layout = view as CoordinatorLayout
        binding = b_2(layout, bodyText, card, icon, linkText, titleText, toolbar, header, 1)
        setContentView(layout)
        // The toolbar must be the action bar before getSupportActionBar is read below.
        setSupportActionBar(binding.h as MaterialToolbar)
        with(getSupportActionBar()) {
            this?.prepareDisplay()
            this?.setDisplayHomeAsUpEnabled(true)
            this?.applyDisplay()
        }
        val requestCreator =
            Picasso.get().load(getViewModel().empresa?.logoUrl)
        requestCreator.c(R.drawable.ic_store_24)
        requestCreator.a(R.drawable.ic_store_24)
        requestCreator.into((binding.i as MaskBuilder).logo as ShapeableImageView)
        ((binding.i as MaskBuilder).name as TextView).text = getViewModel().empresa?.nomeFantasia
        ((binding.i as MaskBuilder).number as TextView).text =
            getString(R.string.order_number_pattern, getViewModel().numero)

        // Only accepted and awaiting-in-store get fixed titles; any other status uses the "title"
        // extra, which may be null.
        when (getViewModel().status) {
            OrderStatus.PEDIDO_ACEITO -> (binding.g as TextView).text = getString(R.string.delivery_preparing_pedido)
            OrderStatus.PEDIDO_AGUARDANDO_NA_LOJA -> (binding.g as TextView).text = getString(R.string.order_awaiting_in_store)
            else -> (binding.g as TextView).text = intent.getStringExtra("title") as? CharSequence
        }

        when (getViewModel().status) {
            // Awaiting-in-store shares the finalized icon.
            OrderStatus.PEDIDO_SAIU_PARA_ENTREGA -> (binding.e as ImageView).setImageResource(R.drawable.bc_pedido_entrega)
            OrderStatus.FINALIZADO, OrderStatus.PEDIDO_AGUARDANDO_NA_LOJA -> (binding.e as ImageView).setImageResource(R.drawable.finalized)
            OrderStatus.CANCELADO -> (binding.e as ImageView).setImageResource(R.drawable.bc_pedido_cancelado)
            OrderStatus.REJEITADO -> (binding.e as ImageView).setImageResource(R.drawable.bc_pedido_rejeitado)
            else -> (binding.e as ImageView).setImageResource(R.drawable.ic_pedido_blind)
        }

        (binding.c as TextView).text = when (getViewModel().status) {
            // The body follows the title rule: the same two statuses get fixed text, the rest use
            // the "body" extra.
            OrderStatus.PEDIDO_ACEITO -> getString(R.string.delivery_preparing_pedido_body)
            OrderStatus.PEDIDO_AGUARDANDO_NA_LOJA -> getString(2131952027)
            else -> intent.getStringExtra("body") as? CharSequence
        }

        // The card shows only for counter-pickup orders that are neither rejected nor cancelled;
        // INVISIBLE still keeps its space.
        if (getViewModel().isBuscarNoBalcao && OrderStatus.REJEITADO != getViewModel().status && OrderStatus.CANCELADO != getViewModel().status) {
            val text = (binding.f as TextView).text
            val spannableString = SpannableString(text)
            // The span covers the whole existing label, so all of it is the link; without
            // LinkMovementMethod below the span gets no taps.
            spannableString.setSpan(LinkSpan(this, 0), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            (binding.f as TextView).setText(spannableString, TextView.BufferType.SPANNABLE)
            (binding.f as TextView).movementMethod = LinkMovementMethod.getInstance()
            (binding.f as TextView).setTextColor(TypedValueCache.getColor(this.resources, 2131099710, this.theme))
            (binding.d as MaterialCardView).visibility = View.VISIBLE
        } else {
            (binding.d as MaterialCardView).visibility = View.INVISIBLE
        }
        (binding.d as MaterialCardView).setOnClickListener(ActionClickListener2(this, 9))
    }

    /**
     * Later intent reads see the newest extras, but views filled in onCreate are not refreshed
     * here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
    }

    /**
     * The cast requires the lazy value to be an Order; anything else throws ClassCastException.
     */
    fun getViewModel(): Order {
        return viewModelLazy.value as Order
    }

    fun openMap() {
        // Does nothing when the company or its location is missing.
        if (getViewModel().empresa != null && getViewModel().empresa?.localizacao != null) {
            // The same pair goes in the geo: position and the q= query; latitude -23.5, longitude
            // -46.6 gives "geo:-23.5,-46.6?q=-23.5,-46.6".
            val uri = Uri.parse(
                "geo:" + getViewModel().empresa?.localizacao?.latitude.toString() + "," +
                        getViewModel().empresa?.localizacao?.longitude.toString() + "?q=" +
                        getViewModel().empresa?.localizacao?.latitude.toString() + "," + getViewModel().empresa?.localizacao?.longitude.toString()
            )
            val geoIntent = Intent(Intent.ACTION_VIEW, uri)
            // With no app for geo: URIs startActivity throws; the catch shows a message instead.
            try {
                startActivity(geoIntent)
            } catch (e: Exception) {
                ViewAccessibility.showMessage(this@StatusPedidoActivity, getString(R.string.error_open_map))
            }
        }
    }

    /**
     * Up just finishes; true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
