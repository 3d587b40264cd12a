package br.com.ralsano.pedemenuapp.views

import B1.OrderViewModel
import B1.PaymentViewModel
import X2.AppSession
import br.com.ralsano.pedemenuapp.R
import app.menu.adapters.AddressAdapter
import o.EnderecosBinding
import q4.SessionUser
import app.listeners.BaseActivity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

/**
 * Lists the signed-in user's addresses, opens AddressDetailsActivity to edit or add one, and shows
 * a login prompt instead when no user is in session.
 */
class EnderecosActivity : BaseActivity() {

    private lateinit var binding: EnderecosBinding

    /**
     * Reloads the addresses once a user signs in. A sign-out triggers nothing here.
     */
    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            paymentViewModel.refresh()
        }
    }

    /**
     * The list, pull-to-refresh and add button always share one state, and the login prompt takes
     * the opposite one.
     */
    fun setContentVisibility(visible: Boolean) {
        binding.swipeRefresh.visibility = if (visible) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.fabAddEndereco.visibility = if (visible) View.VISIBLE else View.GONE
        binding.contentLoginRequired.root.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    private val paymentViewModel: PaymentViewModel by viewModels()
    val sessionViewModel: OrderViewModel by viewModels()

    /**
     * registerForActivityResult has to be called before the activity starts, so the launchers are
     * property initialisers. The list reloads only on RESULT_OK, so a cancelled details screen
     * shows no toast.
     */
    private val addressResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            paymentViewModel.refresh()
            Toast.makeText(this, getString(R.string.address_edit_success), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same as the edit launcher, but used for adding an address, so only the toast text differs.
     */
    private val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            paymentViewModel.refresh()
            Toast.makeText(this, getString(R.string.address_added_success), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnderecosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Title shows the signed-in user's name, if any
        supportActionBar?.title = AppSession.current().currentUser?.let { (it as SessionUser).profile.name }

        setContentVisibility(AppSession.current().currentUser != null)

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.brand_500),
            ContextCompat.getColor(this, R.color.brand_700)
        )
        binding.swipeRefresh.setOnRefreshListener {
            paymentViewModel.refresh()
        }

        // Tapping an address opens its details for editing. The result comes back through
        // addressResultLauncher.
        binding.recyclerView.adapter = AddressAdapter { address ->
            addressResultLauncher.launch(
                AddressDetailsActivity.createIntentDetail(this, address)
            )
        }

        binding.fabAddEndereco.setOnClickListener {
            secondResultLauncher.launch(AddressDetailsActivity.createIntent(this))
        }

        binding.contentLoginRequired.button.setOnClickListener {
            startActivity(LoginRegisterActivity.createIntent(this, LoginRegisterActivity.MODE_LOGIN))
        }

        // Fetches only when a user is in session. A guest sees the login prompt and no request is
        // made.
        if (AppSession.current().currentUser != null) {
            paymentViewModel.refresh()
        }

        // The cast holds because the adapter was set to an AddressAdapter above.
        paymentViewModel.state.observe(this) { addresses ->
            (binding.recyclerView.adapter as AddressAdapter).submitList(addresses)
        }

        sessionViewModel.loading.observe(this) { loading ->
            setRefreshing(loading)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
