/*
 * Null-coalescing helper: returns the value if non-null, otherwise the default, throwing
 * NullPointerException when both are null.
 */
package keychain;

import java.util.Objects;

public abstract class ValueOrDefault {
    public static <T> T orDefault(T thiz, T defaultObj) {
        if (thiz != null) {
            return thiz;
        } else {
            Objects.requireNonNull(defaultObj, "defaultObj");
            return defaultObj;
        }
    }
}
