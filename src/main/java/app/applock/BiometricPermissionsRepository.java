package app.applock;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.server.auditor.ssh.client.app.TermiusApplication;

/**
 * Reports whether either biometric permission is granted, with USE_BIOMETRIC considered only from
 * API 28.
 */
public final class BiometricPermissionsRepository {

    private final int sdkVersion;

    public BiometricPermissionsRepository(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Whether USE_BIOMETRIC is granted; only checked on SDK 28 and above.
     */
    private boolean hasBiometricPermission() {
        if (sdkVersion < Build.VERSION_CODES.P) {
            return false;
        }
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(
                TermiusApplication.getContext(),
                "android.permission.USE_BIOMETRIC") == 0;
    }

    /** Whether the legacy USE_FINGERPRINT permission was granted. */
    private boolean hasFingerprintPermission() {
        return ContextCompat.checkSelfPermission(
                TermiusApplication.getContext(),
                "android.permission.USE_FINGERPRINT") == 0;
    }

    /**
     * Whether either of the biometric permissions is granted.
     */
    public boolean hasBiometricPermissions() {
        // Non-short-circuit '|': both permission checks always run.
        return hasFingerprintPermission() | hasBiometricPermission();
    }
}
