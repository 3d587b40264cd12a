/*
 * Common entry point of the collectors: start begins collecting their values.
 */
package sale.clear.behavior.android.collectors;

public interface Collector {
    void start();
}
