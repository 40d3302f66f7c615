/*
 * An unchecked exception type with only its default constructor.
 */
package app.melsalia.sync;

public final class MelsaLiaException extends RuntimeException {
}
