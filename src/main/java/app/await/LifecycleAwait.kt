/*
 * Suspends until the lifecycle reaches STARTED by adding an observer whose onStart resumes the
 * coroutine. The observer is removed afterwards, whether the coroutine resumed or was cancelled.
 */
package app.await

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *  Подвесит корутину до состояния [Lifecycle.State.STARTED].
 *
 * Если уже в нужном состояние, то вернет результат сразу.
 */
suspend fun Lifecycle.awaitStarted() {
    // Returns at once when the state is already STARTED or RESUMED, so no observer is added.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val o = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }
            }
            // The observer is kept outside the suspend block so that the finally can remove it.
            observer = o
            addObserver(o)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}
