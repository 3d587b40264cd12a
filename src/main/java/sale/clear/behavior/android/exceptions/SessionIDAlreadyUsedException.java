package sale.clear.behavior.android.exceptions;

/**
 * Thrown when a session id is null or was already sent.
 */
public class SessionIDAlreadyUsedException extends Exception {
    public SessionIDAlreadyUsedException() {
        super("Session ID already used");
    }
}
