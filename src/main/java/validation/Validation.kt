package validation

import app.util.CardUtils
import br.com.ralsano.pedemenuapp.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Checks a form field: when validator fails the field shows the required-field error, otherwise its
 * error is cleared.
 */
fun TextInputLayout.validateLayout(validator: () -> Boolean): Boolean =
    CardUtils.validateField(this, context.getString(R.string.error_empty)) { validator() }
