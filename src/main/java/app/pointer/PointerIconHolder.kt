/*
 * Fails a held continuation either after a delay, with a pointer timeout exception, or on
 * cancellation with its cause, and CancelHandler adapts this to a plain callback.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

class PointerIconHolder {
  class TimeoutHolder {

    private var pointerAwaiter: Continuation<Any?>? = null

    // Fails the pending awaiter once the timeout has elapsed.
    suspend fun waitForTimeout(timeout: Long) {
      // For a timeout of 100 the waits are 92 and 8 ms, while a timeout of 5 still waits 8 ms
      // because delay returns at once for a negative value.
      delay(timeout - 8)
      delay(8)
      pointerAwaiter?.resumeWithException(PointerEventTimeoutCancellationException(timeout))
    }

    fun onCancelled(cause: Throwable?) {
      if (cause != null) pointerAwaiter?.resumeWithException(cause)
      pointerAwaiter = null
    }

  }

  class CancelHandler(private val holder: TimeoutHolder) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = holder.onCancelled(cause)
  }
}
