package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

/**
 * The app's settings: the default SharedPreferences, which PreferencesFragment's screen writes, so the
 * first-run flag and the theme choice are read where they are saved.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** The app's settings; Android keeps one SharedPreferences per name, so this holds no state of its own. */
    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    /** The "dark_theme_mode" choice as an AppCompatDelegate night mode; the system's by default. */
    public int getNightMode() {
        String mode = preferences.getString("dark_theme_mode", null);
        return mode == null ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : Integer.parseInt(mode);
    }
}
