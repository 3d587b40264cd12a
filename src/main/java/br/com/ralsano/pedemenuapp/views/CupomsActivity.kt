/*
 * Hosts a two-page ViewPager2 whose pages change only from code, with a bottom bar shown on the
 * second page and back and buy buttons wired to one listener class told apart by index. Listeners
 * and observers call back into the activity's helpers: openPixScreen hands the coupon view model's
 * checkout result to PixObserveActivity, showCadastroDialog offers to complete a profile, and
 * showError records the exception and offers a retry. Both view models are scoped to the activity,
 * so fragments hosted here can reach the same instances.
 */
package br.com.ralsano.pedemenuapp.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.CallbackDispatcher
import app.checkout.BillingViewModel
import app.checkout.CupomViewModel
import app.checkout2.CartListener
import app.listeners.CupomsClickListener
import app.listeners.DialogClickListener2
import app.listeners.ObserverFunctionAdapter
import app.menu.adapters.ClickActionListener
import app.menu.adapters.ProfilePagerAdapter
import app.ui.AnalyticsHelper
import app.ui.ErrorUtils
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.databinding.ActivityCupomsBinding
import br.com.ralsano.pedemenuapp.models.Checkout
import br.com.ralsano.pedemenuapp.models.UserProfile
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Coupons: page 0 lists the coupons (CouponsFragment), page 1 shows the chosen one and buys it by Pix
 * (coupons.SettingsFragment).
 */
class CupomsActivity : AppCompatActivity(), CartListener {

    /**
     * Set in onCreate before any listener or helper reads it.
     */
    lateinit var bind: ActivityCupomsBinding
    lateinit var viewPager: ViewPager2

    val billingViewModel: BillingViewModel by viewModels()
    val couponViewModel: CupomViewModel by viewModels()

    /**
     * The empty callback discards whatever the launched screen returns.
     */
    val registerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityCupomsBinding.inflate(layoutInflater)
        setContentView(bind.root)
        supportActionBar?.setTitle(R.string.cupoms_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Logged only when the extra is present; its value is the event name, sent with no
        // parameters.
        intent.getStringExtra("clicked_banner")?.let { AnalyticsHelper.getAnalytics().logEvent(it, null) }

        viewPager = bind.viewPager
        // With swiping off, only code that sets currentItem moves between the two pages.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = ProfilePagerAdapter(supportFragmentManager, lifecycle)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 1 is the only page that shows the bottom bar with the back and buy
                // buttons.
                bind.bottomBar.visibility = if (position == 1) View.VISIBLE else View.GONE
            }
        })
        // One listener class serves both buttons; the second argument picks the action, 0 for
        // btnVoltar and 1 for btnComprar.
        bind.btnVoltar.setOnClickListener(CupomsClickListener(this, 0))
        bind.btnComprar.setOnClickListener(CupomsClickListener(this, 1))

        // A chosen coupon shows its value and, for a complete profile, opens the payment page.
        billingViewModel.errors.observe(this, ObserverFunctionAdapter(15, CallbackDispatcher(this, 5)))
    }

    /**
     * Finishes outright instead of navigating to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Uses GONE, not INVISIBLE, so the hidden progress view takes no space.
     */
    fun showProgress(show: Boolean) {
        bind.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun openPixScreen() {
        showProgress(false)
        // With no result yet, or no data in it, the checkout is null and is still sent under the
        // pedidoCupom extra.
        val checkout = couponViewModel.result.value?.data as Checkout?
        startActivity(Intent(this, PixObserveActivity::class.java).putExtra("pedidoCupom", checkout))
    }

    /**
     * Nothing in this activity reacts to cart updates.
     */
    override fun onCartUpdated() {
    }

    /** The login button of the coupon list: signs in. */
    override fun onCartEmptied() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * The null negative listener only closes the dialog; the positive button gets the user so it
     * can act on that profile.
     */
    fun showCadastroDialog(user: UserProfile) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.cupoms_cadastro_title)
            .setMessage(R.string.cupoms_cadastro_message)
            .setPositiveButton(R.string.cupoms_cadastro_completar, ClickActionListener(4, this, user))
            .setNegativeButton(R.string.cupoms_cancelar, null)
            .show()
    }

    /**
     * Progress is hidden first so the dialog never sits over a running spinner.
     */
    fun showError(e: Exception) {
        showProgress(false)
        // Recorded with a null first argument before the dialog opens, whether or not the user
        // retries.
        ErrorUtils.recordException(null, e)
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error_org)
            .setMessage(R.string.cupoms_compra_error)
            .setPositiveButton(R.string.button_retry, DialogClickListener2(this, 1))
            .setNegativeButton(R.string.cupoms_cancelar, null)
            .show()
    }

    companion object {

        /**
         * Builds the intent without extras, so no clicked_banner event is logged for screens
         * opened this way.
         */
        fun newIntent(context: Context): Intent = Intent(context, CupomsActivity::class.java)
    }
}
