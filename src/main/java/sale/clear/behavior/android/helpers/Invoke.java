package sale.clear.behavior.android.helpers;

import sale.clear.behavior.android.helpers.functions.ReturnFunction;
import sale.clear.behavior.android.helpers.functions.VoidFunction;
import sale.clear.behavior.android.log.SDKLog;

/**
 * Runs a step and logs what it throws, so one failing value never stops a collector.
 * Errors (NoSuchMethodError on old devices) are caught too.
 */
public final class Invoke {

    public static void secureRun(VoidFunction function) {
        try {
            function.run();
        } catch (Throwable ex) {
            SDKLog.w(Invoke.class, String.valueOf(ex));
        }
    }

    /**
     * Returns null when the step fails.
     */
    public static <T> T secureRun(ReturnFunction<T> function) {
        return secureRun(function, null);
    }

    public static <T> T secureRun(ReturnFunction<T> function, T fallback) {
        try {
            return function.run();
        } catch (Throwable ex) {
            SDKLog.w(Invoke.class, String.valueOf(ex));
            return fallback;
        }
    }
}
