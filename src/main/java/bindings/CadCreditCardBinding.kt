package bindings

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cooltechworks.creditcarddesign.CreditCardView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of layout activity_cad_credit_card (CadCreditCardActivity): the card preview, the
 * number, expiry, CVV, holder-name and label fields with their layouts, the save button and the
 * progress. The form's check (ActionClickListener2 kind 4) reads the same views under its own
 * names, given below the fields.
 */
class CadCreditCardBinding(
    val root: CoordinatorLayout,
    @JvmField val submitButton: MaterialButton,
    @JvmField val cardView: CreditCardView,
    @JvmField val cvvInput: TextInputEditText,
    @JvmField val expiryInput: TextInputEditText,
    @JvmField val keyInput: TextInputEditText,
    @JvmField val nameInput: TextInputEditText,
    @JvmField val numberInput: TextInputEditText,
    @JvmField val cvvLayout: TextInputLayout,
    @JvmField val expiryLayout: TextInputLayout,
    @JvmField val nameLayout: TextInputLayout,
    @JvmField val numberLayout: TextInputLayout,
    @JvmField val progress: LinearProgressIndicator,
    @JvmField val toolbar: MaterialToolbar,
) {
    val saveButton get() = submitButton
    val creditCardView get() = cardView
    val inputCardCvv get() = cvvInput
    val inputCardExpiry get() = expiryInput
    val inputCardLabel get() = keyInput
    val inputCardName get() = nameInput
    val inputCardNumber get() = numberInput
    val layoutCvv get() = cvvLayout
    val layoutExpiry get() = expiryLayout
    val layoutNome get() = nameLayout
    val layoutNumero get() = numberLayout
}
