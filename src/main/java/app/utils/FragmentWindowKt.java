/*
 * Ties a SecureWindowObserver to a fragment's lifecycle and its activity's window.
 */
package app.utils;

import android.view.Window;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentWindowKt {
    public static final SecureWindowObserver createSecureWindowObserver(final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new SecureWindowObserver(
                fragment.requireActivity().getWindow(),
                fragment.getLifecycle()
        );
    }
}
