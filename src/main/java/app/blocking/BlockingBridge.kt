/*
 * Runs a suspending block on the outer runBlocking's event loop. Nested runBlocking calls on that
 * same loop drive the block until a shared deferred completes.
 */
package app.blocking

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Как [runBlocking], но ожидание результата повторяется при [InterruptedException].
 */
fun <T> runBlockingInterruptible(block: suspend CoroutineScope.() -> T): T {
    // Сбрасываем флаг прерывания текущего потока
    Thread.interrupted()
    return runBlocking {
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val result = CompletableDeferred<T>()
        // GlobalScope keeps the block out of the waiting job, so an interrupt cancels only the
        // current wait. UNDISPATCHED starts the block at once.
        GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
            result.completeWith(runCatching { block() })
        }
        while (!result.isCompleted) {
            try {
                return@runBlocking runBlocking(dispatcher) {
                    result.await()
                }
            } catch (e: InterruptedException) {
                // при прерывании ждем результат снова
            }
        }
        // This line is reached when the block finished without suspending. getCompleted rethrows
        // any failure that runCatching captured.
        result.getCompleted()
    }
}
