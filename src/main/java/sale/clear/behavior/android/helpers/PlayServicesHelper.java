/*
 * Reduces Google Play services availability to three codes: 0 when available, 1 for the
 * version-limit case and for the result codes listed in the switch, and 2 for any other result.
 * playServicesAvailable is true only for 0.
 */
package sale.clear.behavior.android.helpers;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.content.Context;
import android.os.Build;

public class PlayServicesHelper {
    public static int checkGooglePlayServices(Context context) {
        int result;
        // This check comes first, so when it matches, the availability query is never made.
        if (isUnsupportedVersion())
            return 1;

        result = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (result == 0)
            return 0;

        // Any nonzero result not listed here falls through to 2.
        switch (result) {
            case 1:
            case 2:
            case 3:
            case 9:
                return 1;
        }
        return 2;
    }

    private static boolean isUnsupportedVersion() {
        return Build.VERSION.SDK_INT <= 28
                && GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE <= 451000;
    }

    public static boolean playServicesAvailable(Context context) {
        return checkGooglePlayServices(context) == 0;
    }
}
