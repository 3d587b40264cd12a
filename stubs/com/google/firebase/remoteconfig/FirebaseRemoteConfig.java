// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served here):
// there is no remote side, so the values are the in-app defaults, read from the defaults XML resource
// (<defaultsMap><entry><key/><value/></entry></defaultsMap>).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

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

    public Task<Void> setDefaultsAsync(int resourceId) {
        return StubTasks.call(() -> {
            Map<String, String> read = new HashMap<>();
            XmlResourceParser xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null && value != null) {
                        read.put(key, value);
                    }
                    if ("entry".equals(xml.getName())) {
                        key = value = null;
                    }
                    tag = null;
                }
            }
            xml.close();
            defaults.putAll(read);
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

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0D;
        }
    }
}
