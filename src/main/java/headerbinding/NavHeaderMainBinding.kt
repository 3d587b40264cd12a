package headerbinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/**
 * View binding of layout nav_header_main, the account header of MainActivity's drawer.
 */
class NavHeaderMainBinding(
    val root: ConstraintLayout,
    val imageProfile: ShapeableImageView,
    val textEmail: TextView,
    val balanceLabel: TextView,
    val balanceText: TextView,
    val textName: TextView,
)
