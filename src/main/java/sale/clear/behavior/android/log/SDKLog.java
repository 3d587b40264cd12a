/*
 * Thin wrappers over android.util.Log that prefix every tag with a fixed SDK string, followed by
 * either the class's fully qualified name or a given tag, so all SDK output can be filtered by one
 * prefix.
 */
package sale.clear.behavior.android.log;

import android.util.Log;

public class SDKLog {

    /**
     * Ends with a colon and a space, so the final tag reads as this prefix followed directly by
     * the class name or tag.
     */
    private static final String TAG = "ClearSaleSDK: ";

    public static <T> void d(Class<T> clazz, String message) {
        Log.d(TAG + clazz.getName(), message);
    }

    public static <T> void d(String tag, String message) {
        Log.d(TAG + tag, message);
    }

    public static <T> void e(Class<T> clazz, String message) {
        Log.e(TAG + clazz.getName(), message);
    }

    public static <T> void e(Class<T> clazz, Exception ex) {
        Log.e(TAG + clazz.getName(), ex.getMessage());
    }

    public static <T> void e(String tag, Exception ex) {
        // Unlike the other exception overloads, this one falls back to toString() when the
        // exception has no message, so the exception's class name still appears.
        Log.e(TAG + tag, ex.getMessage() != null ? ex.getMessage() : ex.toString());
    }

    public static <T> void i(Class<T> clazz, String message) {
        Log.i(TAG + clazz.getName(), message);
    }

    public static <T> void v(Class<T> clazz, String message) {
        Log.v(TAG + clazz.getName(), message);
    }

    public static <T> void w(Class<T> clazz, String message) {
        Log.w(TAG + clazz.getName(), message);
    }

    public static <T> void w(Class<T> clazz, Exception ex) {
        Log.w(TAG + clazz.getName(), ex.getMessage());
    }

    public static <T> void w(String tag, Exception ex) {
        Log.w(TAG + tag, ex.getMessage());
    }
}
