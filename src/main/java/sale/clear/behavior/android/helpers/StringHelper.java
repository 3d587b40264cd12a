/*
 * Null-tolerant emptiness checks for strings, in which null counts as empty.
 */
package sale.clear.behavior.android.helpers;

public final class StringHelper {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !isNullOrEmpty(value);
    }
}
