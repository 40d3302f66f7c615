package app.preconditions;

/**
 * Provides a way to perform precondition checks, and prevent execution if those conditions are not met.
 */
public abstract class Preconditions {

    /**
     * Enforce preconditions.
     *
     * @param expression    A boolean expression that must be true.
     * @param messageFormat The error message format.
     * @param message       Value to be filled in the error message.
     * @throws PreconditionException if the expression is false
     */
    public static void check(boolean expression, String messageFormat, Object message) {
        // The message is formatted only on failure, so a passing check costs no string building.
        if (!expression) {
            throw new PreconditionException(MessageFormatter.format(messageFormat, message));
        }
    }
}
