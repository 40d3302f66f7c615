package app.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Plain exception used to wrap a cause with a message; it adds no fields.
 */
public final class WrappedException extends Exception {
    // Default-arguments constructor: each set bit in mask selects null for that parameter.
    public WrappedException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // Bit 1 sets message to null, and bit 2 sets cause to null.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
