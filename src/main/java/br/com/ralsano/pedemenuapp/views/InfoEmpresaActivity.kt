/*
 * Shows a company's page: a toolbar titled with its nomeFantasia, tabs labelled menu and feedback,
 * and a share action for its appLink. The Company passed in the intent is stored in the view
 * model's catalog LiveData, and both the title and the share item read it from there. An intent
 * flag can open the feedback tab first.
 */
package br.com.ralsano.pedemenuapp.views

import app.checkout.ProductCatalogViewModel
import app.databinding.InfoEmpresaBinding
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Company
import app.listeners.TabsPagerAdapter

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayoutMediator

class InfoEmpresaActivity : AppCompatActivity() {

    private lateinit var binding: InfoEmpresaBinding
    private val companyViewModel: ProductCatalogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InfoEmpresaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The catalog is seeded only when the extra is present; until it holds a company, the
        // title falls back to an empty string.
        val company = intent.getParcelableExtra<Company>("empresa")
        if (company != null) {
            companyViewModel.catalog.value = company
        }

        companyViewModel.catalog.observe(this) {
            binding.toolbar.title = it?.nomeFantasia ?: ""
        }
        binding.viewPager.adapter = TabsPagerAdapter(supportFragmentManager, lifecycle)
        // Position 0 gets the menu label and every other position the feedback label, so feedback
        // is expected at index 1.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0)
                getString(R.string.menu)
            else
                getString(R.string.feedback)
        }.attach()

        // Jumps straight to index 1 without the scroll animation, after the adapter is attached so
        // that the page exists.
        if (intent.getBooleanExtra("show_rating_page", false)) {
            binding.viewPager.setCurrentItem(1, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val shareItem = menu.findItem(R.id.action_share)
        // The share item is hidden when the catalog is empty or its appLink is null, empty or
        // whitespace only.
        shareItem.isVisible = !companyViewModel.catalog.value?.appLink.isNullOrBlank()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                val company = companyViewModel.catalog.value
                // With no link nothing is started, yet the item still counts as handled; otherwise
                // the link is sent as plain text through a chooser with no title.
                company?.appLink?.let { appLink ->
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, appLink)
                        type = "text/plain"
                    }
                    startActivity(Intent.createChooser(intent, null))
                }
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
