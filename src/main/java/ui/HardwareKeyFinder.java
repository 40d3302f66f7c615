/*
 * Scans a KeyStore for aliases that start with "hw_" and reports which ones to flag. When the
 * BiometricManager reports that strong biometrics are unavailable, it returns every such alias.
 * Otherwise it returns only those whose private key fails to initialise an ECDSA signature. Both
 * collaborators come in through the constructor and are only read afterwards. Any checked
 * exception from the key store or signature provider escapes unwrapped through sneakyThrow.
 */
package ui;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.biometric.BiometricManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import kotlin.text.StringsKt;

public final class HardwareKeyFinder {
    public static final HardwareKeyFinder.Companion Companion = new HardwareKeyFinder.Companion(null);
    public static final int SPAN_COUNT;
    private final BiometricManager biometricManager;
    private final KeyStore keyStore;

    static {
        SPAN_COUNT = 8;
    }

    public HardwareKeyFinder(BiometricManager biometricManager, KeyStore keyStore) {
        this.biometricManager = biometricManager;
        this.keyStore = keyStore;
    }

    /**
     * Returns the "hw_" key aliases whose keys cannot be used for signing,
     * or all of them when strong biometric authentication is unavailable.
     */
    public final List getHardwareKeyAliases() {
        try {
            // 15: strong biometric authenticators, 0: authentication possible
            int supported = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS ? 1 : 0;
            ArrayList result = new ArrayList<>();
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // The $default call's mask 2 leaves ignoreCase at its default, so the "hw_" prefix
                // match is case-sensitive.
                if (!StringsKt.startsWith$default(alias, "hw_", false, 2, null)) {
                    continue;
                }
                if (supported == 0) {
                    result.add(alias);
                    continue;
                }
                // Entries that are not private keys, such as trusted certificate or secret key
                // entries, are skipped without being added; getEntry is given no protection
                // parameter.
                KeyStore.Entry entry = keyStore.getEntry(alias, null);
                if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                    continue;
                }
                // Only initSign is run and nothing is signed. KeyPermanentlyInvalidatedException
                // is a subclass of InvalidKeyException, so it has to be caught first. Either one
                // adds the alias, while any other failure ends the whole scan through the outer
                // catch.
                try {
                    Signature.getInstance("SHA256withECDSA")
                            .initSign(((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
                } catch (KeyPermanentlyInvalidatedException ex) {
                    result.add(alias);
                } catch (InvalidKeyException ex) {
                    result.add(alias);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the cast to T is
     * erased at runtime; the RuntimeException return type lets callers write throw
     * sneakyThrow(...) so the compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Companion with no members; its public constructor ignores the DefaultConstructorMarker and
     * delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
