/*
 * Process-wide record of which collector classes have finished, keyed by each class's fully
 * qualified name behind a fixed prefix. Once collectFinished marks a class, isRequired returns
 * false for it, which is how BehaviorManager skips that class on later setContext calls.
 */
package sale.clear.behavior.android.manager;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

import sale.clear.behavior.android.log.SDKLog;

public class CollectorExecutionManager {
    private static final Map<String, Boolean> executedCollectorList = new ConcurrentHashMap<>();
    private static final String prefix = "Collector";

    public static <T> void collectFinished(Class<T> item) {
        try {
            executedCollectorList.put(prefix.concat(item.getName()), true);
        } catch (Exception ex) {
            SDKLog.w(prefix.concat(item.getName()), ex);
        }
    }

    public static <T> boolean isRequired(Class<T> item) {

        String key = prefix.concat(item.getName());

        // Classes never reported are required by default.
        if(executedCollectorList.containsKey(key)) {
            return !executedCollectorList.get(key);
        } else {
            return true;
        }
    }
}
