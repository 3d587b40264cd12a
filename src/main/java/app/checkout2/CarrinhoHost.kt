package app.checkout2

import androidx.fragment.app.Fragment
import br.com.ralsano.pedemenuapp.views.custom.MyViewPager

/**
 * The activity that hosts the add-to-cart steps (BaseCarrinhoFragment): its pager of steps and
 * the check run before the item goes to the cart.
 */
interface CarrinhoHost {
    fun getViewPager(): MyViewPager
    fun getItemsList(): List<Fragment>
    fun checkCartBeforeAdd()
}
