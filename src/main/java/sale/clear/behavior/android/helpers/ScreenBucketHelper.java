/*
 * Maps a screen density in dpi to the name of its density bucket.
 */
package sale.clear.behavior.android.helpers;

import android.util.DisplayMetrics;

public final class ScreenBucketHelper {
    /**
     * The density bucket name for a densityDpi value, e.g. 480 gives "xxhdpi".
     */
    public static String getValueByDensityDpi(int densityDpi) {
        // The checks run in ascending order with inclusive bounds, so a value between two
        // constants gets the higher bucket: 400 passes xhdpi's 320 and lands in xxhdpi at 480.
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (densityDpi <= DisplayMetrics.DENSITY_TV) return "tvdpi";
        if (densityDpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }
}
