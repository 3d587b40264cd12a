/*
 * Reads a Cidade parcelable from the arguments in onCreate, then inflates a city-selection item
 * whose six children are only checked for presence, not kept. The fragment holds no binding, and
 * the select_area button is the only child given behavior: an ActionClickListener2 made with this
 * fragment and 13.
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
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Cidade
import com.google.android.material.button.MaterialButton

class CityDetailFragment : Fragment() {

    /**
     * Null until onCreate, and stays null if the cidade argument is absent or of another type.
     */
    var city: Cidade? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        city = requireArguments().getParcelable<Cidade>("cidade")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_city_selected, container, false)
        // Every child view must be present; the first missing one is reported by its resource name
        var missingId = 2131361870
        // Most lookups only test presence; select_area alone is kept in a local so it can be wired
        // below.
        if (ViewBindings.findChildViewById<TextView>(view, 2131361870) != null) {
            missingId = R.id.select_area
            val selectArea = ViewBindings.findChildViewById<MaterialButton>(view, R.id.select_area)
            if (selectArea != null) {
                missingId = 2131361919
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131361919) != null) {
                    missingId = 2131362261
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362261) != null) {
                        missingId = 2131362535
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362535) != null) {
                            missingId = 2131362689
                            if (ViewBindings.findChildViewById<TextView>(view, 2131362689) != null) {
                                // Throws ClassCastException if the inflated root is not a
                                // ConstraintLayout.
                                val root = view as ConstraintLayout
                                // The listener is attached in onCreateView, so it is set again
                                // each time the view is recreated.
                                selectArea.setOnClickListener(ActionClickListener2(this, 13))
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
