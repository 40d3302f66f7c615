package app.preconditions;

/**
 * Builds the message of a failed check from its format and argument.
 */
final class MessageFormatter {

    private MessageFormatter() {
    }

    static String format(String messageFormat, Object argument) {
        return String.format(messageFormat, argument);
    }
}
