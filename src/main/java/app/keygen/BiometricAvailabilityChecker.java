/*
 * Asks the biometric manager whether strong-class biometric authentication can be used, and
 * reports the answer through one of the two callbacks given at construction.
 */
package app.keygen;

import kotlin.jvm.internal.Intrinsics;

import androidx.biometric.BiometricManager;

public final class BiometricAvailabilityChecker {
    private final BiometricManager biometricManager;
    private final BiometricAvailabilityCallback callback;

    public interface BiometricAvailabilityCallback {
        void onAvailable();

        void onUnavailable();
    }

    public BiometricAvailabilityChecker(BiometricManager biometricManager, BiometricAvailabilityCallback callback) {
        Intrinsics.checkNotNullParameter(biometricManager, "biometricManager");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.biometricManager = biometricManager;
        this.callback = callback;
    }

    /**
     * Runs synchronously and fires exactly one callback on each call. Every non-success status,
     * whatever its reason, is reported as onUnavailable, and weaker biometric classes are not
     * checked.
     */
    public final void checkAvailability() {
        // 0 means biometric authentication can be used
        if (this.biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            this.callback.onAvailable();
        } else {
            this.callback.onUnavailable();
        }
    }
}
