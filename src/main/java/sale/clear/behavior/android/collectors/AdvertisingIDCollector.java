/*
 * Reads the advertising id and the limit-tracking flag on a new thread, stores both through
 * VariablesCache, then reports to CollectorExecutionManager that this collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the advertising id. The Play Services call blocks, so it runs on its own thread.
 */
public class AdvertisingIDCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public AdvertisingIDCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      // start returns at once; the stored values and the finish report come later, from the worker
      // thread.
      new Thread(() -> Invoke.secureRun(() -> {
         AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
         addCache("AdvertisingID", info.getId());
         // The boolean flag is stored as a bit string made by ConverterHelper.
         addCache("LimitAdTracking", ConverterHelper.ToBitString(info.isLimitAdTrackingEnabled()));
         CollectorExecutionManager.collectFinished(AdvertisingIDCollector.class);
      })).start();
   }
}
