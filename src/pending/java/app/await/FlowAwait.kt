package app.await

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Передает вызову колбэк и ждет его результата.
 */
suspend fun gx.e_2.awaitFirst(): Any? = suspendCancellableCoroutine { continuation ->
    val callback = ContinuationCallback(this, continuation)
    // The callback is handed over before the cancellation handler is registered, so it is already
    // in place if cancellation comes during s0.
    s0(callback)
    continuation.invokeOnCancellation(callback)
}
