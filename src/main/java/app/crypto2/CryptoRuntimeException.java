/*
 * Unchecked exception carrying no message or cause of its own.
 */
package app.crypto2;

public final class CryptoRuntimeException extends RuntimeException {
}
