package app.await

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call

/**
 * Передает вызову колбэк и ждет его результата.
 */
suspend fun Call.awaitFirst(): Any? = suspendCancellableCoroutine { continuation ->
    val callback = ContinuationCallback(this, continuation)
    // The callback is handed over before the cancellation handler is registered, so it is already
    // in place if cancellation comes during s0.
    enqueue(callback)
    continuation.invokeOnCancellation(callback)
}
