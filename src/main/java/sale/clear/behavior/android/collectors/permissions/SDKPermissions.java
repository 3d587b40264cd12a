/*
 * Checks, through the context, whether the location permissions or the privileged phone state
 * permission are granted.
 */
package sale.clear.behavior.android.collectors.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class SDKPermissions {
    private static boolean granted(Context context, String permission) {
        // checkCallingOrSelfPermission also accepts a permission held by the caller of an IPC
        // call, not only by this app.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fine or coarse location is enough.
     */
    public static boolean locationGranted(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean readPrivilegedPhoneGranted(Context context) {
        return granted(context, "android.permission.READ_PRIVILEGED_PHONE_STATE");
    }
}
