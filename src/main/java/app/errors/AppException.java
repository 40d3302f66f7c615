package app.errors;

/**
 * Base of the program's exceptions that carry a message.
 */
public class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }
}
