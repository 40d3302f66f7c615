/*
 * Shows and hides the soft keyboard for a view through the context's input method service. Hiding
 * clears the view's focus and hides the keyboard at once. Showing waits until the view's window
 * has focus, then requests focus on the view and asks for the keyboard.
 */
package app.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FocusUtils {
    /**
     * Returns null when the service is missing or is not an InputMethodManager, and both callers
     * then skip the keyboard call.
     */
    private static final InputMethodManager getInputMethodManager(Context context) {
        Object systemService = context.getSystemService("input_method");
        return systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
    }

    public static final void hideKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.clearFocus();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        InputMethodManager inputMethodManager = getInputMethodManager(context);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    /**
     * Runs the action at once if the window already has focus, otherwise on the first focus gain.
     * The listener unregisters itself before invoking the action, so the action runs at most once,
     * and focus-loss callbacks are ignored.
     */
    private static final void runWhenWindowFocused(final View view, final Function0 function0) {
        if (!view.hasWindowFocus()) {
            // wait for the window to gain focus, then run once and unregister
            ViewTreeObserver.OnWindowFocusChangeListener onWindowFocusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                        function0.invoke();
                    }
                }
            };
            view.getViewTreeObserver().addOnWindowFocusChangeListener(onWindowFocusChangeListener);
        } else {
            function0.invoke();
        }
    }

    public static final void showKeyboardWhenFocused(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        runWhenWindowFocused(view, new Function0() {
            @Override // zv.Function0
            public final Object invoke() {
                return FocusUtils.focusAndShowKeyboard(view);
            }
        });
    }

    /**
     * Wraps the boolean result as Unit for the Function0 callback, so whether the keyboard
     * appeared is discarded.
     */
    private static final Unit focusAndShowKeyboard(View view) {
        requestFocusAndShowKeyboard(view);
        return Unit.INSTANCE;
    }

    private static final boolean requestFocusAndShowKeyboard(View view) {
        // If the view refuses focus, the keyboard is not requested and false is returned.
        if (!view.requestFocus()) {
            return false;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        InputMethodManager inputMethodManager = getInputMethodManager(context);
        if (inputMethodManager != null) {
            // Returns what showSoftInput reports; SHOW_IMPLICIT marks the request as implicit
            // rather than forced by the user.
            return inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
        return false;
    }
}
