/*
 * Creates an EC signing key pair in the Android Keystore that can only be used after strong
 * biometric authentication. generateKey first gets a KeyPairGenerator for "EC" from the injected
 * creator function, then asks the BiometricManager whether strong biometrics can authenticate. If
 * they cannot, it returns Unavailable. Otherwise it calls generateKeyPairWithFallback with a
 * random "hw_" alias. That method builds the parameters through buildKeySpec and applyStrongBox,
 * tries StrongBox first on API 31 and above, retries without it when StrongBox is missing, and
 * wraps the outcome in a KeyGenResult.
 */
package app.keygen2;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;

import androidx.biometric.BiometricManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class BiometricKeyPairGenerator {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final BiometricManager biometricManager;
    /**
     * Called with the algorithm name "EC"; its result is cast to KeyPairGenerator, so it must
     * return one or generateKey fails with a ClassCastException.
     */
    private final Function1 keyPairGeneratorCreator;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The closed set of outcomes. Failure and Unavailable are single instances, so they can be
     * compared by identity, while Success holds the generated pair and compares equal by that
     * pair.
     */
    public static abstract class KeyGenResult {

        public static final class Failure extends KeyGenResult {
            public static final Failure INSTANCE = new Failure();

            private Failure() {
                super(null);
            }
        }

        public static final class Success extends KeyGenResult {
            private final KeyPair keyPair;

            public Success(KeyPair keyPair) {
                super(null);
                Intrinsics.checkNotNullParameter(keyPair, "keyPair");
                this.keyPair = keyPair;
            }

            public final KeyPair getKeyPair() {
                return this.keyPair;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Success)) {
                    return false;
                }
                return Intrinsics.areEqual(this.keyPair, ((Success) obj).keyPair);
            }

            public int hashCode() {
                return this.keyPair.hashCode();
            }

            public String toString() {
                return "Success(keyPair=" + this.keyPair + ")";
            }
        }

        public static final class Unavailable extends KeyGenResult {
            public static final Unavailable INSTANCE = new Unavailable();

            private Unavailable() {
                super(null);
            }
        }

        private KeyGenResult() {
        }

        public KeyGenResult(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BiometricKeyPairGenerator(BiometricManager biometricManager, Function1 keyPairGeneratorCreator) {
        Intrinsics.checkNotNullParameter(biometricManager, "biometricManager");
        Intrinsics.checkNotNullParameter(keyPairGeneratorCreator, "keyPairGeneratorCreator");
        this.biometricManager = biometricManager;
        this.keyPairGeneratorCreator = keyPairGeneratorCreator;
    }

    /**
     * The key may only sign, uses SHA-256 digests, has a 256-bit size and requires user
     * authentication. Below API 30 only the authentication requirement is set, with no limit on
     * the authenticator kind.
     */
    private final KeyGenParameterSpec buildKeySpec(String alias, boolean useStrongBox) {
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN);
        applyStrongBox(builder, useStrongBox);
        builder.setDigests(new String[]{"SHA-256"});
        builder.setUserAuthenticationRequired(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A timeout of 0 means every use of the key needs a fresh authentication, and only
            // strong biometrics count.
            builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG);
        }
        builder.setKeySize(256);
        KeyGenParameterSpec build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "run(...)");
        return build;
    }

    private final void applyStrongBox(KeyGenParameterSpec.Builder builder, boolean useStrongBox) {
        // StrongBox can be requested only from API 28. On older versions, or when the flag is
        // false, the builder is left as it was.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && useStrongBox) {
            builder.setIsStrongBoxBacked(true);
        }
    }

    /**
     * StrongBox is attempted only on API 31 and above, since every other path builds the spec with
     * false. The recursion goes at most one level deep because the retry passes false and so takes
     * the else branch.
     */
    private final KeyGenResult generateKeyPairWithFallback(String alias, boolean useStrongBox, KeyPairGenerator keyPairGenerator) {
        try {
            KeyPair generateKeyPair;
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && useStrongBox) {
                try {
                    keyPairGenerator.initialize(buildKeySpec(alias, true));
                    generateKeyPair = keyPairGenerator.generateKeyPair();
                    Intrinsics.checkNotNull(generateKeyPair);
                    return new KeyGenResult.Success(generateKeyPair);
                } catch (StrongBoxUnavailableException e) {
                    // The retry reuses the same alias and generator without StrongBox. Any other
                    // exception from the StrongBox attempt becomes Failure rather than a retry.
                    return generateKeyPairWithFallback(alias, false, keyPairGenerator);
                } catch (Exception e) {
                    return KeyGenResult.Failure.INSTANCE;
                }
            } else {
                keyPairGenerator.initialize(buildKeySpec(alias, false));
                generateKeyPair = keyPairGenerator.generateKeyPair();
                Intrinsics.checkNotNull(generateKeyPair);
                return new KeyGenResult.Success(generateKeyPair);
            }
        } catch (Throwable thrown) {
            // The else branch has no catch of its own, so an exception there, such as initialize's
            // checked exception, leaves this method unchanged through rethrow instead of becoming
            // a Failure.
            throw rethrow(thrown);
        }
    }

    /**
     * The Continuation is accepted but never used, and the result is returned directly. A new
     * random alias is made on each call, so each success adds a separate keystore entry.
     */
    public final Object generateKey(Continuation continuation) {
        KeyPairGenerator keyPairGenerator = (KeyPairGenerator) this.keyPairGeneratorCreator.invoke("EC");
        if (this.biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            return generateKeyPairWithFallback("hw_" + UUID.randomUUID(), true, keyPairGenerator);
        }
        return KeyGenResult.Unavailable.INSTANCE;
    }

    // Rethrows checked exceptions from the key generator without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
