/*
 * Wraps a lifecycle observer as a Compose disposable-effect result, so disposing the effect
 * removes that observer from the owner's lifecycle.
 */
package keyselector.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner
            .lifecycle
            .removeObserver(observer)
    }
}
