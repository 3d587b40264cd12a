/*
 * A step with no result that may throw a checked exception.
 */
package sale.clear.behavior.android.helpers.functions;

public interface VoidFunction {
    void run() throws Exception;
}
