@file:JvmName("EventObserverKt")

package app.utils

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Handles each item of [flow] once, while the screen is started (one key). */
@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, key1: Any? = null, onEvent: (T) -> Unit) {
    app.ssh.ObserveAsEvents(flow, key1, null, onEvent)
}

/** Handles each item of this flow once, while the screen is started. */
@Composable
fun <T> Flow<T>.ObserveAsEvents(onEvent: (T) -> Unit) {
    ObserveAsEvents(this, null, onEvent)
}
