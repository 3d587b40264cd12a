/*
 * Builds a SoftwareInfo from the context and stores seven of its system values through
 * VariablesCache, then reports this collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.software.SoftwareInfo;
import sale.clear.behavior.android.helpers.DateHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the system values of SoftwareInfo.
 */
public class SoftwareCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public SoftwareCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      SoftwareInfo info = new SoftwareInfo(mContext);
      addCache("ADBUSBEnabled", info.getADBUSBEnabled());
      addCache("AndroidRelease", info.getAndroidRelease());
      addCache("BootLoader", info.getBootLoader());
      // The build date is passed through DateHelper.toIsoLocalDateTime to become ISO local
      // date-time text; the other values are stored as the getters return them.
      addCache("BuildDate", DateHelper.toIsoLocalDateTime(info.getBuildDate()));
      addCache("SecurityPatchDate", info.getSecurityPatchDate());
      addCache("SystemLanguage", info.getSystemLanguage());
      addCache("TimeZone", info.getTimeZone());
      CollectorExecutionManager.collectFinished(SoftwareCollector.class);
   }
}
