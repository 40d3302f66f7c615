package app.vault.sharing;

import aw.k_2;
import aw.t_2;

/**
 * Helpers for the credentials sharing mode string.
 */
public abstract class SharingFeatureFlags {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public  Companion(k_2 defaultConstructorMarker) {
            this();
        }

        public final boolean isCredentialsSharing(String str) {
            // Only the exact value "credentials_sharing" counts; null and any other value are
            // false.
            return t_2.c("credentials_sharing", str);
        }
    }
}
