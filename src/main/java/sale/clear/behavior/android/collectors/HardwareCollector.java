/*
 * Builds a HardwareInfo from the context, stores its disk and RAM sizes and three feature flags
 * through VariablesCache, then reports this collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.hardware.HardwareInfo;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the hardware values of HardwareInfo: sizes in bytes, features as bits.
 */
public class HardwareCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public HardwareCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      HardwareInfo info = new HardwareInfo(mContext);
      // Sizes are stored as their decimal text by String.valueOf.
      addCache("HardDiskSize", String.valueOf(info.getHardDiskSize()));
      addCache("RAMSize", String.valueOf(info.getRAMSize()));
      // Each feature flag is turned into a bit string by ConverterHelper.
      addCache("SupportsFingerPrint", ConverterHelper.ToBitString(info.hasSupportsFingerPrint()));
      addCache("SupportsGps", ConverterHelper.ToBitString(info.hasSupportsGps()));
      addCache("SupportsNfc", ConverterHelper.ToBitString(info.hasSupportsNfc()));
      CollectorExecutionManager.collectFinished(HardwareCollector.class);
   }
}
