/*
 * Describes a tag with text, an icon resource and three colors. Each color, unless given, is
 * resolved from the passed Context when the object is built: white for the icon and text,
 * tag_background for the background. The Context is kept as a field and shows up in toString.
 */
package br.com.ralsano.pedemenuapp.models

import android.content.Context
import androidx.core.content.ContextCompat
import br.com.ralsano.pedemenuapp.R

data class TagView(val context: Context,
                   val text: String,
                   val icon: Int,
                   val iconColor: Int = ContextCompat.getColor(context, R.color.white),
                   val textColor: Int = ContextCompat.getColor(context, R.color.white),
                   val backgroundColor: Int = ContextCompat.getColor(context, R.color.tag_background)
) {
	override fun toString() = "TagView(context=$context, text=$text, icon=$icon, iconColor=$iconColor, textColor=$textColor, backgroundColor=$backgroundColor)"
}
