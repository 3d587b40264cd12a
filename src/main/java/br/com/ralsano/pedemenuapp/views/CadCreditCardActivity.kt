/*
 * Shows a credit card entry screen. onCreate inflates the layout, looks up every required child
 * view by id and wraps them in CadCreditCardBinding. Missing views fail fast. It then attaches
 * text watchers, a key listener, focus listeners and a submit click listener, each built with this
 * activity and an integer argument. The cardFlipped flag and flipCardBack keep track of whether
 * the card view's front is showing, and the toolbar's up arrow closes the screen.
 */
package br.com.ralsano.pedemenuapp.views

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import bindings.CadCreditCardBinding
import app.listeners.CardFocusListener
import app.listeners.CardFormWatcher
import app.listeners.CardKeyListener
import com.cooltechworks.creditcarddesign.CreditCardView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.view.View
import app.ui.holders.ActionClickListener2

/**
 * Uma Activity para cadastrar um cartão de crédito.
 */
class CadCreditCardActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it, or binding, any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: CadCreditCardBinding

    /** The same binding, under the name the form's check uses. */
    val binding: CadCreditCardBinding
        get() = bind
    /**
     * While this is false, flipCardBack does nothing.
     */
    var cardFlipped: Boolean = false

    /**
     * When flipped, this clears the flag before calling showFront. Otherwise it returns Unit with
     * no effect, so repeated calls are harmless.
     */
    fun flipCardBack() = if (cardFlipped) {
        cardFlipped = false
        bind.cardView.showFront()
    } else Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and not attached, and it becomes the content
        // view only at setContentView below.
        val view = layoutInflater.inflate(2131558429, null, false)

        // Falha quando uma view obrigatória não existe no layout inflado
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // If the id is absent, findChildViewById returns null and missingView throws. If a view
        // exists but has another type, the cast throws ClassCastException instead.
        val submitButton = ViewBindings.findChildViewById<View>(view, 2131361944) as MaterialButton? ?: missingView(2131361944)
        val cardView = ViewBindings.findChildViewById<View>(view, 2131362069) as CreditCardView? ?: missingView(2131362069)
        val editText1 = ViewBindings.findChildViewById<View>(view, 2131362279) as TextInputEditText? ?: missingView(2131362279)
        val editText2 = ViewBindings.findChildViewById<View>(view, 2131362280) as TextInputEditText? ?: missingView(2131362280)
        val editText3 = ViewBindings.findChildViewById<View>(view, 2131362281) as TextInputEditText? ?: missingView(2131362281)
        val editText4 = ViewBindings.findChildViewById<View>(view, 2131362282) as TextInputEditText? ?: missingView(2131362282)
        val editText5 = ViewBindings.findChildViewById<View>(view, 2131362283) as TextInputEditText? ?: missingView(2131362283)
        val inputLayout1 = ViewBindings.findChildViewById<View>(view, 2131362315) as TextInputLayout? ?: missingView(2131362315)
        val inputLayout2 = ViewBindings.findChildViewById<View>(view, 2131362316) as TextInputLayout? ?: missingView(2131362316)
        val inputLayout3 = ViewBindings.findChildViewById<View>(view, 2131362317) as TextInputLayout? ?: missingView(2131362317)
        val inputLayout4 = ViewBindings.findChildViewById<View>(view, 2131362318) as TextInputLayout? ?: missingView(2131362318)
        val progressIndicator = ViewBindings.findChildViewById<View>(view, 2131362553) as LinearProgressIndicator? ?: missingView(2131362553)
        val toolbar = ViewBindings.findChildViewById<View>(view, 2131362818) as MaterialToolbar? ?: missingView(2131362818)
        // Assumes the inflated root is a CoordinatorLayout, and the cast throws if it is not.
        val root = view as CoordinatorLayout
        // The arguments must follow the constructor's parameter order, since several share a type
        // and a swap would still compile.
        bind = CadCreditCardBinding(
            root, submitButton, cardView, editText1, editText2, editText3, editText4, editText5,
            inputLayout1, inputLayout2, inputLayout3, inputLayout4, progressIndicator, toolbar
        )
        setContentView(root)
        // Needs a theme without a window action bar, otherwise AppCompat throws
        // IllegalStateException.
        setSupportActionBar(bind.toolbar)
        // The up arrow this shows comes back as android.R.id.home in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // These integers are not shared with the focus listeners below. numberInput gets 0 here
        // but 1 there, and expiryInput gets 2 here but 0 there.
        bind.numberInput.addTextChangedListener(CardFormWatcher(this, 0))
        bind.expiryInput.addTextChangedListener(CardFormWatcher(this, 2))
        bind.cvvInput.addTextChangedListener(CardFormWatcher(this, 3))
        bind.nameInput.addTextChangedListener(CardFormWatcher(this, 1))
        // keyInput gets a key listener and no text watcher.
        bind.keyInput.setOnKeyListener(CardKeyListener(this))

        bind.expiryInput.onFocusChangeListener = CardFocusListener(this, 0)
        bind.numberInput.onFocusChangeListener = CardFocusListener(this, 1)
        bind.cvvInput.onFocusChangeListener = CardFocusListener(this, 2)
        bind.nameInput.onFocusChangeListener = CardFocusListener(this, 3)

        // Submission goes through ActionClickListener2 with argument 4.
        bind.submitButton.setOnClickListener(ActionClickListener2(this, 4))
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Finishes the activity and still returns the superclass's result, so the item is not
        // reported as consumed here.
        android.R.id.home -> run { finish(); super.onOptionsItemSelected(item) }
        else -> super.onOptionsItemSelected(item)
    }
}
