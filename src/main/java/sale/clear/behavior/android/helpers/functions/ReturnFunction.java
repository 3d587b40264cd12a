/*
 * A step that returns a value and may throw a checked exception.
 */
package sale.clear.behavior.android.helpers.functions;

public interface ReturnFunction<T> {
    T run() throws Exception;
}
