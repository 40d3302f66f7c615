/*
 * Keeps one buffered channel per result key, made on the first post or subscribe, so results
 * posted before any collector arrives wait in the buffer; each value reaches only one collector.
 */
package app.navresult

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.concurrent.ConcurrentHashMap

class NavResultEventBus {
    private val subscribers = ConcurrentHashMap<ResultKey, Channel<Any?>>()

    private fun getOrCreateEvents(key: ResultKey) = subscribers.computeIfAbsent(key, ::createChannel)

    private fun createChannel(key: ResultKey): Channel<Any?> = Channel(Channel.BUFFERED, BufferOverflow.SUSPEND)

    @Suppress("UNCHECKED_CAST")
    fun <T> getResultFlow(key: ResultKey): Flow<T> = getOrCreateEvents(key).receiveAsFlow() as Flow<T>

    fun postResult(key: ResultKey, value: Any?) {
        // trySend never suspends, so when the buffer is full the value is not queued.
        getOrCreateEvents(key).trySend(value)
    }
}
