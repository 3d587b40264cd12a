package app.ui;

import builders.SnapshotBuilder;
import config.RemoteConfigClient;
import exec.SameThreadExecutor;
import store.ConfigCache;
import store.ConfigSnapshot;
import store.ParameterReader;
import tasks.ValueSupplierTask;
import util.FormatUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Defaults are loaded once, the first time this class is used. defaultsVersion is always 0.
 */
public abstract class RemoteConfigHelper {
    public static final int defaultsVersion;

    static {
        defaultsVersion = 0;
        RemoteConfigClient remoteConfig = FormatUtils.remoteConfig();
        Context context = remoteConfig.context;
        HashMap defaults = new HashMap();
        String tagName = null;
        String key = null;
        String value = null;
        // Collects the key/value entries of the defaults XML resource
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(2132148229);
                int eventType = xml.getEventType();
                // Event codes follow XmlPullParser: 1 is end of document, 2 is a start tag, 3 is
                // an end tag, 4 is text.
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType != 3) {
                        if (eventType == 4 && tagName != null) {
                            int tagIndex = -1;
                            // These are the hash codes of "key" and "value". The equals() checks
                            // guard against collisions.
                            switch (tagName.hashCode()) {
                                case 106079:
                                    if (tagName.equals("key")) {
                                        tagIndex = 0;
                                        break;
                                    }
                                    break;
                                case 111972721:
                                    if (tagName.equals("value")) {
                                        tagIndex = 1;
                                        break;
                                    }
                                    break;
                            }
                            switch (tagIndex) {
                                case 0:
                                    key = xml.getText();
                                    break;
                                case 1:
                                    value = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    } else {
                        // An entry is stored only when it closes with both key and value set. Both
                        // are then cleared so values cannot leak into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                // A repeated key overwrites the earlier value.
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Every end tag clears the current tag, so text outside key or value tags
                        // is not captured.
                        tagName = null;
                    }
                    eventType = xml.next();
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // Entries parsed before the error are still saved below. A missing resources object
            // saves an empty map.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            SnapshotBuilder builder = ConfigSnapshot.builder();
            builder.configsJson = new JSONObject(defaults);
            ConfigSnapshot snapshot = builder.build();
            remoteConfig.defaultsCache.put(snapshot).onSuccessTask(SameThreadExecutor.INSTANCE, new ValueSupplierTask(17));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
    }

    /**
     * An activated value is used only if it matches the true or false pattern; otherwise the
     * default is tried. Listeners are notified only for activated values.
     */
    public static final boolean getBoolean(RemoteConfigKey value) {
        RemoteConfigClient remoteConfig = FormatUtils.remoteConfig();
        String valor = value.getValor();
        ParameterReader reader = remoteConfig.parameterReader;
        ConfigCache activatedCache = reader.activatedCache;
        String activatedValue = ParameterReader.readValue(activatedCache, valor);
        Pattern falsePattern = ParameterReader.FALSE_PATTERN;
        Pattern truePattern = ParameterReader.TRUE_PATTERN;
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                reader.notifyListeners(activatedCache.current(), valor);
                return true;
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                reader.notifyListeners(activatedCache.current(), valor);
                return false;
            }
        }
        String defaultValue = ParameterReader.readValue(reader.defaultsCache, valor);
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true;
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false;
            }
        }
        // A key with no usable value in either cache is logged and reads as false.
        ParameterReader.logMissing(valor, "Boolean");
        return false;
    }

    public static String getString(RemoteConfigKey value) {
        RemoteConfigClient remoteConfig = FormatUtils.remoteConfig();
        String valor = value.getValor();
        ParameterReader reader = remoteConfig.parameterReader;
        ConfigCache activatedCache = reader.activatedCache;
        String activatedValue = ParameterReader.readValue(activatedCache, valor);
        // Any non-null activated value wins, including an empty one.
        if (activatedValue != null) {
            reader.notifyListeners(activatedCache.current(), valor);
            return activatedValue;
        }
        String defaultValue = ParameterReader.readValue(reader.defaultsCache, valor);
        if (defaultValue == null) {
            // A key missing from both caches is logged and returns "".
            ParameterReader.logMissing(valor, "String");
            return "";
        }
        return defaultValue;
    }
}
