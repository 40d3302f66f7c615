package app.applock;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for transitions and the system animation setting.
 */
public abstract class ActivityTransitionKt {

    /**
     * Turns off the close transition animation, using
     * `overrideActivityTransition` on API 34+ and the legacy
     * `overridePendingTransition` below.
     */
    public static final void disableActivityTransition(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // API 34 added overrideActivityTransition; older releases only have the pending-transition
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // 1 is OVERRIDE_TRANSITION_CLOSE; zero resources mean no animation.
            activity.overrideActivityTransition(1, 0, 0, 0);
        } else {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Turns off the open transition animation.
     */
    public static final void resetActivityTransition(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // 0 is OVERRIDE_TRANSITION_OPEN.
            activity.overrideActivityTransition(0, 0, 0, 0);
        } else {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Whether system animations are enabled (animator duration scale is non-zero).
     */
    public static final boolean areAnimationsEnabled(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // If the setting is absent, the default of 1.0 means animations count as enabled.
        return Settings.Global.getFloat(
                fragment.requireContext().getContentResolver(),
                "animator_duration_scale",
                1.0f) != 0.0f;
    }
}
