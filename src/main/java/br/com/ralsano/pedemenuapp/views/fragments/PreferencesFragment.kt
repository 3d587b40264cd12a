/*
 * Shows the app's settings screen, or one nested screen of it, and applies the night mode as soon
 * as the dark theme setting changes. The fragment listens to the shared preferences held by
 * PreferenceStore from view creation until detach. A change to "dark_theme_mode" reads the night
 * mode back from the store and sets it as the app-wide default.
 */
package br.com.ralsano.pedemenuapp.views.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import br.com.ralsano.pedemenuapp.R
import settings.PreferenceStore

class PreferencesFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The context is null while the fragment is not attached, and then no listener is
        // registered.
        val context = context
        if (context != null) {
            PreferenceStore.getInstance(context).preferences
                .registerOnSharedPreferenceChangeListener(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        val context = context
        if (context != null) {
            PreferenceStore.getInstance(context).preferences
                .unregisterOnSharedPreferenceChangeListener(this)
        }
    }

    /**
     * Inflates the whole preferences XML. When rootKey is given, it shows only the nested screen
     * with that key. A key that is missing, or that names a preference which is not a screen,
     * gives a null or other non-screen result and throws IllegalArgumentException.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val preferences = preferenceManager
            ?: throw RuntimeException("This should be called after super.onCreate.")
        val context = requireContext()

        val screen: PreferenceScreen =
            preferences.inflateFromResource(context, R.xml.preferences, null)

        var preference: Preference? = screen

        // we're having a child PreferenceScreen, so we expect to find the child
        if (rootKey != null) {
            val root = screen.findPreference<Preference>(rootKey)
            if (root !is PreferenceScreen) {
                throw IllegalArgumentException(
                    "Preference object with key $rootKey is not a PreferenceScreen"
                )
            }
            preference = root
        }
        setPreferenceScreen(preference as PreferenceScreen?)
    }

    /**
     * Only the dark theme key is acted on; any other key, or a null key, matches no branch and
     * changes nothing.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when (key) {
            "dark_theme_mode" -> {
                val context = context
                if (context != null) {
                    AppCompatDelegate.setDefaultNightMode(
                        PreferenceStore.getInstance(context).getNightMode()
                    )
                }
            }
        }
    }

}
