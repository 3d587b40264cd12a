package br.com.ralsano.pedemenuapp.views

import app.checkout.OrderViewModel
import app.checkout.PaymentViewModel
import app.listeners.AddressCallback
import app.listeners.EnderecosClickListener
import app.listeners.EnderecosResultHandler
import com.google.firebase.auth.FirebaseAuth
import br.com.ralsano.pedemenuapp.R
import app.menu.adapters.AddressAdapter
import app.databinding.EnderecosBinding
import app.listeners.BaseActivity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

/**
 * Lists the signed-in user's addresses, opens CadEnderecoActivity to edit or add one, and shows
 * a login prompt instead when no user is in session.
 */
class EnderecosActivity : BaseActivity() {

    lateinit var binding: EnderecosBinding

    /**
     * Reloads the addresses once a user signs in. A sign-out triggers nothing here.
     */
    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            enderecoViewModel.refresh()
        }
    }

    /** The login prompt's button. */
    fun onSecondaryActionClick() {
        requestLogin()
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

    val enderecoViewModel: PaymentViewModel by viewModels()
    val sessionViewModel: OrderViewModel by viewModels()

    /**
     * registerForActivityResult has to be called before the activity starts, so the launchers are
     * property initialisers. The list reloads only on RESULT_OK, so a cancelled details screen
     * shows no toast.
     */
    val addressResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            sessionViewModel.fetchOrders()
            Toast.makeText(this, getString(R.string.address_edit_success), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same as the edit launcher, but used for adding an address, so only the toast text differs.
     */
    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            sessionViewModel.fetchOrders()
            Toast.makeText(this, getString(R.string.address_added_success), Toast.LENGTH_SHORT).show()
        }
    }

    /** The register screen, for completing the profile before adding an address. */
    val registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddressCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnderecosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Title shows the signed-in user's name, if any
        supportActionBar?.title = FirebaseAuth.getInstance().currentUser?.let { it.displayName }

        setContentVisibility(FirebaseAuth.getInstance().currentUser != null)

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.brand_500),
            ContextCompat.getColor(this, R.color.brand_700)
        )
        binding.swipeRefresh.setOnRefreshListener {
            sessionViewModel.fetchOrders()
        }

        // Tapping an address offers to edit or delete it, or returns it to a caller that asked
        // for one ("back_to_page").
        binding.recyclerView.adapter = AddressAdapter(EnderecosResultHandler(this, 2))

        binding.fabAddEndereco.setOnClickListener(EnderecosClickListener(this, 0))

        binding.contentLoginRequired.btnLogin.setOnClickListener(EnderecosClickListener(this, 1))

        // Fetches only when a user is in session. A guest sees the login prompt and no request is
        // made.
        if (FirebaseAuth.getInstance().currentUser != null) {
            enderecoViewModel.refresh()
        }

        // The profile decides between the list and the login prompt and loads the addresses;
        // the addresses fill the list.
        enderecoViewModel.state.observe(this, Observer(EnderecosResultHandler(this, 0)))

        sessionViewModel.loading.observe(this, Observer(EnderecosResultHandler(this, 1)))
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
