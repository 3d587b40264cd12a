/*
 * Snapshots operating-system details (ADB setting, Android release, bootloader, build time,
 * security patch level, default time zone and system locale) once, in the constructor, and exposes
 * them through getters. Nothing is re-read later, so a time zone or language change after
 * construction is not reflected until a new instance is made.
 */
package sale.clear.behavior.android.collectors.software;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;


import java.util.TimeZone;

public class SoftwareInfo {
    private final Context mContext;

    private String mADBUSBEnabled;
    private String mAndroidRelease;
    private String mBootLoader;
    private Long mBuildDateTime;
    private String mSecurityPatchDate;
    private String mCurrentTimeZone;
    private String mSystemLanguage;

    public SoftwareInfo(Context context) {
        mContext = context;

        // Every field is filled before the constructor returns; the getters only return stored
        // values.
        setInfo();
    }

    //region Setters
    private void setADBUSBEnabled() {
        // Falls back to 0 when the ADB_ENABLED setting is absent and stores the number as a
        // decimal string such as "0".
        mADBUSBEnabled = Integer.toString(Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
    }

    private void setAndroidRelease() {
        mAndroidRelease = Build.VERSION.RELEASE;
    }

    private void setBootLoader() {
        mBootLoader = Build.BOOTLOADER;
    }

    private void setBuildDate() {
        mBuildDateTime = Build.TIME;
    }

    private void setCurrentTimeZone() {
        mCurrentTimeZone = TimeZone.getDefault().getID();
    }

    private void setInfo() {
        setADBUSBEnabled();
        setAndroidRelease();
        setBootLoader();
        setBuildDate();
        setCurrentTimeZone();
        setSecurityPatchDate();
        setSystemLanguage();
    }

    private void setSecurityPatchDate() {
        // SECURITY_PATCH exists from API 23; on older releases the field stays null and
        // getSecurityPatchDate returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mSecurityPatchDate = Build.VERSION.SECURITY_PATCH;
    }

    private void setSystemLanguage() {
        // System resources give the device-wide configuration rather than this app's own.
        Resources resources = Resources.getSystem();

        Configuration config = resources.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // An empty locale list leaves the field null; otherwise the first, primary locale is
            // kept, e.g. en_US.
            if (config.getLocales() != null && config.getLocales().size() > 0)
                mSystemLanguage = config.getLocales().get(0).toString();
        } else
            mSystemLanguage = config.locale.toString();
    }
    //endregion

    //region Getters
    public String getADBUSBEnabled() {
        return mADBUSBEnabled;
    }

    public String getAndroidRelease() {
        return mAndroidRelease;
    }

    public String getBootLoader() {
        return mBootLoader;
    }

    public long getBuildDate() {
        // Unboxes the Long; setBuildDate always assigns it during construction, so this does not
        // see null.
        return mBuildDateTime;
    }

    public String getSecurityPatchDate() {
        return mSecurityPatchDate;
    }

    public String getSystemLanguage() {
        return mSystemLanguage;
    }

    public String getTimeZone() {
        return mCurrentTimeZone;
    }
    //endregion
}
