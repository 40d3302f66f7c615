/*
 * Disposable result of the lifecycle DisposableEffect: it keeps the owner together with the
 * observer added to it, so disposing the effect removes that same observer.
 */
package graceperiod.presentation;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    /**
     * Both are set once in the constructor, and dispose() uses them to reach the same lifecycle
     * and observer instance.
     */
    final LifecycleOwner lifecycleOwner;
    final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = lifecycleEventObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public void dispose() {
        // Runs when the effect leaves composition or its key changes. It unregisters the observer
        // so later lifecycle events no longer invoke the callbacks.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
