package app.ssh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [action] once [delayMillis] after the last of a burst of [debounce] calls.
 */
class SyncDebouncer(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val delayMillis: Long,
    private val action: () -> Unit,
) {
    private var job: Job? = null

    @Synchronized
    fun debounce() {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            action()
        }
    }
}
