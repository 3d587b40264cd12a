// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served here):
// there is no remote side, so the values are the in-app defaults the app sets.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.StubTasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        return StubTasks.call(() -> {
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
            return null;
        });
    }

    /** Nothing newer than the defaults exists to activate. */
    public Task<Boolean> fetchAndActivate() {
        return StubTasks.call(() -> false);
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return TRUE.matcher(value).matches();
    }

    public String getString(String key) {
        synchronized (StubTasks.LOCK) {
            String value = defaults.get(key);
            return value != null ? value : "";
        }
    }
}
