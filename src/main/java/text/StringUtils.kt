package text

import android.text.Editable

object StringUtils {

    /** The field's text, or "" when there is none. */
    @JvmStatic
    fun returnString(text: Editable?): String = text?.toString() ?: ""
}
