/*
 * Opens PreferencesActivity, takes its first fragment as the PreferencesFragment, and changes the
 * 'dark_theme_mode' list preference to MODE_NIGHT_YES the way a user's pick would. It then expects
 * that mode to be applied through AppCompatDelegate and also stored in PreferenceStore.
 */
package br.com.ralsano.pedemenuapp.jobs;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;

import br.com.ralsano.pedemenuapp.views.PreferencesActivity;
import br.com.ralsano.pedemenuapp.views.fragments.PreferencesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.PreferenceStore;

/** Preferences: the dark theme choice is kept and applied at once. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest extends JobTestBase {

    @Test
    public void darkThemeChoiceIsKeptAndApplied() {
        PreferencesActivity screen = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferencesFragment fragment = (PreferencesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        ListPreference mode = fragment.findPreference("dark_theme_mode");
        assertEquals(3, mode.getEntryValues().length);

        String on = String.valueOf(AppCompatDelegate.MODE_NIGHT_YES);
        // callChangeListener runs the fragment's listener first, and setValue persists the value
        // only if that returns true, mirroring a tap; idle() then lets posted work run before the
        // checks.
        if (mode.callChangeListener(on)) {
            mode.setValue(on);
        }
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceStore.getInstance(app).getNightMode());
    }
}
