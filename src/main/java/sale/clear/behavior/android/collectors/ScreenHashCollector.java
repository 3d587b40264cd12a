/*
 * Reduces the screen to a single DisplayHash value. Three helpers each turn display metrics,
 * resource configuration and Display properties into a string, appending values in a fixed order
 * with no separators. start joins the three results in that order and hashes them with
 * MurmurHash3.hash128x64Seed31, then reports completion.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.crypto.MurmurHash3;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects information about the device screen.
 *
 * @see Collector
 * @see VariablesCache
 */
public class ScreenHashCollector extends VariablesCache implements Collector {

   private final Context mContext;

   public ScreenHashCollector(Context context) {
      super(context);
      mContext = context;
   }

   /**
    * colorMode is added only from API 26 (O). Because fields are joined with no separators, their
    * order is part of the hashed input.
    */
   private String getConfigurationInfo() {
      StringBuilder configurationInfo = new StringBuilder();
      Configuration configuration = mContext.getResources().getConfiguration();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         configurationInfo.append(configuration.colorMode);
      }
      return configurationInfo
              .append(configuration.keyboard)
              .append(configuration.mcc)
              .append(configuration.touchscreen)
              .append(configuration.uiMode)
              .toString();
   }

   /**
    * The display id is appended both first and last. getMode needs API 23 (M), isHdr needs API 26
    * (O) and the HDR capability list needs API 24 (N), so the string differs by API level.
    */
   private String getDisplayInfo() {
      StringBuilder displayInfo = new StringBuilder();
      WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
      Display display = windowManager.getDefaultDisplay();
      displayInfo.append(display.getDisplayId());
      displayInfo.append(display.getRefreshRate());
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         displayInfo.append(display.getMode());
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         displayInfo.append(display.isHdr());
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         // Each supported HDR type code becomes a decimal string and the codes are joined with no
         // separator.
         displayInfo.append(IntStream
                 .of(display.getHdrCapabilities().getSupportedHdrTypes())
                 .mapToObj(x -> String.valueOf(x))
                 .collect(Collectors.joining("")));
      }
      return displayInfo
              .append(display.getDisplayId()).toString();
   }

   private String getDisplayMetricsInfo() {
      DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
      // The leading empty string turns every following plus into string concatenation; for example
      // xdpi 420.0 followed by densityDpi 420 gives "420.0420" instead of a numeric sum.
      return "" +
              displayMetrics.xdpi +
              displayMetrics.densityDpi +
              displayMetrics.heightPixels +
              displayMetrics.widthPixels +
              displayMetrics.scaledDensity;
   }


   @Override
   public void start() {
      // Metrics, then configuration, then display info form the hash input; changing this order
      // changes DisplayHash for the same device.
      super.addCache("DisplayHash", MurmurHash3.hash128x64Seed31(
              (String) Invoke.secureRun(this::getDisplayMetricsInfo) +
                      (String) Invoke.secureRun(this::getConfigurationInfo) +
                      (String) Invoke.secureRun(this::getDisplayInfo)
      ));
      CollectorExecutionManager.collectFinished(ScreenHashCollector.class);
   }
}
