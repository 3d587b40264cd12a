package br.com.ralsano.pedemenuapp.views

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.checkout.PaymentViewModel
import app.checkout.PaymentsViewModel
import app.databinding.CreditCardsBinding
import app.listeners.BaseActivity
import app.listeners.CreditCardsClickListener
import app.listeners.CreditCardsHandler
import app.listeners.CreditCardsResultListener
import app.menu.adapters.CreditCardAdapter

/**
 * The signed-in user's saved cards: the list, a sheet per card to rename or delete it, and the add
 * button, which opens CadCreditCardActivity once the profile is complete. Without a user a login
 * prompt takes the list's place.
 */
class CreditCardsActivity : BaseActivity() {

    lateinit var bind: CreditCardsBinding

    val viewModel: PaymentsViewModel by viewModels()
    val paymentViewModel: PaymentViewModel by viewModels()

    /** The new card's form; the list reloads when it saves one. */
    val addCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CreditCardsResultListener(this, 0))

    /** The register screen, for completing the profile before adding a card. */
    val registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CreditCardsResultListener(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = CreditCardsBinding.inflate(layoutInflater)
        setContentView(bind.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bind.recyclerView.adapter = CreditCardAdapter(CreditCardsHandler(this, 2))
        bind.swipeRefresh.setOnRefreshListener(CreditCardsResultListener(this, 0))
        bind.fabAddCard.setOnClickListener(CreditCardsClickListener(this, 1))
        bind.contentLoginRequired.btnLogin.setOnClickListener(CreditCardsClickListener(this, 0))

        // The profile decides between the list and the login prompt and loads the cards; the
        // cards fill the list.
        paymentViewModel.state.observe(this, Observer(CreditCardsHandler(this, 0)))
        viewModel.payments.observe(this, Observer(CreditCardsHandler(this, 1)))
        paymentViewModel.refresh()
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            paymentViewModel.refresh()
        }
    }

    fun setHasUser(hasUser: Boolean) {
        bind.swipeRefresh.visibility = if (hasUser) View.VISIBLE else View.GONE
        bind.fabAddCard.visibility = if (hasUser) View.VISIBLE else View.GONE
        bind.contentLoginRequired.root.visibility = if (hasUser) View.GONE else View.VISIBLE
    }

    fun showLoading(loading: Boolean) {
        bind.swipeRefresh.isRefreshing = loading
    }

    fun setLoading(loading: Boolean) {
        showLoading(loading)
    }

    fun attemptLogin() {
        requestLogin()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
