/*
 * Reads the installed package list once, at construction, and hands that same list and the package
 * manager to the installed-apps steps, so they all work on one snapshot.
 */
package sale.clear.behavior.android.collectors.apps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed packages, read once and shared by the installed-apps steps.
 */
public class InstalledAppsInfoContext {
    private final PackageManager mPackageManager;
    private final List<PackageInfo> mPackages;

    public InstalledAppsInfoContext(PackageManager packageManager) {
        mPackageManager = packageManager;
        // Flag 0 asks for basic package info without permissions or other extras; the result is
        // copied into a new list.
        mPackages = new ArrayList<>(packageManager.getInstalledPackages(0));
    }

    public PackageManager getPackageManager() {
        return mPackageManager;
    }

    public List<PackageInfo> getPackages() {
        return mPackages;
    }

    public boolean isInstalled(String packageName) {
        for (PackageInfo info : mPackages) {
            // Linear scan over the snapshot; packageName must not be null, because equals is
            // called on it.
            if (packageName.equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
