package app.debounce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineJobRunner(private val coroutineScope: CoroutineScope) {

  private var launchedJob: Job? = null
  private var pendingJob: Job? = null

  fun launch(block: suspend () -> Unit) {
    // A fresh block runs only when the last launched job is absent or finished; otherwise it goes
    // through a pending job.
    if (launchedJob?.isActive == true) {
      if (pendingJob?.isActive == true) return
      // The pending job waits for the launched job and then re-enters launch with the same block.
      pendingJob = coroutineScope.launch {
        launchedJob?.join()
        launch(block)
      }
    } else {
      launchedJob = coroutineScope.launch { block() }
    }
  }

}
