package callbacks

import androidx.viewpager2.widget.ViewPager2
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.views.WelcomeScreenActivity
import com.google.android.material.button.MaterialButton
import ui.RalsaNoScreenItem

/**
 * Welcome pager: on the last page the first button reads "Começar" (WelcomeClickListener variant 0
 * then leaves) and the skip button goes away; before it, "Próximo" and "Pular".
 */
class WelcomePageCallback(
    private val activity: WelcomeScreenActivity,
    private val pages: List<RalsaNoScreenItem>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val last = position == pages.size - 1
        (activity.bind.firstButton as MaterialButton).setText(if (last) R.string.welcome_comecar else R.string.welcome_proximo)
        (activity.bind.secondButton as MaterialButton).visibility = if (last) android.view.View.INVISIBLE else android.view.View.VISIBLE
    }
}
