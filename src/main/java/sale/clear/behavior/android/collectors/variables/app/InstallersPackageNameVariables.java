package sale.clear.behavior.android.collectors.variables.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.TreeSet;

import sale.clear.behavior.android.cache.MemoryCacheHelper;
import sale.clear.behavior.android.collectors.apps.InstalledAppsInfoContext;
import sale.clear.behavior.android.helpers.Invoke;

/**
 * The distinct installers of the installed apps, sorted and joined with ";".
 */
public class InstallersPackageNameVariables {
    public InstallersPackageNameVariables(Context context) {
    }

    public void start(InstalledAppsInfoContext info) {
        // TreeSet drops duplicates and keeps natural order: installers b, a, b give "a;b".
        TreeSet<String> installers = new TreeSet<>();
        for (PackageInfo packageInfo : info.getPackages()) {
            String installer = Invoke.secureRun(() -> info.getPackageManager().getInstallerPackageName(packageInfo.packageName));
            // Packages with no recorded installer, or a null result from the lookup, are left out;
            // when none remain the stored value is an empty string.
            if (installer != null) {
                installers.add(installer);
            }
        }
        MemoryCacheHelper.put("InstallersPackageName", String.join(";", installers));
    }
}
