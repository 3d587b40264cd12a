package sale.clear.behavior.android.exceptions;

/**
 * Thrown by start when a capture is running and stop has not been called yet.
 */
public class CaptureWasStartedException extends Exception {
    public CaptureWasStartedException() {
        super("Capture was started");
    }
}
