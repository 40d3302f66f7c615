/*
 * Maps hardware features reported by the PackageManager of the supplied Context to one of two
 * biometric labels, or to null.
 */
package app.melsalia.sync;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricTypeProvider {
    private final Context context;

    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;

    public BiometricTypeProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Features are checked in a fixed order and the first match wins. A device reporting both face
     * and fingerprint support therefore yields "FACEID", not "TOUCHID", and iris support is also
     * reported as "FACEID". The result is null when none of the three features is present.
     */
    public final String getBiometricType() {
        PackageManager packageManager = this.context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)) {
            return "FACEID";
        }
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
            return "FACEID";
        }
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return "TOUCHID";
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
