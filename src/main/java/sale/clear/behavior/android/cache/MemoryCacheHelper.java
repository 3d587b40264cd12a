package sale.clear.behavior.android.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Variables about the installed apps, kept in memory only for the life of the process.
 */
public final class MemoryCacheHelper {
    private static final Map<String, String> items = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        if (key != null && value != null) {
            items.put(key, value);
        }
    }

    public static Map<String, String> getAll(Context context) {
        return new HashMap<>(items);
    }
}
