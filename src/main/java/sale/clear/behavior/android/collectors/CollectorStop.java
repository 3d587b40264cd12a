package sale.clear.behavior.android.collectors;

/**
 * A collector that keeps listening after start and must be stopped.
 */
public interface CollectorStop {
    void stop();
}
