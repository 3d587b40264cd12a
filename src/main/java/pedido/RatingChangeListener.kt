package pedido

import android.content.Intent
import android.widget.RatingBar
import app.ralsano.ui.RewardsFragment
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.views.SubmitRatingActivity

/**
 * The rating bar of an order that can still be rated: a touch opens the rating screen for that order,
 * with the stars tapped.
 */
class RatingChangeListener(private val fragment: RewardsFragment) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        val order = fragment.viewModel.getCategories().value?.data as Order? ?: return
        fragment.startActivity(Intent(fragment.requireContext(), SubmitRatingActivity::class.java).putExtra("pedido", order)
            .putExtra("rating", rating.toInt()))
    }
}
