package app.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Vibrate the device.
 *
 * @param durationMillis The length of time in milliseconds to vibrate, at the default amplitude.
 */

public abstract class VibratorExtensionsKt {

    /**
     * VibrationEffect requires API 26 or later. Callers must check the API level first.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static final void vibrateOneShot(Vibrator vibrator, long durationMillis) {
        Intrinsics.checkNotNullParameter(vibrator, "<this>");
        // The -1 amplitude is the default amplitude.
        vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, -1));
    }
}
