/*
 * Reduces two feature flag checks to one of three access level strings, which callers compare by
 * value. The result is "Invisible" when the feature is not available, "ReadOnly" when it is
 * available but not writable, and "FullAccess" otherwise.
 */
package app.vault.sharing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.utils.FeatureFlags;

public abstract class VaultAccessLevel {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public  Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final boolean isEditingRestricted() {
            return !FeatureFlags.companion.isWritable();
        }

        public final String getAccessLevel() {
            if (FeatureFlags.companion.isAvailable()) {
                if (isEditingRestricted()) {
                    return "ReadOnly";
                }

                return "FullAccess";
            }
            return "Invisible";
        }
    }
}
