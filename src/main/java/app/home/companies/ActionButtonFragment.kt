/*
 * Inflates an error-style layout by hand and checks four child views in a fixed order before
 * wrapping them in an ErrorLayoutBinding kept in binding. onViewCreated relies on that binding to
 * give firstButton an ActionClickListener2 built with this fragment and 12, and onDestroyView
 * clears it again.
 */
package app.home.companies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.holders.ActionClickListener2
import databinding.ErrorLayoutBinding
import com.google.android.material.button.MaterialButton

/**
 * Screen shown while the location is undefined; its only action asks the host to change it.
 */
class ActionButtonFragment : Fragment() {

    /**
     * Set only by a successful onCreateView and cleared in onDestroyView, so it is non-null just
     * while the view exists.
     */
    var binding: ErrorLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(2131558520, container, false)
        // Every child view must be present; the first missing one is reported by its resource name
        var missingId = 2131361949
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361949)
        if (button != null) {
            missingId = 2131362263
            val image = ViewBindings.findChildViewById<ImageView>(view, 2131362263)
            if (image != null) {
                missingId = 2131362365
                val content = ViewBindings.findChildViewById<LinearLayout>(view, 2131362365)
                if (content != null) {
                    missingId = 2131362690
                    val message = ViewBindings.findChildViewById<TextView>(view, 2131362690)
                    if (message != null) {
                        // The root cast throws ClassCastException if the layout's top view is not
                        // a ConstraintLayout.
                        return ErrorLayoutBinding(view as ConstraintLayout, button, image, content, message, 7)
                            .also { binding = it }
                            .root
                    }
                }
            }
        }
        // If the button is found but the image is not, missingId was just set to the image's id,
        // so that id is the one named in the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            (firstButton as MaterialButton?)?.setOnClickListener(ActionClickListener2(this@ActionButtonFragment, 12))
        }
    }
}
