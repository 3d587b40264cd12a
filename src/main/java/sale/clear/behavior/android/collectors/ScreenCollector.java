/*
 * Builds a ScreenInfo from the context and stores twelve of its values under keys starting with
 * "Screen" through VariablesCache, then reports this collector finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.screen.ScreenInfo;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects the screen settings and display values of ScreenInfo.
 */
public class ScreenCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public ScreenCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      ScreenInfo info = new ScreenInfo(mContext);
      // Each getter returns text; one that returns null is skipped by addCache, so that key keeps
      // any value an earlier session stored.
      addCache("ScreenBrightness", info.getBrightness());
      addCache("ScreenBrightnessMode", info.getBrightnessMode());
      addCache("ScreenBucket", info.getBucket());
      addCache("ScreenColorMode", info.getColorMode());
      addCache("ScreenDensity", info.getDensity());
      addCache("ScreenFontScale", info.getFontScale());
      addCache("ScreenHdrCapabilities", info.getHdrCapabilities());
      addCache("ScreenOffTimeout", info.getOffTimeout());
      addCache("ScreenOrientation", info.getOrientation());
      addCache("ScreenOrientationLocked", info.getOrientationLocked());
      addCache("ScreenRefreshRate", info.getRefreshRate());
      addCache("ScreenSupportsHdr", info.getSupportsHdr());
      CollectorExecutionManager.collectFinished(ScreenCollector.class);
   }
}
