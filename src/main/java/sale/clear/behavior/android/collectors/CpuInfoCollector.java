/*
 * Stores the processor count and the supported ABI list through VariablesCache, then reports this
 * collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.os.Build;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the number of cores and the supported ABIs, joined with ",".
 */
public class CpuInfoCollector extends VariablesCache implements Collector {

   public CpuInfoCollector(Context context) {
      super(context);
   }

   @Override
   public void start() {
      addCache("CpuCores", String.valueOf(Runtime.getRuntime().availableProcessors()));
      // Build.SUPPORTED_ABIS is in order of preference, so ABIs x then y are stored as "x,y".
      addCache("CpuAbi", String.join(",", Build.SUPPORTED_ABIS));
      CollectorExecutionManager.collectFinished(CpuInfoCollector.class);
   }
}
