/*
 * Tracks whether one action mode is open and forwards lifecycle events to whichever callback was
 * passed last. startActionMode opens the mode, resumeWith consumes an open mode, and attach swaps
 * the callback without touching the flag.
 */
package app.hosts;

import kotlin.jvm.internal.Intrinsics;

public final class ActionModeController {
    private boolean active;
    private ActionModeCallback callback;

    public final boolean isActive() {
        return active;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public ActionModeController() {
    }

    /**
     * Does nothing when no mode is active. Otherwise it clears the flag before onResumed, so a
     * second resume in a row is ignored.
     */
    public final void resumeWith(final ActionModeCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (active) {
            this.callback = callback;
            active = false;
            callback.onResumed();
        }
    }

    public final void attach(final ActionModeCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.callback = callback;
        callback.onUpdated();
    }

    /**
     * Throws IllegalStateException if a mode is already active; onCreated always runs before
     * onUpdated.
     */
    public final void startActionMode(final ActionModeCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        if (active) {
            throw new IllegalStateException("Action mode is created already");
        }

        this.callback = callback;
        active = true;
        callback.onCreated();
        callback.onUpdated();
    }

    public interface ActionModeCallback {
        void onResumed();

        void onCreated();

        void onUpdated();
    }
}
