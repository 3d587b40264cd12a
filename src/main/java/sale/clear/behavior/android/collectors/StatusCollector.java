/*
 * Records whether location permission is granted, as a bit string from ConverterHelper, and the
 * Play Services status code from PlayServicesHelper as a decimal string. Each value goes through
 * its own Invoke.secureRun call. Unlike the other collectors here, start does not call
 * CollectorExecutionManager.collectFinished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.permissions.SDKPermissions;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.helpers.PlayServicesHelper;

/**
 * Collects permissions and services status.
 *
 * @see Collector
 * @see VariablesCache
 */
public class StatusCollector extends VariablesCache implements Collector {

   private final Context mContext;

   public StatusCollector(Context context) {
      super(context);
      mContext = context;
   }

   private void addGPSPermission() {
      // The value comes from the same SDKPermissions.locationGranted check that
      // NetworkLocationCollector uses before it requests updates.
      addCache("LocationGranted", ConverterHelper.ToBitString(SDKPermissions.locationGranted(mContext)));
   }

   private void playServicesStatus() {
      addCache("PlayServicesStatus", String.valueOf(PlayServicesHelper.checkGooglePlayServices(mContext)));
   }

   @Override
   public void start() {
      Invoke.secureRun(this::addGPSPermission);
      Invoke.secureRun(this::playServicesStatus);
   }
}
