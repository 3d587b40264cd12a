/*
 * Copies the first install and last update time of each package into two lists, then answers
 * minimum, maximum and count-since queries over them with streams.
 */
package sale.clear.behavior.android.collectors.apps.packagemanager;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import sale.clear.behavior.android.collectors.apps.InstalledAppsInfoContext;

/**
 * Install and update times of the installed apps.
 */
public class ApplicationsDateTimesInfo {
    private final List<Long> mInstallTimes = new ArrayList<>();
    private final List<Long> mUpdateTimes = new ArrayList<>();

    public ApplicationsDateTimesInfo(InstalledAppsInfoContext info) {
        for (PackageInfo packageInfo : info.getPackages()) {
            mInstallTimes.add(packageInfo.firstInstallTime);
            mUpdateTimes.add(packageInfo.lastUpdateTime);
        }
    }

    /**
     * True when time is at or after since.
     */
    public static boolean a(Long since, Long time) {
        return time >= since;
    }

    public long getFirstInstallTime() {
        // With no packages the stream is empty and each of these queries falls back to 0.
        return mInstallTimes.stream().min(Long::compare).orElse(0L);
    }

    public long getLastInstallTime() {
        return mInstallTimes.stream().max(Long::compare).orElse(0L);
    }

    public long getLastUpdateTime() {
        return mUpdateTimes.stream().max(Long::compare).orElse(0L);
    }

    public long countInstalledSince(long since) {
        // The bound is inclusive: since 1000 with install times 900, 1000 and 1500 gives 2.
        return mInstallTimes.stream().filter(time -> a(since, time)).count();
    }
}
