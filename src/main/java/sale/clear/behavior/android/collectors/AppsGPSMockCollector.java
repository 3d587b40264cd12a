/*
 * Scans the installed packages with their requested permissions, gathers those that ask for mock
 * location, puts the list and its size into the in-memory cache, then reports this collector
 * finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import sale.clear.behavior.android.cache.MemoryCacheHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the installed apps, other than this one, that ask for the mock location permission,
 * joined with ";", and how many they are.
 */
public class AppsGPSMockCollector implements Collector {
   private final Context mContext;

   public AppsGPSMockCollector(Context context) {
      mContext = context;
   }

   @Override
   public void start() {
      List<String> apps = new ArrayList<>();
      // GET_PERMISSIONS is needed to fill requestedPermissions; without it every package would
      // look as if it requested nothing.
      for (PackageInfo info : mContext.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
         // requestedPermissions is null for a package that requests none, and the host app itself
         // is left out.
         if (info.requestedPermissions == null || info.packageName.equals(mContext.getPackageName())) continue;
         for (String permission : info.requestedPermissions) {
            if ("android.permission.ACCESS_MOCK_LOCATION".equals(permission)) {
               apps.add(info.packageName);
               // break stops at the first match, so each package is added only once.
               break;
            }
         }
      }
      // With no matches both keys are still stored, as "0" and an empty string; two matches a and
      // b give "2" and "a;b".
      MemoryCacheHelper.put("AppsGPSMockCount", String.valueOf(apps.size()));
      MemoryCacheHelper.put("AppsGPSMock", String.join(";", apps));
      CollectorExecutionManager.collectFinished(AppsGPSMockCollector.class);
   }
}
