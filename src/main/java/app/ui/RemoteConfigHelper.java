/*
 * When the class loads, reads entry elements with key and value children from the
 * remote_config_defaults XML resource into a map and installs them as FirebaseRemoteConfig
 * defaults. The getters read values by the key string that a RemoteConfigKey carries. The parser
 * tracks the current tag name and the pending key and value. A pair is stored only when its entry
 * closes with both parts present, and parse errors keep the pairs stored so far.
 */
package app.ui;


import br.com.ralsano.pedemenuapp.R;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class RemoteConfigHelper {
    public static final int defaultsVersion;

    static {
        defaultsVersion = 0;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Context context = FirebaseApp.getInstance().getApplicationContext();
        HashMap<String, Object> defaults = new HashMap<>();
        String tagName = null;
        String key = null;
        String value = null;
        XmlResourceParser xml = null;
        // Collects the key/value entries of the defaults XML resource
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, but empty defaults are still installed below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // The numbers are XmlPullParser event types: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG and 4 TEXT.
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType != 3) {
                        // Text counts only while a start tag is open. Whitespace after an end tag
                        // is ignored because tagName was cleared.
                        if (eventType == 4 && tagName != null) {
                            int tagIndex = -1;
                            // The hash switch narrows the candidates and equals confirms the
                            // match, so any other tag name keeps index -1 and logs a warning.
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
                        // Closing an entry stores the pair only if both parts were seen, and then
                        // clears both so the next entry cannot inherit them. A repeated key
                        // overwrites the earlier value in the map.
                        if (xml.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag, so text is tied only to the tag that directly
                        // encloses it.
                        tagName = null;
                    }
                    eventType = xml.next();
                }
            }
        } catch (IOException | XmlPullParserException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            if (xml != null) {
                xml.close();
            }
        }
        // The defaults are set asynchronously, so a read made straight after class loading may not
        // see them yet.
        remoteConfig.setDefaultsAsync(defaults);
    }

    /** An activated value wins over the default; a key with neither reads as false. */
    public static final boolean getBoolean(RemoteConfigKey value) {
        // Reads by the enum's key string, not by its constant name.
        return FirebaseRemoteConfig.getInstance().getBoolean(value.getValor());
    }

    /** A key with no value reads as "". */
    public static String getString(RemoteConfigKey value) {
        return FirebaseRemoteConfig.getInstance().getString(value.getValor());
    }
}
