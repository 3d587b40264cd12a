/*
 * Shows the preferences layout with an up arrow and closes the screen when that arrow is pressed.
 */
package br.com.ralsano.pedemenuapp.views

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import br.com.ralsano.pedemenuapp.R

class PreferencesActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences)
        // This makes the arrow arrive in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button closes the screen
                finish()
                return true
            }
        }
        // Every other item is left to the superclass.
        return super.onOptionsItemSelected(item)
    }

}
