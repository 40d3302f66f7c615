/*
 * Combines three checks into one answer for biometric unlock. These are a granted fingerprint or
 * biometric permission, BiometricManager reporting that weak-class biometric authentication can
 * succeed, and the user's unlock preference.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;

import androidx.biometric.BiometricManager;

public final class BiometricUnlockAvailability {

    private final BiometricPermissionsRepository biometricPermissionsRepository;
    private final BiometricUnlockPreferenceRepository biometricUnlockPreferenceRepository;
    private final BiometricManager biometricManager;

    public BiometricUnlockAvailability(BiometricPermissionsRepository biometricPermissionsRepository,
                                       BiometricUnlockPreferenceRepository biometricUnlockPreferenceRepository,
                                       BiometricManager biometricManager) {
        Intrinsics.checkNotNullParameter(biometricPermissionsRepository, "biometricPermissionsRepository");
        Intrinsics.checkNotNullParameter(biometricUnlockPreferenceRepository, "biometricUnlockPreferenceRepository");
        Intrinsics.checkNotNullParameter(biometricManager, "biometricManager");
        this.biometricPermissionsRepository = biometricPermissionsRepository;
        this.biometricUnlockPreferenceRepository = biometricUnlockPreferenceRepository;
        this.biometricManager = biometricManager;
    }

    public final boolean isAvailable() {
        BiometricManager biometricManager = this.biometricManager;
        // The && means BiometricManager is queried only when a permission is granted. Any status
        // other than BIOMETRIC_SUCCESS, such as no enrolled biometrics or no hardware, counts as
        // unavailable.
        boolean canAuthenticate = this.biometricPermissionsRepository.hasBiometricPermissions()
                && biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
        // The preference is always read, even when authentication is unavailable
        boolean unlockEnabled = biometricUnlockPreferenceRepository.isBiometricUnlockEnabled();
        // True only when both the device check and the stored preference pass.
        return canAuthenticate && unlockEnabled;
    }
}
