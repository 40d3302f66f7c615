/*
 * Unchecked, so callers need not declare it; the two-argument constructor keeps the underlying
 * cause.
 */
package app.preconditions;

/**
 * Thrown when precondition checks fail.
 */
public class PreconditionException extends RuntimeException {

    public PreconditionException(String message) {
        super(message);
    }

    public PreconditionException(String message, Throwable cause) {
        super(message, cause);
    }
}
