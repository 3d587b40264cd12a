package contentbinding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * View binding of layout content_main (MainActivity's content): the fragment container, the cart
 * button and the toolbar.
 */
class ContentMainBinding(
    val coordinatorLayout: CoordinatorLayout,
    val container: FragmentContainerView,
    val fab: FloatingActionButton,
    val toolbar: MaterialToolbar,
)
