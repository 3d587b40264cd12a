/*
 * Reads device hardware facts once, inside the constructor, and keeps them in fields that the
 * getters return unchanged. setValues fills the NFC, GPS, fingerprint, RAM and storage values in
 * that order. The fingerprint, RAM and storage lookups go through Invoke.secureRun with false or
 * 0L as their fallback arguments. The NFC and GPS checks call the package manager directly.
 * Nothing is refreshed after construction, so a new instance is needed to read the values again.
 */
package sale.clear.behavior.android.collectors.hardware;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.storage.StorageManager;

import java.io.IOException;

import sale.clear.behavior.android.helpers.Invoke;

public class HardwareInfo {
    private final Context mContext;
    private long mHardDiskSize;
    private long mRAMSize;
    private boolean mSupportsFingerPrint;
    private boolean mSupportsGps;
    private boolean mSupportsNfc;
    public HardwareInfo(Context context) {
        mContext = context;
        setValues();
    }
    /**
     * On Android O and later this is the total byte count of the default storage volume. Earlier
     * versions report 0, the same value setHardDiskSize passes as its fallback.
     */
    private long getDeviceHardDiskSize() throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStatsManager storageStatsManager = (StorageStatsManager) mContext.getSystemService(Context.STORAGE_STATS_SERVICE);
            return storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
        } else {
            return 0;
        }
    }
    /**
     * getMemoryInfo fills the MemoryInfo object it is given, so totalMem is only meaningful after
     * that call.
     */
    private long getDeviceRAMSize() {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return memInfo.totalMem;
    }
    /**
     * FEATURE_FINGERPRINT is only queried from API level M. Older versions answer false without
     * asking the package manager.
     */
    private static Boolean checkFingerprintFeature(PackageManager packageManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
        }
        return false;
    }
    private void setHardDiskSize() {
        mHardDiskSize = Invoke.secureRun(() -> getDeviceHardDiskSize(),  0L);
    }
    private void setMemorySize() {
        mRAMSize = Invoke.secureRun(() -> getDeviceRAMSize(),  0L);
    }

    private void setSupportsFingerPrint() {
        PackageManager packageManager = mContext.getPackageManager();
        mSupportsFingerPrint = Invoke.secureRun(() ->
                checkFingerprintFeature(packageManager),
                false
        );
    }
    private void setSupportsGps() {
        mSupportsGps = mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }
    private void setSupportsNfc() {
        mSupportsNfc = mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }
    /**
     * Each setter writes only its own field. The order matters only for which fields are already
     * set if a direct package-manager call throws out of the constructor.
     */
    private void setValues() {
        setSupportsNfc();
        setSupportsGps();
        setSupportsFingerPrint();
        setMemorySize();
        setHardDiskSize();
    }
    public long getHardDiskSize() {
        return mHardDiskSize;
    }
    public long getRAMSize() {
        return mRAMSize;
    }
    public boolean hasSupportsFingerPrint() {
        return mSupportsFingerPrint;
    }
    public boolean hasSupportsGps() {
        return mSupportsGps;
    }
    public boolean hasSupportsNfc() {
        return mSupportsNfc;
    }
}
