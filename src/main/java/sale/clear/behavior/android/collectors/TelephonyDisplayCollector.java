/*
 * Reads the carrier name, the network and SIM country codes and the phone type from the telephony
 * service, stores them through VariablesCache, then reports this collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.telephony.TelephonyManager;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the carrier and the phone type as the telephony service shows them.
 */
public class TelephonyDisplayCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public TelephonyDisplayCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
      // Without a telephony service start returns early, with nothing stored and no finish
      // reported.
      if (telephony == null) return;
      addCache("CarrierName", (String) Invoke.secureRun(() -> telephony.getNetworkOperatorName()));
      addCache("NetworkCountryIso", (String) Invoke.secureRun(() -> telephony.getNetworkCountryIso()));
      addCache("SimCountryIso", (String) Invoke.secureRun(() -> telephony.getSimCountryIso()));
      // Each read is passed to Invoke.secureRun on its own; the phone type is stored as its int
      // constant in decimal text.
      addCache("PhoneType", (String) Invoke.secureRun(() -> String.valueOf(telephony.getPhoneType())));
      CollectorExecutionManager.collectFinished(TelephonyDisplayCollector.class);
   }
}
