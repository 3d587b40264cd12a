/*
 * Lets the user edit one Endereco, either passed in through the "endereco" extra or filled from a
 * location lookup that comes from LocationFetcher. The endereco field is the shared state:
 * populateFields copies it into the views, and collectFields copies the typed text back whenever
 * the screen pauses. City and bairro are not typed in. They arrive through the result launchers,
 * which hand their results to AddressResultHandler. isEnderecoValid checks the form layout by
 * layout, and bind must be inflated in onCreate before any of these methods touch the views.
 */
package br.com.ralsano.pedemenuapp.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Endereco
import br.com.ralsano.pedemenuapp.views.searchs.BairrosSearchActivity
import br.com.ralsano.pedemenuapp.views.searchs.CidadesSearchActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.CadEnderecoBinding
import app.listeners.AddressResultHandler
import app.listeners.LoadAddressJob
import app.listeners.LocationFetcher
import app.listeners.LookupType
import kotlinx.coroutines.launch
import validation.validateLayout

class CadEnderecoActivity : LocationFetcher() {

    /**
     * The address being edited. When it is null, the empty group is shown, the content is hidden
     * and the GPS menu item is hidden too.
     */
    var endereco: Endereco? = null

    /**
     * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var bind: CadEnderecoBinding

    /**
     * The searches' and the picker's results: a bairro, a city, or a whole address (an empty
     * address is made first when there is none yet).
     */
    val bairroSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddressResultHandler(this, 0))

    val cidadeSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddressResultHandler(this, 1))

    val enderecoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddressResultHandler(this, 2))

    /**
     * Rebuilds the whole screen from endereco and also re-enables the buttons. With a null
     * endereco, only the visibility, actions and menu are updated, and the text fields keep
     * whatever they held.
     */
    fun populateFields() {
        bind.emptyGroup.visibility = if (endereco == null) View.VISIBLE else View.GONE
        bind.contentGroup.visibility = if (endereco == null) View.INVISIBLE else View.VISIBLE
        enableActions()
        // Forces onPrepareOptionsMenu to run again, so the GPS item follows whether endereco is
        // now null.
        invalidateOptionsMenu()
        endereco?.let { address ->
            bind.editEndereco.setText(address.logradouro)
            bind.editNumero.setText(address.numero)
            bind.editComplemento.setText(address.complemento)
            bind.editPontoReferencia.setText(address.pontoReferencia)
            bind.editBairro.setText(address.bairro?.normalizedNome)
            bind.editCep.setText(address.cep)
            bind.editCidade.setText(
                getString(
                    R.string.address_display,
                    address.cidade?.nome,
                    address.cidade?.uf
                )
            )
            bind.editCidade.setText(
                getString(
                    R.string.address_display,
                    address.cidade?.nome,
                    address.cidade?.uf
                )
            )
            // The city field can only be clicked while the address has no city name. Once a city
            // is set, it is changed only through openLocationSearch's branch.
            bind.editCidade.isEnabled = address.cidade?.nome.isNullOrBlank()
            // Flags a missing CEP on its layout as soon as the address is shown, rather than
            // waiting for save.
            bind.inputCep.validateLayout(
                validator = { !address.cep.isNullOrBlank() }
            )

            // Focus goes to the first gap in this order: street, then CEP, then number. For
            // example, a lookup that gives a street but no CEP puts the cursor in editCep.
            val focus = if (address.logradouro.isNullOrBlank())
                bind.editEndereco
            else if (address.cep.isNullOrBlank())
                bind.editCep
            else
                bind.editNumero

            focus.requestFocus()
        }
    }

    /**
     * Copies only the free-text fields, trimmed. Bairro and cidade stay as the search results set
     * them. Does nothing when endereco is null.
     */
    fun collectFields() {
        endereco?.apply {
            logradouro = bind.editEndereco.text.toString().trim()
            numero = bind.editNumero.text.toString().trim()
            complemento = bind.editComplemento.text.toString().trim()
            pontoReferencia = bind.editPontoReferencia.text.toString().trim()
            cep = bind.editCep.text.toString().trim()
        }
    }

    /**
     * Bairros can only be searched within a known city. Without a city, the user is sent to the
     * city search first.
     */
    fun openLocationSearch() {
        if (endereco?.hasCidade == true) {
            val cidadeParam = endereco?.cidade
            val intent = Intent(this, BairrosSearchActivity::class.java).apply {
                putExtra("cidade_param", cidadeParam)
            }
            bairroSearchLauncher.launch(intent)
        } else {
            val intent = Intent(this, CidadesSearchActivity::class.java)
            cidadeSearchLauncher.launch(intent)
        }
    }

    /**
     * Used while a location lookup runs, so save and a second lookup cannot start meanwhile.
     */
    fun disableActions() {
        bind.buttonSave.isEnabled = false
        bind.buttonLocation.isEnabled = false
        bind.loadingIndicator.show()
    }

    fun enableActions() {
        bind.buttonSave.isEnabled = true
        bind.buttonLocation.isEnabled = true
        bind.loadingIndicator.hide()
    }

    override fun onLocationStarted() {
        disableActions()
    }

    override fun onLocationStopped() {
        enableActions()
    }

    /**
     * A ResolvableApiException cause gets no dialog. Every other error is shown with its message
     * and a dismiss button.
     */
    override fun onAddressError(error: AddressLoadingError) {
        if (error.cause !is ResolvableApiException)
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.title_error)
                .setMessage(error.message)
                .setPositiveButton(R.string.action_ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    /**
     * More than one result opens the picker with all of them as an array. Otherwise the single
     * result replaces endereco outright, dropping any unsaved edits.
     */
    override fun onAddressesLoaded(enderecos: List<Endereco>) {
        if (enderecos.size > 1) {
            val intent =
                Intent(this, EnderecoPickerActivity::class.java).putExtra(
                    "endereco_arg",
                    enderecos.toTypedArray()
                )
            enderecoPickerLauncher.launch(intent)
        } else {
            // Expects at least one address. An empty list makes first() throw
            // NoSuchElementException.
            endereco = enderecos.first()
            populateFields()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = CadEnderecoBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // Without the extra, this is null and the screen opens on the empty group.
        endereco = intent.getParcelableExtra("endereco")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        enableActions()
        // Must come after setContentView and after endereco is read, since it reads both bind and
        // endereco.
        populateFields()

        bind.buttonSave.setOnClickListener {
            // Collects, validates and saves the address, then returns it with RESULT_OK.
            lifecycleScope.launch { LoadAddressJob(this@CadEnderecoActivity).run() }
        }
        bind.buttonLocation.setOnClickListener { requestLocation(this, LookupType.ADDRESS) }
        bind.editBairro.setOnClickListener { openLocationSearch() }
        bind.editCidade.setOnClickListener {
            cidadeSearchLauncher.launch(Intent(this, CidadesSearchActivity::class.java))
        }
        // Returns performClick's result, which is true because a click listener is attached. This
        // consumes the keyboard action, so pressing done on the last field saves.
        bind.editPontoReferencia.setOnEditorActionListener { _, _, _ ->
            bind.buttonSave.performClick()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_address, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_gps -> {
                requestLocation(this, LookupType.ADDRESS)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves typed text into endereco before another screen, such as a search, covers this one.
        // A later populateFields then writes back the user's edits instead of older values.
        collectFields()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Without an address there is no content for a lookup to fill, so the GPS item is hidden.
        menu.findItem(R.id.action_gps).isVisible = endereco != null
        return super.onPrepareOptionsMenu(menu)
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Returns false when endereco is null. Because every check is joined with &&, checking
         * stops at the first failing layout, and later layouts are not marked on that pass.
         */
        fun isEnderecoValid(activity: CadEnderecoActivity): Boolean {
            // Number rule: a blank number, "0", or "SN" in any case needs both ponto de referência
            // and complemento. For example, numero "sn" with complemento "Apto 2" and a blank
            // ponto fails on inputPontoReferencia. Numero "12" with a blank complemento and ponto
            // "praça" passes, as it would with both filled.
            return activity.endereco?.run {

                // Validate Endereco
                activity.bind.inputEndereco.validateLayout(
                    validator = { !logradouro.isNullOrBlank() }
                ) &&

                        // Without a usable number both ponto de referência and complemento are required,
                        // otherwise at least one of them must be filled
                        (if (numero.isNullOrBlank() || numero?.trim() == "0" || numero?.compareTo(
                                "SN",
                                true
                            ) == 0
                        ) activity.bind.inputPontoReferencia.validateLayout(
                            validator = { !pontoReferencia.isNullOrBlank() }
                        ) &&
                                activity.bind.inputComplemento.validateLayout(
                                    validator = { !complemento.isNullOrBlank() }
                                )
                        else if (complemento.isNullOrBlank()) activity.bind.inputNumero.validateLayout(
                            validator = { !numero.isNullOrBlank() }
                        ) && activity.bind.inputPontoReferencia.validateLayout(
                            validator = { !pontoReferencia.isNullOrBlank() }
                        )
                        else if (pontoReferencia.isNullOrBlank()) activity.bind.inputNumero.validateLayout(
                            validator = { !numero.isNullOrBlank() }
                        ) && activity.bind.inputComplemento.validateLayout(
                            validator = { !complemento.isNullOrBlank() }
                        )
                        else true) &&

                        // Validate Cidade
                        activity.bind.inputCidade.validateLayout(
                            validator = { hasCidade }
                        ) &&

                        // Validate Bairro
                        activity.bind.inputBairro.validateLayout(
                            validator = { bairro != null }
                        ) &&

                        // Validate CEP
                        activity.bind.inputCep.validateLayout(
                            validator = { !cep.isNullOrBlank() }
                        )

            } ?: false
        }
    }
}
