/*
 * Gives Compose code a keyboard state observer, either through a composition local whose default
 * is null or through a remembered lookup. rememberKeyboardStateObserver reads the current view and
 * activity and tries three sources in order: the observer attached to the view, then one for an
 * enclosing dialog's window, then one for the activity's window. It keeps the result in the
 * composition until the view or the activity changes.
 */
package app.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.DialogWindowProvider;

public abstract class LocalKeyboardStateObserverKt {
    /**
     * Readers get null from the default factory below when no provider sets a value. Because this
     * is a static local, changing the provided value recomposes all content under the provider,
     * not only the readers.
     */
    private static final ProvidableCompositionLocal<KeyboardStateObserver> localKeyboardStateObserver = CompositionLocalKt.staticCompositionLocalOf(() -> defaultKeyboardStateObserver());

    private static final KeyboardStateObserver defaultKeyboardStateObserver() {
        return null;
    }

    public static final ProvidableCompositionLocal<KeyboardStateObserver> getLocalKeyboardStateObserver() {
        return localKeyboardStateObserver;
    }

    public static final KeyboardStateObserver rememberKeyboardStateObserver(Composer composer, int changed) {
        DialogWindowProvider dialogWindowProvider;
        // The trace start here and the trace end below are guarded by the same check, so they
        // always come in pairs.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1368286284, changed, -1, "com.server.auditor.ssh.client.ui.keyboard.presentation.rememberKeyboardStateObserver (LocalKeyboardStateObserver.kt:22)");
        }
        View localView = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        Activity localActivity = composer.consume(LocalActivityKt.getLocalActivity());
        // Uses the non-short-circuit | so both changed calls run and each records its current
        // value; with || a changed view would skip recording the activity.
        boolean invalid = composer.changed(localView) | composer.changed(localActivity);
        Object cached = composer.rememberedValue();
        // Also runs on first composition, when nothing is remembered yet. A null result is
        // remembered too, so later recompositions return null without searching again until the
        // view or activity changes.
        if (invalid || cached == Composer.Companion.getEmpty()) {
            // Prefer the view's observer, then the dialog window, then the activity window
            Object value = ViewExtensionsKt.getKeyboardState(localView);
            if (value == null) {
                ViewParent parent = localView.getParent();
                // The parent is a DialogWindowProvider only when the view is hosted directly in a
                // dialog window; otherwise the dialog step is skipped.
                if (parent instanceof DialogWindowProvider) {
                    dialogWindowProvider = (DialogWindowProvider) parent;
                } else {
                    dialogWindowProvider = null;
                }
                DialogWindowProvider provider = dialogWindowProvider;
                if (provider != null) {
                    Window window = provider.getWindow();
                    if (window != null) {
                        value = KeyboardStateObserver.companion.getOrCreate(window);
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                // Example: a view in a plain activity with no attached observer skips the dialog
                // step and gets the activity window's observer. If there is no activity either,
                // the result stays null.
                if (value == null && localActivity != null) {
                    Window activityWindow = localActivity.getWindow();
                    if (activityWindow != null) {
                        value = KeyboardStateObserver.companion.getOrCreate(activityWindow);
                    } else {
                        value = null;
                    }
                }
            }
            cached = value;
            composer.updateRememberedValue(cached);
        }
        KeyboardStateObserver keyboardStateObserver = (KeyboardStateObserver) cached;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return keyboardStateObserver;
    }
}
