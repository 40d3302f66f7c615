/*
 * Looks up the observer for a view by passing it to KeyboardStateObserver's companion getObserver;
 * callers treat a null result as not found.
 */
package app.keyboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewExtensionsKt {
    public static final KeyboardStateObserver getKeyboardState(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return KeyboardStateObserver.companion.getObserver(view);
    }
}
