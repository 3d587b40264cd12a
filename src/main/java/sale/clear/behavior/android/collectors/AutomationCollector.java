/*
 * Reads the monkey flag, the test harness flag and the accessibility settings on each start and
 * stores them through VariablesCache; it reports no finish to CollectorExecutionManager.
 */
package sale.clear.behavior.android.collectors;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.helpers.Invoke;

/**
 * Collects signs of automated use: the monkey test tool, a test harness, enabled accessibility
 * services. Read on every start.
 */
public class AutomationCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public AutomationCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      addCache("UserAMonkey", ConverterHelper.ToBitString(ActivityManager.isUserAMonkey()));
      // The harness read goes through Invoke.secureRun and is cast to String; a null result is not
      // stored.
      addCache("TestHarness", (String) Invoke.secureRun(() -> ConverterHelper.ToBitString(ActivityManager.isRunningInUserTestHarness())));
      // When the setting is absent the default 0 is used, so the stored text is "0" or the
      // setting's number.
      addCache("AccessibilityEnabled", String.valueOf(Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0)));
      String accessibilityServices = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
      // A null service list becomes an empty string so the key is still written, since addCache
      // drops null values.
      addCache("AccessibilityServices", accessibilityServices != null ? accessibilityServices : "");
   }
}
