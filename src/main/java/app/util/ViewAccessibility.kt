package app.util

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * Short messages to the user and descriptions for accessibility services.
 */
object ViewAccessibility {

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun describe(view: View, description: CharSequence?) {
        view.contentDescription = description
    }
}
