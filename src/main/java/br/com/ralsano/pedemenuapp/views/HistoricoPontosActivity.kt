package br.com.ralsano.pedemenuapp.views

import B1.ProductsViewModel
import X2.AppSession
import br.com.ralsano.pedemenuapp.R
import g3.CardUtils
import app.menu.adapters.PurchaseAdapter
import p1.HistoricoPontosBinding
import app.listeners.BaseActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

class HistoricoPontosActivity : BaseActivity() {

  companion object

  private lateinit var binding: HistoricoPontosBinding

  /**
   * After sign-in, the history area replaces the login prompt and the history is fetched.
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

    binding.contentLoginRequired.button.setOnClickListener {
      startActivity(LoginRegisterActivity.createIntent(this, LoginRegisterActivity.MODE_LOGIN))
    }

    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    // Tapping a purchase refreshes just that item. The outcome arrives through refreshItemState.
    binding.recyclerView.adapter = PurchaseAdapter { purchase ->
      historyViewModel.refreshHistoryItem(purchase)
    }

    // 2130968890 is a theme attribute, resolved to a color
    binding.swipeRefresh.setColorSchemeColors(
      CardUtils.getThemeColor(this, 2130968890)
    )
    binding.swipeRefresh.setOnRefreshListener {
      loadHistory()
    }

    // Any new item list stops the pull-to-refresh spinner, whether a swipe or the first load
    // caused it.
    historyViewModel.historyItems.observe(this) { items ->
      binding.swipeRefresh.isRefreshing = false
      (binding.recyclerView.adapter as PurchaseAdapter).submitList(items)
    }

    // A null state is ignored. Only a Failure produces feedback, as a toast with its error, while
    // Success and Loading change nothing.
    historyViewModel.refreshItemState.observe(this) {
      it?.let {
        when (it) {
          is Success -> {}
          is Failure -> {
            // Shows no toast once the activity is finishing.
            if (isFinishing) {
              return@let
            }

            Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
          }
          is Loading -> {}
        }
      }
    }

    if (AppSession.current().currentUser == null) {
      setHistoryVisibility(false)
    } else {
      loadHistory()
    }
  }

  /**
   * Fetches the menu as well as the history items. Sign-in, pull-to-refresh and the first load all
   * go through here.
   */
  fun loadHistory() {
    historyViewModel.fetchMenu()
    historyViewModel.refreshItems()
  }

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
      R.id.menu_help -> {
        // The help link opens in whatever app handles ACTION_VIEW for this URL.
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
