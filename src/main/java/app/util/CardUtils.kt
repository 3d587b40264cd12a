package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import java.util.Locale

/**
 * The app's small view and format helpers.
 */
object CardUtils {

    /** Hides the soft keyboard of the given view, or of the focused view of the activity. */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(activity: Activity, view: View? = null) {
        val target = view ?: activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /** Loads the image at url into imageView, showing the placeholder while it loads or when there is no url. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int) {
        if (url.isNullOrBlank()) {
            imageView.setImageResource(placeholder)
            return
        }
        Picasso.get().load(url).placeholder(placeholder).into(imageView)
    }

    /** Checks the field's text with validator; shows error on the field when it fails, clears it otherwise. */
    @JvmStatic
    @JvmOverloads
    fun validateField(field: TextInputLayout, error: String? = null, validator: (String?) -> Boolean): Boolean {
        val valid = validator(field.editText?.text?.toString())
        field.error = if (valid) null else error
        return valid
    }

    /** The number with the given count of decimals, in Brazilian format ("1.234,50"). */
    @JvmStatic
    fun formatDecimal(decimals: Int, value: Number): String {
        val format = NumberFormat.getNumberInstance(Locale("pt", "BR"))
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        return format.format(value)
    }
}
