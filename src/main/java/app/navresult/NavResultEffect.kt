/*
 * Collects each result posted to the bus under this key and hands it to onResult, restarting when
 * key or bus changes.
 */
package app.navresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun NavResultEffect(
    key: ResultKey,
    eventBus: NavResultEventBus = NavResultEventBusLocal.current,
    onResult: suspend (Any?) -> Unit
) = LaunchedEffect(key, eventBus) {
    eventBus.getResultFlow<Any?>(key).collect { onResult(it) }
}
