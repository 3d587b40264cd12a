/*
 * Shows the outcome of a Pix payment for a coupon order, read from the Parcelable extra
 * "pedidoCupom". onCreate inflates the layout and builds the binding from each required child
 * view. It then fills in the status animation, the coupon image, texts, date, value and cashback,
 * and puts the checkout id in the action bar title. The binding and the checkout sit in the
 * companion object, so every instance shares them and they hold whatever the latest onCreate
 * stored. The home button closes the screen.
 */
package br.com.ralsano.pedemenuapp.views

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Checkout
import br.com.ralsano.pedemenuapp.models.Coupon
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import databinding.ResultPedidoPixBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResultPedidoPixActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent and becomes the content view once the binding is
        // built.
        val view = getLayoutInflater().inflate(2131558454, null, false)

        // Looks up a required child view and fails the same way a generated view binding does
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Arguments follow the binding constructor's order, and any missing id throws before
        // setContentView runs.
        binding = ResultPedidoPixBinding(
            view as ConstraintLayout,
            requireView<MaterialCardView>(2131362076),
            requireView<MaterialCardView>(2131362078),
            requireView<ShapeableImageView>(2131362306),
            requireView<MaterialTextView>(2131362319),
            requireView<MaterialTextView>(2131362321),
            requireView<MaterialTextView>(2131362322),
            requireView<MaterialTextView>(2131362328),
            requireView<MaterialTextView>(2131362336),
            requireView<MaterialTextView>(2131362341),
            requireView<MaterialTextView>(2131362343),
            requireView<LottieAnimationView>(2131362379),
            requireView<LottieAnimationView>(2131362381),
            requireView<MaterialTextView>(2131362843),
            requireView<MaterialTextView>(2131362844),
            requireView<MaterialTextView>(2131362849),
            requireView<MaterialTextView>(2131362850),
            requireView<MaterialTextView>(2131362852),
            requireView<MaterialTextView>(2131362854)
        )
        setContentView(binding.root)
        // A missing extra leaves checkout null; every later read uses safe calls, so the screen
        // still renders with empty or default values.
        checkout = intent.getParcelableExtra("pedidoCupom")

        // Only the exact status "paid" plays the check animation; any other value, including null,
        // plays the error animation. Resetting progress to 0 makes it start from the first frame.
        val pix = if ("paid" == checkout?.pix?.status) binding.lottieCheckFinal else binding.lottieErrorFinal
        pix.setProgress(0.0f)
        pix.playAnimation()
        val cupom: Coupon? = checkout?.cupom
        // A null or empty coupon image URL falls back to the bundled cupom_gift drawable.
        if (!cupom?.image.isNullOrEmpty()) {
            Picasso.get()
                .load(checkout?.cupom?.image).into(binding.image)
        } else {
            Picasso.get().load(R.drawable.cupom_gift)
                .into(binding.image)
        }

        binding.nome.text = checkout?.cupom?.nome
        binding.descricao.text = checkout?.cupom?.descricao
        binding.status.text =
            (if ("paid" == checkout?.pix?.status) getString(
                R.string.pedido_pix_status_paid)
            else getString(R.string.pedido_pix_status_pending)
                )
        // A missing checkout date falls back to the current time. The pattern gives
        // day/month/year, a dash, then 24-hour time, so 9:05 pm shows as "21:05".
        val dateFinal: String =
            SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault()).format(checkout?.data ?: Date())
        binding.data.text = dateFinal
        binding.valor.text = getString(R.string.menu_item_price_pattern, checkout?.cupom?.valor)
        binding.cashback.text =
            getString(R.string.product_price_cashback, checkout?.cupom?.cashback)

        // The action bar can be null, so each call is guarded; the title is the checkout id.
        with(getSupportActionBar()) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setTitle(checkout?.id)
            this?.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Home finishes the activity, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        lateinit var binding: ResultPedidoPixBinding
        var checkout: Checkout? = null
    }
}
