package br.com.ralsano.pedemenuapp.views

import X3.n_2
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
import kotlinx.coroutines.launch
import layout.EnderecosBinding
import app.listeners.PedidoDetalhesInflateListener
import app.listeners.TabsPagerAdapter

class PedidoDetalhesActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_DEFAULT = 0
    }

    private val viewModel by viewModels<CategoryViewModel>()
    lateinit var bind: EnderecosBinding

    /**
     * Data can be null when no "pedido" extra was passed. viewModelScope ties the refresh to the
     * ViewModel, not to this activity instance.
     */
    fun atualizarPedido() {
        val pedido = viewModel.state.value?.data
        viewModel.viewModelScope.launch {
            viewModel.refreshPedido(pedido)
        }
    }

    /**
     * Every exit, including the up button, goes through here and gets the slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        bind = EnderecosBinding(root, appBar, stub, progress, tabs, toolbar, viewPager)
        setContentView(root)
        bind.progress.b()
        setSupportActionBar(bind.toolbar)
        supportActionBar?.J(true)
        bind.stub.setOnInflateListener(
            PedidoDetalhesInflateListener(this),
        )
        bind.progress.visibility = View.INVISIBLE
        bind.viewPager.adapter = TabsPagerAdapter(supportFragmentManager, lifecycle, 0)
        // Position 0 is the details tab, and every other position is labelled status.
        n_2(bind.tabs, bind.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.detalhes else R.string.status)
        }.a()
        // The extra is optional. When present, the state is seeded as loading with the order, so
        // details show before the refresh finishes.
        val pedido = intent.getParcelableExtra<Order>("pedido")
        if (pedido != null) {
            viewModel.state.j(Resource.loading(pedido))
        }
        // The spinner stays visible only while there is no order data.
        viewModel.state.observe(this) { resource ->
            bind.progress.visibility = if (resource?.data == null) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId ==
            android.R.id.home
        ) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The order is refreshed on every resume, including on return from other screens.
     */
    override fun onResume() {
        super.onResume()
        atualizarPedido()
    }
}
