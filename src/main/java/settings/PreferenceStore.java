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
    private static PreferenceStore instance;

    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /** The "dark_theme_mode" choice as an AppCompatDelegate night mode; the system's by default. */
    public int getNightMode() {
        String mode = preferences.getString("dark_theme_mode", null);
        return mode == null ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : Integer.parseInt(mode);
    }
}
