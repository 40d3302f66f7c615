package app.errors;

/**
 * Thrown when a host to update has no stored row.
 */
public class HostNotFoundException extends Exception {

    public HostNotFoundException(String message) {
        super(message);
    }
}
