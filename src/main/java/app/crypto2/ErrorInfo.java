package app.crypto2;

/**
 * What an API call of the key sets answered when it failed; carried by the error result.
 */
public final class ErrorInfo {
}
