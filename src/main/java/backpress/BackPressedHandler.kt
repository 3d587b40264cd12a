package backpress

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import br.com.ralsano.pedemenuapp.views.EmpresaActivity
import br.com.ralsano.pedemenuapp.views.MainActivity

/**
 * Back button of the screens that handle it themselves. Kind 1 (EmpresaActivity): an open product
 * search is cleared first, otherwise the screen closes. Kind 2 (MainActivity): an open drawer is
 * closed first, otherwise the user is asked before the app closes.
 */
class BackPressedHandler(private val activity: Any, private val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            1 -> (activity as EmpresaActivity).run {
                if (!binding.searchProduto.query.isNullOrEmpty()) {
                    binding.searchProduto.setQuery("", false)
                } else {
                    finish()
                }
            }
            else -> (activity as MainActivity).run {
                val drawer = bind.drawerLayout as DrawerLayout
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START)
                } else {
                    showExitDialog()
                }
            }
        }
    }
}
