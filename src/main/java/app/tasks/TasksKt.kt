/*
 * Turns a Play services Task into a suspend call: await suspends until the task finishes, then
 * returns its result, rethrows its exception, or throws on cancellation. A task that is already
 * complete is read at once without suspending. Otherwise a completion listener resumes the waiting
 * coroutine. await always passes no token source, so cancelling the coroutine never cancels the
 * task.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import threads.DirectExecutor

suspend fun <T> Task<T>.await(): T = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(cancellationTokenSource: CancellationTokenSource?): T {
    // The exception is checked before isCanceled, so a failed task rethrows its own exception
    // rather than reporting a cancellation.
    if (isComplete) {
        val exception = exception
        if (exception == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                return result
            }
        } else {
            throw exception
        }
    } else {
        return suspendCancellableCoroutine { cont ->
            addOnCompleteListener(DirectExecutor.instance(), OnCompleteListener { task ->
                val exception = task.exception
                if (exception == null) {
                    if (task.isCanceled()) {
                        // Cancelling the continuation makes the suspended caller throw a
                        // CancellationException, the same outcome as the already-complete branch.
                        cont.cancel()
                    } else {
                        cont.resume(task.result)
                    }
                } else {
                    cont.resumeWithException(exception)
                }
            })
            // This forwards cancellation only when a token source is given, and through await one
            // never is.
            if (cancellationTokenSource != null) cont.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}
