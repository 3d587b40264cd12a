/*
 * Shows the signed-in user's points history with a header, or a login prompt when no user is in
 * session. onCreate wires up the list, pull-to-refresh and two view model observers, then either
 * hides the history or starts a load. loadHistory is the single path to fresh data, and the swipe
 * gesture, refresh() and a later login all go through it. setHistoryVisibility keeps the history
 * views and the login prompt mutually exclusive.
 */
package br.com.ralsano.pedemenuapp.views

import app.checkout.ProductsViewModel
import br.com.ralsano.pedemenuapp.R
import app.menu.adapters.PurchaseAdapter
import app.databinding.HistoricoPontosBinding
import app.listeners.BaseActivity
import app.listeners.HistoricoPontosHandler
import app.listeners.ObserverFunctionAdapter
import com.google.android.material.color.MaterialColors
import com.google.firebase.auth.FirebaseAuth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

class HistoricoPontosActivity : BaseActivity() {

  companion object {
    @JvmStatic
    fun newIntent(context: Context): Intent = Intent(context, HistoricoPontosActivity::class.java)
  }

  lateinit var binding: HistoricoPontosBinding

  /**
   * Only a login is acted on: the history views are shown first and then loaded, while a logout
   * leaves the screen unchanged.
   */
  override fun onLoginStateChanged(isLoggedIn: Boolean) {
    if (isLoggedIn) {
      setHistoryVisibility(true)
      loadHistory()
    }
  }

  private val historyViewModel: ProductsViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = HistoricoPontosBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setTitle(R.string.history_title)

    binding.contentLoginRequired.btnLogin.setOnClickListener {
      requestLogin()
    }

    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    // Tapping an entry opens its order.
    binding.recyclerView.adapter = PurchaseAdapter(HistoricoPontosHandler(this, 0))

    // 2130968890 is a theme attribute, resolved to a color
    binding.swipeRefresh.setColorSchemeColors(
      MaterialColors.getColor(this, R.attr.colorSecondary, Color.BLACK)
    )
    binding.swipeRefresh.setOnRefreshListener {
      loadHistory()
    }

    // The history fills the list and stops the spinner; the profile fills the balance header.
    historyViewModel.productsState.observe(this, ObserverFunctionAdapter(1, HistoricoPontosHandler(this, 1)))
    historyViewModel.detailsState.observe(this, ObserverFunctionAdapter(2, HistoricoPontosHandler(this, 2)))

    // Both observers are attached before this point, so whatever the load posts reaches the list
    // and header; with no user the load is skipped and only the login prompt shows.
    if (FirebaseAuth.getInstance().currentUser == null) {
      setHistoryVisibility(false)
    } else {
      loadHistory()
    }
  }

  /**
   * Both view model requests are issued on every call, whether it comes from onCreate, the swipe
   * gesture, refresh() or a login.
   */
  fun loadHistory() {
    historyViewModel.fetchMenu()
    historyViewModel.refreshItems()
  }

  fun refresh() {
    loadHistory()
  }

  /**
   * Header and swipe container share one flag and the login prompt takes the opposite, so the two
   * sets are never visible together.
   */
  fun setHistoryVisibility(visible: Boolean) {
    binding.headerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    binding.swipeRefresh.visibility = if (visible) View.VISIBLE else View.GONE
    binding.contentLoginRequired.root.visibility = if (visible) View.GONE else View.VISIBLE
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.toolbar_help, menu)

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // Opens the URL held in a string resource with ACTION_VIEW and leaves the choice of app to
      // the system; returning true marks the item as handled.
      R.id.menu_help -> {
        val url = getString(R.string.programa_poms)
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
        true
      }

      android.R.id.home -> {
        finish()
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }
}
