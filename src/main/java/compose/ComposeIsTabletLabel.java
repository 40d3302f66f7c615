/*
 * Turns the stored tablet flag into a text label: "yes" or "no" when ComposeIsTabletStore holds a
 * value, and null when nothing has been stored.
 */
package compose;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeIsTabletLabel {
    private final ComposeIsTabletStore store;

    public ComposeIsTabletLabel(ComposeIsTabletStore composeIsTabletStore) {
        Intrinsics.checkNotNullParameter(composeIsTabletStore, "composeIsTabletRepository");
        this.store = composeIsTabletStore;
    }

    public final String toLabel() {
        String str;
        Boolean composeIsTablet = this.store.getComposeIsTablet();
        // A null from the store means the key is absent, and it is passed on as a null label
        // rather than as "no".
        if (composeIsTablet != null) {
            if (composeIsTablet.booleanValue()) {
                str = "yes";
            } else {
                str = "no";
            }
            return str;
        }
        return null;
    }
}
