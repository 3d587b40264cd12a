/*
 * Shows one order in two tabs, details and status, over a ViewPager2. The Order from the "pedido"
 * extra is put into the view model's categories LiveData as a loading Resource. An observer built
 * from ObserverFunctionAdapter and CallbackDispatcher reacts to every change of that LiveData.
 * Each onResume asks the view model to refresh the order currently held there. Closing always uses
 * a slide-out animation.
 */
package br.com.ralsano.pedemenuapp.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Order
import br.com.ralsano.pedemenuapp.models.Resource
import app.checkout.CategoryViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import app.callbacks.CallbackDispatcher
import app.databinding.PedidoDetalhesBinding
import app.listeners.ObserverFunctionAdapter
import app.listeners.PedidoDetalhesInflateListener
import app.listeners.TabsPagerAdapter

class PedidoDetalhesActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_DEFAULT = 0

        /** The details of [order], which goes in the "pedido" extra. */
        @JvmStatic
        fun newIntent(context: Context, order: Order): Intent =
            Intent(context, PedidoDetalhesActivity::class.java).putExtra("pedido", order)
    }

    /**
     * categories holds a Resource wrapping the Order; refreshPedido casts its data back to Order.
     */
    private val viewModel by viewModels<CategoryViewModel>()
    lateinit var bind: PedidoDetalhesBinding

    /**
     * Reads the current order, which is null if none was passed or loaded. It launches the refresh
     * in the view model's scope, so the request outlives a recreation of this activity.
     */
    fun refreshPedido() {
        val pedido = viewModel.categories.value?.data as Order?
        viewModel.viewModelScope.launch {
            viewModel.refreshPedido(pedido)
        }
    }

    /**
     * Every finish, including the home button, slides this screen out to the bottom with no enter
     * animation for the screen underneath.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same pattern as the checkout screen: required views are looked up by ID, and any missing
        // one throws with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_pedido_detalhes, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) ?: missingView(R.id.app_bar)
        val stub = ViewBindings.findChildViewById<ViewStub>(view, R.id.stub) ?: missingView(R.id.stub)
        val progress =
            ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progress) ?: missingView(R.id.progress)
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs) ?: missingView(R.id.tabs)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) ?: missingView(R.id.toolbar)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager) ?: missingView(R.id.view_pager)
        val root = view as ConstraintLayout
        bind = PedidoDetalhesBinding(root, appBar, stub, progress, tabs, toolbar, viewPager)
        setContentView(root)
        // Hidden and then made INVISIBLE, so the spinner keeps its layout space but shows nothing
        // until something shows it again.
        bind.progress.hide()
        setSupportActionBar(bind.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The listener is set before anything can inflate the stub, since it fires only on that
        // inflation.
        bind.stub.setOnInflateListener(
            PedidoDetalhesInflateListener(this),
        )
        bind.progress.visibility = View.INVISIBLE
        // The tab labels assume two pages: position 0 is details and any other position is status.
        bind.viewPager.adapter = TabsPagerAdapter(supportFragmentManager, lifecycle, 0)
        TabLayoutMediator(bind.tabs, bind.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.detalhes else R.string.status)
        }.attach()
        val pedido = intent.getParcelableExtra<Order>("pedido")
        // Without the extra nothing is seeded, and the refresh in onResume is passed null.
        if (pedido != null) {
            viewModel.categories.setValue(Resource.loading(pedido))
        }
        // Loading, loaded and failed states switch between the spinner, the tabs and the error
        // stub, and the title shows the order's number.
        viewModel.categories.observe(this, ObserverFunctionAdapter(8, CallbackDispatcher(this, 8)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen through finish, so it gets the same exit
        // animation.
        if (item.itemId ==
            android.R.id.home
        ) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show too, right after onCreate seeded the order as loading.
        refreshPedido()
    }
}
