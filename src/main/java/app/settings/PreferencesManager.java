/*
 * Lazily opens the app's private SharedPreferences file, named after the package with
 * "_preferences" appended. It hands out editors, sharing a single editor while batch edits are on,
 * and also provides a counter that is safe to call from several threads.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public final class PreferencesManager {

    public final String preferencesName;
    public final Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public PreferenceManager.OnDisplayPreferenceDialogListener dialogHelper;
    public PreferenceManager.OnNavigateToScreenListener screenHelper;
    public PreferenceScreen preferenceScreen;
    public PreferenceManager.OnPreferenceTreeClickListener pendingCallback;
    public boolean batchEdits;
    public long sequence = 0;

    public PreferencesManager(@NonNull final Context context) {
        this.context = context;
        // For a package "a.b", the file name is "a.b_preferences".
        this.preferencesName = this.context.getPackageName() + "_preferences";
        this.preferences = null;
    }

    /**
     * While batchEdits is set, the first call creates an editor and later calls return the same
     * one, so changes accumulate on it until a caller commits. Otherwise each call returns a new
     * editor.
     */
    public final SharedPreferences.Editor openEditor() {
        if (batchEdits) {
            if (editor == null) {
                editor = this.getPreferences().edit();
            }
            return editor;
        } else return this.getPreferences().edit();
    }

    public final long nextSequence() {
        synchronized (this) {
            // Post-increment under the lock: the first call returns 0 and the next returns 1, and
            // two callers never get the same value.
            return sequence++;
        }
    }

    @NonNull
    public final SharedPreferences getPreferences() {
        if (this.preferences == null) {
            this.preferences = this.context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
        return this.preferences;
    }
}
