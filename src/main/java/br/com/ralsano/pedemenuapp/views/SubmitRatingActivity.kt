/*
 * Lets the user give an order a star rating and a written comment and send them as a review.
 * onCreate checks that every required child view exists, builds SubmitRatingBinding from them,
 * wires the comment field, submit button and retry button, seeds CategoryViewModel with the
 * "pedido" Order from the intent, and observes CategoryViewModel and ReviewViewModel. submitRating
 * is the only path that writes user input. It validates the rating, then the comment, and copies
 * both into the Avaliacao held in ReviewViewModel.reviewsState before launching the send in a
 * coroutine. showLoading and hideLoading switch the progress indicator and the submit button
 * together, so the button is disabled whenever the indicator is shown.
 */
package br.com.ralsano.pedemenuapp.views

import br.com.ralsano.pedemenuapp.R
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import bindings.SubmitRatingBinding
import br.com.ralsano.pedemenuapp.models.Avaliacao
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.Resource
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.ErrorLayoutBinding
import app.listeners.EditorActionHandler
import app.listeners.RatingClickListener
import app.listeners.ObserverFunctionAdapter
import app.listeners.RatingLambda
import app.util.CardUtils
import kotlinx.coroutines.launch
import app.checkout.CategoryViewModel
import app.checkout.ReviewViewModel

/**
 * Reads and writes views only through binding, which onCreate assigns once every view lookup has
 * succeeded.
 */
class SubmitRatingActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Assigned only in onCreate after all view lookups succeed; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SubmitRatingBinding

    /**
     * The keyboard is hidden first so it does not cover any error a failed check shows. Checks run
     * rating first, then comment, and the method returns at the first failure, so the comment is
     * not checked while the rating fails.
     */
    fun submitRating() {
        CardUtils.hideKeyboard(this)

        if (!CardUtils.validateField(binding.ratingBarLayout as TextInputLayout, getString(R.string.avaliacao_nota_obrigatoria)) { RatingLambda(this, 2).invoke(it) as Boolean }) {
            return
        }

        if (!CardUtils.validateField(binding.inputCommentary as TextInputLayout, getString(R.string.avaliacao_comentario_obrigatorio)) { RatingLambda(this, 3).invoke(it) as Boolean }) {
            return
        }

        // The review object comes from the current reviewsState value, not from a new instance; if
        // the state or its data is null, the block below is skipped and nothing is sent or
        // reported.
        val review = getViewModel().reviewsState.value?.data as Avaliacao?
        review?.run {
            // RatingBar.rating is a Float, so half stars, for example 3.5, are stored as they are.
            nota = (binding.ratingBar as RatingBar).rating
            // Surrounding whitespace is trimmed, so "  bom  " is stored as "bom".
            comentario = (binding.commentInput as TextInputEditText).text.toString().trim()
            // The coroutine runs in lifecycleScope and is cancelled if the activity is destroyed;
            // this@run passes the same Avaliacao that was just updated.
            lifecycleScope.launch { app.listeners.submitRating(this@SubmitRatingActivity, this@run) }
        }
    }

    /**
     * ViewModelProvider(this) returns the same ReviewViewModel for this activity on every call and
     * keeps it across configuration changes, so submitRating and the observer in onCreate share
     * one state.
     */
    fun getViewModel() =
        ViewModelProvider(this).get(ReviewViewModel::class.java)

    /**
     * Disables the submit button while the indicator is visible, so it cannot be pressed during
     * that time.
     */
    fun showLoading() {
        (binding.progressIndicator as LinearProgressIndicator).show()
        (binding.submitButton as MaterialButton).isEnabled = false
    }

    /**
     * Reverses showLoading. onCreate calls it once to start with a hidden indicator and an enabled
     * button.
     */
    fun hideLoading() {
        (binding.progressIndicator as LinearProgressIndicator).hide()
        (binding.submitButton as MaterialButton).isEnabled = true
    }

    /**
     * Inflates and checks the layout by hand, then wires the listeners, seeds the order and
     * registers the observers in that order; the method returns only on full success and otherwise
     * falls through to the throw at its end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; the root is attached later by
        // setContentView.
        val view = layoutInflater.inflate(2131558455, null, false)

        // Each required view is looked up in turn; the first missing one is reported below
        var missingId = 2131361960
        val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361960)
        if (contentLayout != null) {
            missingId = 2131362040
            val image = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362040)
            if (image != null) {
                missingId = 2131362052
                val errorView = ViewBindings.findChildViewById<View>(view, 2131362052)
                if (errorView != null) {
                    // The error area is a nested layout, so it is bound through ErrorLayoutBinding
                    // rather than kept as a plain View.
                    val errorContent = ErrorLayoutBinding.bind(errorView)
                    missingId = 2131362060
                    val card = ViewBindings.findChildViewById<MaterialCardView>(view, 2131362060)
                    if (card != null) {
                        missingId = 2131362138
                        val commentEdit = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362138)
                        if (commentEdit != null) {
                            missingId = 2131362287
                            val inputCommentary = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362287)
                            if (inputCommentary != null) {
                                missingId = 2131362364
                                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362364)
                                if (secondLayout != null) {
                                    missingId = 2131362386
                                    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362386)
                                    if (constraintLayout != null) {
                                        missingId = 2131362553
                                        val progressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131362553)
                                        if (progressIndicator != null) {
                                            missingId = 2131362567
                                            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, 2131362567)
                                            if (ratingBar != null) {
                                                missingId = 2131362568
                                                val ratingBarLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362568)
                                                if (ratingBarLayout != null) {
                                                    missingId = 2131362586
                                                    val thirdLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362586)
                                                    if (thirdLayout != null) {
                                                        missingId = 2131362587
                                                        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362587)
                                                        if (firstText != null) {
                                                            missingId = 2131362589
                                                            val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362589)
                                                            if (secondText != null) {
                                                                missingId = 2131362592
                                                                val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362592)
                                                                if (thirdText != null) {
                                                                    missingId = 2131362693
                                                                    val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362693)
                                                                    if (submitButton != null) {
                                                                        missingId = 2131362777
                                                                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362777)
                                                                        if (titleText != null) {
                                                                            // The root is cast to RelativeLayout, so a layout
                                                                            // with a different root type fails here with
                                                                            // ClassCastException.
                                                                            val root = view as RelativeLayout
                                                                            binding = SubmitRatingBinding(root, contentLayout, image, errorContent, card,
                                                                                commentEdit, inputCommentary, secondLayout, constraintLayout,
                                                                                progressIndicator, ratingBar, ratingBarLayout, thirdLayout, firstText,
                                                                                secondText, thirdText, submitButton, titleText)
                                                                            setContentView(root)

                                                                            // Starts in the idle state: indicator hidden, submit
                                                                            // button enabled.
                                                                            hideLoading()
                                                                            supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                                                            supportActionBar?.setDisplayShowHomeEnabled(true)

                                                                            (binding.commentInput as TextInputEditText).setImeOptions(EditorInfo.IME_ACTION_DONE)
                                                                            (binding.commentInput as TextInputEditText).setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT)
                                                                            (binding.commentInput as TextInputEditText).setOnEditorActionListener(EditorActionHandler(this, 2))

                                                                            (binding.submitButton as MaterialButton).setOnClickListener(RatingClickListener(this, 0))

                                                                            ((binding.errorLayout as ErrorLayoutBinding).firstButton as MaterialButton).setOnClickListener(RatingClickListener(this, 1))

                                                                            // The order arrives as a Parcelable extra under
                                                                            // "pedido"; it is null when the caller did not
                                                                            // supply one.
                                                                            val pedido: Order? = intent.getParcelableExtra("pedido")

                                                                            // Only a present order overwrites categories;
                                                                            // otherwise the view model keeps its existing value,
                                                                            // for example the one set before a rotation.
                                                                            if (pedido != null) {
                                                                                ViewModelProvider(this).get(CategoryViewModel::class.java).categories.value = Resource.success(pedido)
                                                                            }

                                                                            // The observer is tied to this activity's lifecycle,
                                                                            // so it receives updates only while the activity is
                                                                            // started and is removed on destroy.
                                                                            ViewModelProvider(this).get(CategoryViewModel::class.java).categories.observe(this, ObserverFunctionAdapter(0, RatingLambda(this, 0)))

                                                                            // Registered after categories is seeded, so the
                                                                            // categories observer already sees the order when
                                                                            // this one is added.
                                                                            getViewModel().reviewsState.observe(this, ObserverFunctionAdapter(1, RatingLambda(this, 1)))
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of the first
        // missing view, and its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The toolbar Home item closes the screen instead of navigating to a parent activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Up navigation also just finishes, matching the Home handling above.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
