package navigation

import com.google.android.material.navigation.NavigationView

/**
 * Receives the clicks on the items of the home screen's navigation drawer.
 */
interface NavigationSelectionListener : NavigationView.OnNavigationItemSelectedListener
