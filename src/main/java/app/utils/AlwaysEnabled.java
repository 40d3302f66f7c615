/*
 * Holds a flag check whose isEnabled returns true on every call.
 */
package app.utils;

public abstract class AlwaysEnabled {
    public static final boolean isEnabled() {
        return true;
    }
}
