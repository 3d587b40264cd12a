/*
 * Builds an identifier only when Google Play Services reports itself available. It concatenates
 * the Android ID, skipping the listed shared value, with the app's package name and hashes the
 * result with MurmurHash3. getHash runs getID through Invoke.secureRun and returns null for a null
 * or empty result.
 */
package sale.clear.behavior.android.collectors.ids;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import sale.clear.behavior.android.collectors.IHash;
import sale.clear.behavior.android.crypto.MurmurHash3;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.helpers.StringHelper;

public class PlayServicesFrameworkHash implements IHash {
    private Context mContext;

    public PlayServicesFrameworkHash(Context context) {
        mContext = context;
    }

    // Ignores the well-known Android ID shared by many devices
    private String getAndroidID() { String id = Settings.Secure.getString(mContext.getContentResolver(), "android_id"); if (id == null || "9774d56d682e549c".equals(id)) return null; return id; }

    /**
     * Either part may be absent. If both are absent the empty builder yields "", which getHash
     * turns into null. Example: ID "abc" and package "com.x" give "abccom.x".
     */
    private String getID() {
        if (isPlayServicesAvailable()) {
            StringBuilder sb = new StringBuilder();
            String androidID = getAndroidID();
            if (androidID != null) { sb.append(androidID); }
            String packageName = getPackageName();
            if (packageName != null) { sb.append(packageName); }
            return sb.toString();
        } return null; }

    /**
     * Returns null when the package manager cannot find this app's own package or its name is
     * null.
     */
    private String getPackageName() { try {
        ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), 0);
        String name = applicationInfo.packageName; if (name != null) { return name; }
    } catch (PackageManager.NameNotFoundException ignored) {} return null; }

    /**
     * Status 0 is ConnectionResult.SUCCESS. Any other code, such as missing or outdated services,
     * makes getID return null.
     */
    private boolean isPlayServicesAvailable() { return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(mContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0; }

    @Override
    public String getHash() { String rawId = Invoke.secureRun(this::getID, null); if (StringHelper.isNullOrEmpty(rawId)) return null; return MurmurHash3.hash128x64Seed31(rawId); }
}
