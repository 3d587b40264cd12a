/*
 * Shows the signed-in user's order history in a swipe-to-refresh list, or a login panel when no
 * Firebase user is signed in. onCreate builds the binding by hand, wires the login button and, if
 * a user exists, sets up the list and starts a fetch; onLoginStateChanged repeats that setup after
 * a later sign-in. Each fetch runs fetchItemsCoroutine on the IO dispatcher inside the view
 * model's scope, and the view model's progress LiveData is observed through an
 * OrdersActivityHandler. Every method that touches binding depends on onCreate having assigned it
 * first.
 */
package br.com.ralsano.pedemenuapp.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.ralsano.pedemenuapp.R
import app.checkout.fetchItemsCoroutine
import app.checkout.ProgressViewModel
import app.menu.adapters.OrderHistoryAdapter
import app.ui.holders.ActionClickListener2
import app.listeners.OrdersActivityHandler
import app.listeners.ObserverFunctionAdapter
import app.listeners.BaseActivity
import bindings.ActivityPedidosBinding
import com.google.firebase.auth.FirebaseAuth
import e1.LoginRequiredBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PedidosActivity : BaseActivity() {

    lateinit var binding: ActivityPedidosBinding
    /**
     * Created lazily on first access and kept across configuration changes, so a fetch launched in
     * its scope outlives activity recreation and is cancelled only when the view model is cleared.
     */
    val viewModel: ProgressViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, PedidosActivity::class.java)

        @JvmStatic
        fun showEmptyState(activity: PedidosActivity, message: String) {
            activity.binding.recyclerView.visibility = View.INVISIBLE
            activity.binding.semPedidosContent.visibility = View.VISIBLE
            activity.binding.emptyText.text = message
        }
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        // Requires both the flag and a current user; a sign-out call (false) leaves the views as
        // they are.
        if (isLoggedIn && FirebaseAuth.getInstance().currentUser != null) {
            binding.swiper.visibility = View.VISIBLE
            binding.contentLoginRequired.root.visibility = View.GONE
            // Runs on every sign-in, so a new adapter and refresh listener replace any installed
            // earlier.
            setupPedidosList()
            loadPedidos(FirebaseAuth.getInstance().currentUser != null)
        }
    }

    /** The login panel's button: signs in, or reloads the orders once signed in. */
    fun refresh() {
        if (FirebaseAuth.getInstance().currentUser == null) requestLogin() else loadPedidos(true)
    }

    fun setupPedidosList() {
        val colorAccent = ContextCompat.getColor(this, R.color.colorAccent)
        binding.swiper.setColorSchemeColors(colorAccent)
        // Pull-to-refresh always forces a load.
        binding.swiper.setOnRefreshListener {
            loadPedidos(true)
        }

        binding.recyclerView.setHasFixedSize(true)
        // Each call installs a fresh adapter, so earlier list contents are dropped until data
        // arrives again.
        binding.recyclerView.adapter = OrderHistoryAdapter(OrdersActivityHandler(this, 1))
    }

    /**
     * With false nothing happens; the callers here pass true, or a current-user check that holds
     * just after being tested.
     */
    fun loadPedidos(forceLoadData: Boolean) {
        if (forceLoadData) {
            // The view model is read here on the main thread and handed to the IO coroutine, so
            // the coroutine never goes through the activity's delegate.
            val viewModel = viewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) { fetchItemsCoroutine(viewModel) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root returned is the layout's own top view, cast to
        // FrameLayout below.
        val view = layoutInflater.inflate(2131558448, null, false)

        // Fails with the resource name of the first view missing from the layout.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up in turn; a missing one throws through missingView
        // before binding is set, and a child of the wrong type fails its cast.
        val loginRequiredView = ViewBindings.findChildViewById<View>(view, 2131362054) as View? ?: missingView(2131362054)
        val contentLoginRequired = LoginRequiredBinding.bind(loginRequiredView)
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362584) as RecyclerView? ?: missingView(2131362584)
        val semPedidosContent = ViewBindings.findChildViewById<View>(view, 2131362638) as LinearLayout? ?: missingView(2131362638)
        val swiper = ViewBindings.findChildViewById<View>(view, 2131362701) as SwipeRefreshLayout? ?: missingView(2131362701)
        val emptyText = ViewBindings.findChildViewById<View>(view, android.R.id.text1) as TextView? ?: missingView(android.R.id.text1)
        val root = view as FrameLayout
        binding = ActivityPedidosBinding(root, contentLoginRequired, recyclerView, semPedidosContent, swiper, emptyText)
        setContentView(root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The subtitle is the user's display name, or null (no subtitle) when signed out.
        supportActionBar?.subtitle = FirebaseAuth.getInstance().currentUser?.let { it.displayName }

        binding.contentLoginRequired.btnLogin
                .setOnClickListener( ActionClickListener2(this, 7) )

        // When signed out, the list is hidden and the login panel shown; onLoginStateChanged reverses
        // this after login.
        if (FirebaseAuth.getInstance().currentUser != null) {
            setupPedidosList()
            loadPedidos(FirebaseAuth.getInstance().currentUser != null)
        } else {
            binding.swiper.visibility = View.INVISIBLE
            binding.contentLoginRequired.root.visibility = View.VISIBLE
        }

        // Observed with this activity as lifecycle owner, so progress updates arrive only while it
        // is started and stop when it is destroyed.
        viewModel.progress.observe(this, ObserverFunctionAdapter(8, OrdersActivityHandler(this, 0)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow finishes this screen instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
