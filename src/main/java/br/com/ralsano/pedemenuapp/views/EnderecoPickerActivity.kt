/*
 * Lists the addresses passed in the intent in a fixed-size vertical RecyclerView. Item events go
 * to a CallbackDispatcher created with index 6.
 */
package br.com.ralsano.pedemenuapp.views

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.EnderecoPickerBinding
import app.menu.adapters.AddressAdapter
import br.com.ralsano.pedemenuapp.models.Endereco
import app.callbacks.CallbackDispatcher

class EnderecoPickerActivity : AppCompatActivity() {

    lateinit var binding: EnderecoPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnderecoPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = LinearLayoutManager(this)

        val adapter = AddressAdapter(
            CallbackDispatcher(this, 6)
        )
        binding.recycler.adapter = adapter

        // Keeps only the Endereco elements of the parcelable array. A missing extra yields an
        // empty list, so the screen shows no rows.
        val addresses = intent.getParcelableArrayExtra("endereco_arg")
            ?.filterIsInstance<Endereco>()
            .orEmpty()

        adapter.submitList(addresses)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home closes the screen, and the superclass result is returned for every item,
            // including home.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
