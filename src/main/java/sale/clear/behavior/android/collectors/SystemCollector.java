/*
 * Records the OS release, the first system locale's language and display country, a fixed SDK
 * version string, build manufacturer, model, user and hardware, and a fixed platform name, then
 * reports completion.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.os.ConfigurationCompat;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * This class collects system-related information.
 *
 * @see Collector
 * @see VariablesCache
 **/
public class SystemCollector extends VariablesCache implements Collector {

   public SystemCollector(Context context) {
      super(context);
   }

   @Override
   public void start() {
      Invoke.secureRun(() -> addCache("OsVersion", Build.VERSION.RELEASE));
      // Resources.getSystem() supplies the device's system configuration, not the app's own, and
      // get(0) takes the first entry in its locale list.
      Invoke.secureRun(() -> addCache("LanguageCode", ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage()));
      Invoke.secureRun(() -> addCache("DisplayCountry", ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getDisplayCountry()));
      // A fixed literal in this method, not read from any build setting.
      Invoke.secureRun(() -> addCache("SDKVersion", "5.6.5"));
      // From here on the Build fields and the platform name are added directly, without
      // Invoke.secureRun.
      addCache("Manufacturer", Build.MANUFACTURER);
      addCache("Model", Build.MODEL);
      addCache("BuildUser", Build.USER);
      addCache("BuildHardware", Build.HARDWARE);
      addCache("Platform", "Android");
      CollectorExecutionManager.collectFinished(SystemCollector.class);
   }
}
