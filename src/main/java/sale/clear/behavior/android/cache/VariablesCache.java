package sale.clear.behavior.android.cache;

import android.content.Context;

/**
 * Base of the collectors that store device variables: each value goes to the SharedPrefsCache.
 * A null value (a failed read) is not stored.
 */
public class VariablesCache {
    private final SharedPrefsCache mCache;

    public VariablesCache(Context context) {
        mCache = new SharedPrefsCache(context);
    }

    public void addCache(String key, String value) {
        if (value != null) {
            mCache.put(key, value);
        }
    }
}
