/*
 * Lazy null-coalescing helper: returns the value if non-null, otherwise calls the supplier once
 * and returns its result.
 */
package keychain;

import java.util.Objects;
import java.util.function.Supplier;

public abstract class ValueOrSupplier {
    public static <T> T orElseGet(T thiz, Supplier<? extends T> supplier) {
        if (thiz != null) {
            return thiz;
        } else {
            // The supplier is checked and called only when the value is null. A null result throws
            // NullPointerException, so this method never returns null.
            Objects.requireNonNull(supplier, "supplier");
            T result = supplier.get();
            if (result == null) {
                throw new NullPointerException("supplier.get()");
            } else {
                return result;
            }
        }
    }
}
