/*
 * Hashes the device's secure Android ID with MurmurHash3 and returns it as an IHash identifier.
 */
package sale.clear.behavior.android.collectors.ids;

import android.content.Context;
import android.provider.Settings;

import sale.clear.behavior.android.collectors.IHash;
import sale.clear.behavior.android.crypto.MurmurHash3;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.helpers.StringHelper;

public class AndroidIDHash implements IHash {
    private final Context mContext;

    public AndroidIDHash(Context context) {
        mContext = context;
    }

    /**
     * The query's fallback is an empty string. An empty or null ID therefore ends as null instead
     * of a hash of nothing.
     */
    private String getAndroidID() { String rawAndroidID = Invoke.secureRun(this::queryAndroidID, ""); if (StringHelper.isNotNullOrEmpty(rawAndroidID)) {
        return MurmurHash3.hash128x64Seed31(rawAndroidID);
    } return null; }

    private String queryAndroidID() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID); }

    @Override
    public String getHash() { return getAndroidID(); }
}
