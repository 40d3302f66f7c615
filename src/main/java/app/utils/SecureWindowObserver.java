/*
 * Marks a window FLAG_SECURE while a lifecycle is alive, if the stored screen-security setting is
 * on; this blocks screenshots and display on non-secure screens. The constructor registers the
 * observer on the lifecycle. onCreate then sets the flag and onDestroy clears it, while the other
 * callbacks only run the interface defaults.
 */
package app.utils;

import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;

public final class SecureWindowObserver implements DefaultLifecycleObserver {
    private final Window window;
    private final Lifecycle lifecycle;

    public SecureWindowObserver(final Window window, final Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");

        this.window = window;
        this.lifecycle = lifecycle;
        // Registering inside the constructor means a lifecycle that is already created replays
        // onCreate right away, so the flag is applied without any further call.
        lifecycle.addObserver(this);
    }

    private void enableSecureFlag() {
        // The setting is read only when onCreate fires, so a change made later takes effect on the
        // next create.
        if (!TermiusStorage.getInstance().isScreenSecurityEnabled()) {
            return;
        }

        // A null window is skipped, so the observer can be built even without one.
        if (window != null) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void clearSecureFlag() {
        if (window != null) {
            // The flag is cleared whatever the setting, so turning the setting off mid-life still
            // leaves the window unflagged after destroy.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        enableSecureFlag();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        clearSecureFlag();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
