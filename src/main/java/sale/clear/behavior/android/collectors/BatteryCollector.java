package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.ConverterHelper;

/**
 * Collects the battery level in percent and whether it is plugged in, from the sticky
 * battery broadcast. Read on every start, since both change.
 */
public class BatteryCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public BatteryCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      Intent battery = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      if (battery == null) return;
      int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
      int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
      if (level >= 0 && scale > 0) {
         addCache("BatteryLevel", String.valueOf(level * 100 / scale));
      }
      addCache("BatteryCharging", ConverterHelper.ToBitString(battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0));
   }
}
