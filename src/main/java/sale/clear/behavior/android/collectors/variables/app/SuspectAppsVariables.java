/*
 * On start, checks each listed package against the injected installed-apps info and caches the
 * installed ones under "SuspectApps", in the order of the array.
 */
package sale.clear.behavior.android.collectors.variables.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sale.clear.behavior.android.cache.MemoryCacheHelper;
import sale.clear.behavior.android.collectors.apps.InstalledAppsInfoContext;

/**
 * Installed apps that hook, fake location or clone apps, joined with ";".
 */
public class SuspectAppsVariables {
    private static final String[] SUSPECT_APPS = {"de.robv.android.xposed.installer", "org.lsposed.manager", "com.saurik.substrate", "com.lexa.fakegps", "com.incorporateapps.fakegps.fre", "com.lbe.parallel.intl", "com.excelliance.multiaccounts", "com.chelpus.lackypatch", "com.dimonvideo.luckypatcher"};
    private final InstalledAppsInfoContext mInfo;

    public SuspectAppsVariables(Context context, InstalledAppsInfoContext info) {
        mInfo = info;
    }

    public void start() {
        List<String> found = new ArrayList<>();
        for (String packageName : SUSPECT_APPS) {
            if (mInfo.isInstalled(packageName)) {
                found.add(packageName);
            }
        }
        // The key is written even when no package is found; if only the first and fourth listed
        // packages are installed, the value is those two names with a single ";" between them.
        MemoryCacheHelper.put("SuspectApps", String.join(";", found));
    }
}
