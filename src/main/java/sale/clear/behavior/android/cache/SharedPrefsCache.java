/*
 * Stores string variables in a private preferences file and reads them all back as text; every
 * instance opens the same named file, so a value written through one instance is seen by the reads
 * of any other.
 */
package sale.clear.behavior.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Device variables kept in the SDK's own preferences file, so they are sent again with every
 * later session.
 */
public class SharedPrefsCache {
    private static final String SHARED_PREFERENCES_KEY = "ClearSaleVariablesCache";
    private final SharedPreferences mPreferences;

    public SharedPrefsCache(Context context) {
        mPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, so put returns before the value is persisted,
        // although reads on these preferences see it at once.
        mPreferences.edit().putString(key, value).apply();
    }

    public Map<String, String> getAll() {
        Map<String, String> items = new HashMap<>();
        for (Map.Entry<String, ?> entry : mPreferences.getAll().entrySet()) {
            // String.valueOf turns any non-string entry into text, for example an int 3 becomes
            // "3".
            items.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return items;
    }
}
