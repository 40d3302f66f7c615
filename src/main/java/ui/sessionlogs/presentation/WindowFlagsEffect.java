/*
 * Undoes part of the dialog window's focus setup: on dispose, if a window was captured,
 * FLAG_ALT_FOCUSABLE_IM is cleared, while FLAG_NOT_FOCUSABLE stays cleared.
 */
package ui.sessionlogs.presentation;

import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;

public final class WindowFlagsEffect implements DisposableEffectResult {
    final Window $window;

    public WindowFlagsEffect(Window window) {
        this.$window = window;
    }

    @Override
    public void dispose() {
        Window window = this.$window;
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }
}
