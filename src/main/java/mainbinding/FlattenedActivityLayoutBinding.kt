package mainbinding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import contentbinding.ContentMainBinding

/**
 * View binding of layout flattened_activity_layout (MainActivity): the drawer, the content include
 * and the navigation view.
 */
class FlattenedActivityLayoutBinding(
    val root: CoordinatorLayout,
    val drawerLayout: DrawerLayout,
    val content: ContentMainBinding,
    val navigationView: NavigationView,
)
