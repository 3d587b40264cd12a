/*
 * Builds the page each time its view is created, reading the keys background, image_id, title,
 * mensagem and subMensagem from the fragment's argument bundle.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.ralsano.pedemenuapp.R

/** One welcome page: image, title, message and second message over a background, from its arguments. */
class MessageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_message, container, false)
        // Throws IllegalStateException if the fragment was created without arguments. A missing
        // key reads as 0 for the resource ids and as null for the texts.
        val args = requireArguments()
        view.setBackgroundResource(args.getInt("background"))
        view.findViewById<ImageView>(R.id.message_image).setImageResource(args.getInt("image_id"))
        view.findViewById<TextView>(R.id.message_title).text = args.getString("title")
        view.findViewById<TextView>(R.id.message_text).text = args.getString("mensagem")
        view.findViewById<TextView>(R.id.message_subtext).apply {
            text = args.getString("subMensagem")
            // Checked after the text is set: a missing or empty subMensagem leaves the line GONE,
            // so it takes no space instead of leaving a blank gap.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        return view
    }

    companion object {
        /** The page's kind among ProfilePagerAdapter's pages. */
        const val MESSAGE_KEY = 1
    }
}
