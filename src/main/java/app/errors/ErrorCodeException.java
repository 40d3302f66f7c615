/*
 * Unchecked exception whose message embeds the given numeric status code.
 */
package app.errors;

public final class ErrorCodeException extends RuntimeException {
    public ErrorCodeException(int status) {
        super("Error code: " + status);
    }
}
