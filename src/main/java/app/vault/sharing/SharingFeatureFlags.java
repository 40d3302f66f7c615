/*
 * Decides whether a credentials mode string means credentials sharing. The companion compares the
 * mode with the fixed value "credentials_sharing", and the static methods forward to that same
 * companion instance. Both companion fields hold one shared object.
 */
package app.vault.sharing;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharingFeatureFlags {

    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    public static final class Companion {
        private Companion() {
        }

        public  Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isCredentialsSharing(String str) {
            // Intrinsics.areEqual is null-safe, so a null mode or any other mode, such as
            // "no_credentials_sharing", gives false.
            return Intrinsics.areEqual("credentials_sharing", str);
        }

        /** Whether items of this credentials mode share their credentials with the team. */
        public final boolean isSharingAllowed(String credentialsMode) {
            return isCredentialsSharing(credentialsMode);
        }
    }

    public static boolean isCredentialsSharingEnabled(String credentialsMode) {
        return companion.isCredentialsSharing(credentialsMode);
    }

    public static boolean isSharingAllowed(String credentialsMode) {
        return companion.isSharingAllowed(credentialsMode);
    }
}
