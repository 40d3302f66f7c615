/*
 * Bridges an okhttp Call's callback into a suspended coroutine. The object serves both as the
 * Call's Callback and as the continuation's cancellation handler, which cancels the call.
 */
package app.await

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes the continuation with the call's response or failure; cancelling the coroutine cancels
 * the call.
 */
internal class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Any?>
) : Callback, (Throwable?) -> Unit {

    override fun onResponse(call: Call, response: Response) {
        // If the coroutine is cancelled just as the response arrives, the handler closes the
        // response so that its body is released.
        continuation.resume(response) { _, _, _ -> response.closeQuietly() }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure from a call that was cancelled is not resumed with.
        if (!call.isCanceled()) continuation.resumeWithException(e)
    }

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (_: Throwable) {
        }
    }

    private fun Response.closeQuietly() {
        try {
            close()
        } catch (_: Exception) {
        }
    }
}
