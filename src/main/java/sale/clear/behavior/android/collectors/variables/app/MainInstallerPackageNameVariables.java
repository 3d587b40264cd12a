package sale.clear.behavior.android.collectors.variables.app;

import android.content.Context;

import sale.clear.behavior.android.cache.MemoryCacheHelper;

/**
 * The installer of this app; an unknown installer is sent as "null".
 */
public class MainInstallerPackageNameVariables {
    public MainInstallerPackageNameVariables(Context context) {
    }

    public void start(String installerPackageName) {
        MemoryCacheHelper.put("MainInstallerPackageName", String.valueOf(installerPackageName));
    }
}
