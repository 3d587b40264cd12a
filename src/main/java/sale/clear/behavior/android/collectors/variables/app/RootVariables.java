/*
 * Checks three root signs on start and writes each as a flag into the memory cache under its own
 * key: whether any listed su path exists, whether the build tags contain "test-keys", and whether
 * the injected app info reports any listed package as installed. The constructor only keeps that
 * info and does not store the context.
 */
package sale.clear.behavior.android.collectors.variables.app;

import android.content.Context;
import android.os.Build;

import java.io.File;

import sale.clear.behavior.android.cache.MemoryCacheHelper;
import sale.clear.behavior.android.collectors.apps.InstalledAppsInfoContext;
import sale.clear.behavior.android.helpers.ConverterHelper;

/**
 * Root signs: an su binary, a test-keys build, a root manager app.
 */
public class RootVariables {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su"};
    private static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser", "com.thirdparty.superuser"};
    private final InstalledAppsInfoContext mInfo;

    public RootVariables(Context context, InstalledAppsInfoContext info) {
        mInfo = info;
    }

    public void start() {
        boolean suBinary = false;
        for (String path : SU_PATHS) {
            // The |= keeps the flag true once a path is found, but every path is still checked;
            // with no match the flag stays false.
            suBinary |= new File(path).exists();
        }
        boolean rootApp = false;
        for (String packageName : ROOT_APPS) {
            rootApp |= mInfo.isInstalled(packageName);
        }
        MemoryCacheHelper.put("RootSuBinary", ConverterHelper.ToBitString(suBinary));
        // A null Build.TAGS counts as no test-keys rather than throwing.
        MemoryCacheHelper.put("RootTestKeys", ConverterHelper.ToBitString(Build.TAGS != null && Build.TAGS.contains("test-keys")));
        MemoryCacheHelper.put("RootApps", ConverterHelper.ToBitString(rootApp));
    }
}
