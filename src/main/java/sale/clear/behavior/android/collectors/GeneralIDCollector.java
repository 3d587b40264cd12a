/*
 * Builds three id hash objects from the context and stores the getHash result of each through
 * VariablesCache, then reports this collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.ids.AndroidIDHash;
import sale.clear.behavior.android.collectors.ids.PlayServicesFrameworkHash;
import sale.clear.behavior.android.collectors.ids.PseudoIDHash;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the device id hashes. Raw ids are never stored.
 */
public class GeneralIDCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public GeneralIDCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      // A hash that comes back null is not stored, since addCache skips null values, and the next
      // hashes are still read.
      addCache("AndroidIDHash", new AndroidIDHash(mContext).getHash());
      addCache("PseudoIDHash", new PseudoIDHash(mContext).getHash());
      addCache("PlayServicesFrameworkHash", new PlayServicesFrameworkHash(mContext).getHash());
      CollectorExecutionManager.collectFinished(GeneralIDCollector.class);
   }
}
