/*
 * Builds install and update times from a shared InstalledAppsInfoContext and puts the app count,
 * three dates and the number of recent installs into the in-memory cache.
 */
package sale.clear.behavior.android.collectors.variables.app;

import android.content.Context;

import sale.clear.behavior.android.cache.MemoryCacheHelper;
import sale.clear.behavior.android.collectors.apps.InstalledAppsInfoContext;
import sale.clear.behavior.android.collectors.apps.packagemanager.ApplicationsDateTimesInfo;
import sale.clear.behavior.android.helpers.DateHelper;

/**
 * Number of apps, first and last install, last update, and apps installed in the last day.
 */
public class AppTimesVariables {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;
    private final InstalledAppsInfoContext mInfo;

    public AppTimesVariables(Context context, InstalledAppsInfoContext info) {
        mInfo = info;
    }

    public void start() {
        ApplicationsDateTimesInfo times = new ApplicationsDateTimesInfo(mInfo);
        MemoryCacheHelper.put("AppsCount", String.valueOf(mInfo.getPackages().size()));
        // With no packages these times fall back to 0 and are still formatted and stored.
        MemoryCacheHelper.put("AppsFirstInstall", DateHelper.toIsoLocalDateTime(times.getFirstInstallTime()));
        MemoryCacheHelper.put("AppsLastInstall", DateHelper.toIsoLocalDateTime(times.getLastInstallTime()));
        MemoryCacheHelper.put("AppsLastUpdate", DateHelper.toIsoLocalDateTime(times.getLastUpdateTime()));
        // The comparison is inclusive, so an app installed exactly 24 hours before now is still
        // counted.
        MemoryCacheHelper.put("AppsInstalledLastDay", String.valueOf(times.countInstalledSince(System.currentTimeMillis() - ONE_DAY)));
    }
}
