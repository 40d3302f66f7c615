package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feature toggles of an account from a bulk account message: the name of its encryption schema.
 */
public final class FeatureToggles {
    private final String toggles;

    public FeatureToggles(String toggles) {
        Intrinsics.checkNotNullParameter(toggles, "toggles");
        this.toggles = toggles;
    }

    public final String getToggles() {
        return this.toggles;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FeatureToggles && this.toggles.equals(((FeatureToggles) obj).toggles));
    }

    public int hashCode() {
        return this.toggles.hashCode();
    }

    public String toString() {
        return "FeatureToggles(toggles=" + this.toggles + ")";
    }
}
