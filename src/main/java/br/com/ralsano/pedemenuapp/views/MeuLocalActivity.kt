/*
 * Lets the user pick a location by GPS, by city or from saved addresses, and returns the chosen
 * address to the caller. Three buttons pass selectors 0 to 2 to MeuLocalClickListener. Two
 * launchers, registered as fields, send their results to MeuLocalResultHandler with selectors 0
 * and 1. LocationFetcher callbacks show and hide the progress bar, and when addresses arrive they
 * finish the screen with RESULT_OK and the first address in the "endereco" extra.
 */
package br.com.ralsano.pedemenuapp.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.MeuLocalBinding
import app.listeners.LocationFetcher
import app.listeners.MeuLocalClickListener
import app.listeners.MeuLocalResultHandler
import br.com.ralsano.pedemenuapp.R
import br.com.ralsano.pedemenuapp.models.Endereco
import com.google.android.material.progressindicator.LinearProgressIndicator

class MeuLocalActivity : LocationFetcher() {
    private lateinit var bind: MeuLocalBinding

    @JvmField
    val selectLocationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MeuLocalResultHandler(this, 0)
    )

    @JvmField
    val enderecosLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MeuLocalResultHandler(this, 1)
    )

    /**
     * After login, EnderecosActivity opens with the back_to_page extra through enderecosLauncher,
     * so its result reaches MeuLocalResultHandler with selector 1; a logout does nothing.
     */
    override fun onLoginStateChanged(loggedIn: Boolean) {
        if (loggedIn) {
            val intent = Intent(this, EnderecosActivity::class.java)
                .putExtra("back_to_page", "back_to_page")

            enderecosLauncher.launch(intent)
        }
    }

    /**
     * Expects a non-empty list, since first() throws NoSuchElementException on an empty one; the
     * first address is returned as a Parcelable and the screen closes.
     */
    override fun onAddressesLoaded(enderecos: List<Endereco>) {
        val intent = Intent()
        intent.putExtra("endereco", enderecos.first() as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * An address error leaves the screen open and unchanged.
     */
    override fun onAddressError(error: AddressLoadingError) {
    }

    /**
     * The bar shows while a lookup runs and hides when it stops; onCreate hides it at first.
     */
    override fun onLocationStarted() {
        (bind.progress as LinearProgressIndicator).show()
    }

    override fun onLocationStopped() {
        (bind.progress as LinearProgressIndicator).hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Infla o layout e localiza as views obrigatórias
        val view = layoutInflater.inflate(R.layout.activity_meu_local, null, false)
        // Each required view is looked up in the inflated tree, and a missing one throws
        // NullPointerException carrying its resource name.
        val firstButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362164)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362164))
        val secondButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362276)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362276))
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362376)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362376))
        val progressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131362553)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362553))
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362790)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362790))
        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362798)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362798))
        val thirdButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362862)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362862))

        bind = MeuLocalBinding(view as ConstraintLayout, firstButton, secondButton, imageView, progressIndicator,
            firstText, secondText, thirdButton)
        setContentView(bind.root)

        // The up arrow this enables is handled in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (bind.buttonGps as AppCompatButton).setOnClickListener(MeuLocalClickListener(this, 0))

        (bind.buttonCidade as AppCompatButton).setOnClickListener(MeuLocalClickListener(this, 1))

        (bind.buttonEnderecos as AppCompatButton).setOnClickListener(MeuLocalClickListener(this, 2))

        (bind.progress as LinearProgressIndicator).hide()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishing through the up arrow sets no result, so the caller receives RESULT_CANCELED.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
