/*
 * Tests the build fields for emulator markers, stores the result as a bit through VariablesCache,
 * then reports this collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.os.Build;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects "Emulator" = 1 when the build fields look like an emulator's.
 */
public class EmulatorCollector extends VariablesCache implements Collector {

   public EmulatorCollector(Context context) {
      super(context);
   }

   /**
    * The tests are joined with ||, so any single matching field is enough; startsWith and contains
    * are both case-sensitive.
    */
   private static boolean isEmulator() {
      return Build.FINGERPRINT.startsWith("generic")
              || Build.FINGERPRINT.startsWith("unknown")
              || Build.MODEL.contains("google_sdk")
              || Build.MODEL.contains("Emulator")
              || Build.MODEL.contains("Android SDK built for")
              || Build.MANUFACTURER.contains("Genymotion")
              || Build.HARDWARE.contains("goldfish")
              || Build.HARDWARE.contains("ranchu")
              || Build.PRODUCT.contains("sdk_gphone")
              || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
   }

   @Override
   public void start() {
      addCache("Emulator", ConverterHelper.ToBitString(isEmulator()));
      CollectorExecutionManager.collectFinished(EmulatorCollector.class);
   }
}
