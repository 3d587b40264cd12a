/*
 * Shows the first-run welcome screens as four swipeable pages with a position indicator and two
 * buttons. onCreate binds the buttons, the indicator and the ViewPager2, turns on edge-to-edge
 * drawing with light system bars, and builds the list of four RalsaNoScreenItem pages. That one
 * list goes to both ProfilePagerAdapter and WelcomePageCallback, so the pages shown and the
 * callback's content match item for item. Opening the screen also stores first_login as false.
 */
package br.com.ralsano.pedemenuapp.views

import app.menu.adapters.ProfilePagerAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import br.com.ralsano.pedemenuapp.R
import callbacks.WelcomePageCallback
import com.google.android.material.button.MaterialButton
import databinding.ErrorLayoutBinding
import settings.PreferenceStore
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ui.RalsaNoScreenItem
import app.listeners.WelcomeClickListener

class WelcomeScreenActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Here primaryView is the ViewPager2 and secondaryView is the ScrollingPagerIndicator.
     */
    lateinit var bind: ErrorLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it below.
        val view = layoutInflater.inflate(2131558457, null, false)

        // Each required view is looked up in turn; the first missing one is reported below
        var missingId = 2131361917
        val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361917)
        if (firstButton != null) {
            missingId = 2131361938
            val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361938)
            if (secondButton != null) {
                missingId = 2131362268
                val indicator = ViewBindings.findChildViewById<ScrollingPagerIndicator>(view, 2131362268)
                if (indicator != null) {
                    missingId = 2131362518
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131362518)
                    if (pager != null) {
                        // The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        val layout = view as ConstraintLayout
                        bind = ErrorLayoutBinding(layout, firstButton, secondButton, indicator, pager, 2)
                        setContentView(bind.root)

                        // Content is drawn behind the status and navigation bars instead of being
                        // inset by them.
                        WindowCompat.setDecorFitsSystemWindows(window, false)

                        val windowExt = WindowCompat.getInsetsController(window, window.decorView)
                        // Light-appearance bars use dark icons, so they stay readable on a light
                        // background behind them.
                        windowExt.isAppearanceLightStatusBars = true
                        windowExt.isAppearanceLightNavigationBars = true

                        val title01 = getString(R.string.welcome_title_01)
                        val subtitle01 = getString(R.string.welcome_subtitle_01)
                        val screenItem1 = RalsaNoScreenItem(2131230964, subtitle01, title01, 2131230848, 4)

                        val title02 = getString(R.string.welcome_title_02)
                        // The second page is built with a null subtitle.
                        val screenItem2 = RalsaNoScreenItem(2131230965, null, title02, 2131230847, 6)

                        val title03 = getString(R.string.welcome_title_03)
                        val subtitle03 = getString(R.string.welcome_subtitle_03)
                        val programText = getString(R.string.confira_programa_poms)
                        // The third page is built with an argument order different from the other
                        // three, and it includes the program text.
                        val screenItem3 = RalsaNoScreenItem(2131231098, 2131230848, subtitle03, programText, title03)

                        val title04 = getString(R.string.welcome_title_04)
                        val subtitle04 = getString(R.string.welcome_subtitle_04)

                        // List order is page order: index 0 is the first page the pager shows, and
                        // the indicator shows four positions.
                        val welcomeScreenContent = listOf(
                            screenItem1,
                            screenItem2,
                            screenItem3,
                            RalsaNoScreenItem(2131230963, subtitle04, title04, 2131230847, 4)
                        )

                        (bind.primaryView as ViewPager2).adapter = ProfilePagerAdapter(supportFragmentManager, lifecycle, welcomeScreenContent)
                        (bind.secondaryView as ScrollingPagerIndicator).attachToPager(bind.primaryView as ViewPager2)

                        // Gets the same list as the adapter, so a page index refers to the same
                        // item in both.
                        val callback = WelcomePageCallback(this, welcomeScreenContent)

                        (bind.primaryView as ViewPager2).registerOnPageChangeCallback(callback)

                        (bind.firstButton as MaterialButton).setOnClickListener(WelcomeClickListener(this, 0))

                        (bind.secondButton as MaterialButton).setOnClickListener(WelcomeClickListener(this, 1))

                        // Written on every onCreate, including recreation; apply() saves
                        // asynchronously, and the safe calls skip the write when edit() returns
                        // null.
                        PreferenceStore.getInstance(this).preferences.edit()
                            ?.putBoolean("first_login", false)
                            ?.apply()
                        return
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
