/*
 * Undoes the secure-window flag when its effect leaves composition. dispose clears FLAG_SECURE on
 * the held context's window if that context is an AppCompatActivity, and does nothing otherwise.
 * It clears the flag even when the setup skipped setting it.
 */
package app.ui.common;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.DisposableEffectResult;

public final class ScreenFlagEffect implements DisposableEffectResult {
    final Context context;

    public ScreenFlagEffect(Context context) {
        this.context = context;
    }

    @Override
    public void dispose() {
        Context context = this.context;
        AppCompatActivity appCompatActivity = null;
        if (context instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) context;
        }
        if (appCompatActivity != null) {
            Window window = appCompatActivity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }
}
