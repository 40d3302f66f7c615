/*
 * Runs an action unless the same key passed less than intervalMillis ago, logging each outcome;
 * only the most recent passed key is remembered, so any different key always passes.
 */
package app.utils

import timber.log.Timber

/** Drops repeated calls for the same key within a short interval. */
class Debouncer(private val intervalMillis: Long = 500L) {

    /**
     * Debounced calls never update this, so the window counts from the last passed call.
     */
    private var lastCall: Pair<Any, Long>? = null

    suspend fun runDebounced(key: Any, action: suspend () -> Unit) {
        val now = System.currentTimeMillis()
        val last = lastCall
        // With 500, a call passed at 1000 blocks the same key at 1500 (inclusive) but not at 1501.
        if (
            last != null &&
            key == last.first &&
            now - last.second <= intervalMillis
        ) {
            Timber.d("${key.hashCode()}-[${key::class.java.simpleName}]-|${key} debounced")
            return
        }
        Timber.d("${key.hashCode()}-[${key::class.java.simpleName}]->${key} passed")
        lastCall = key to now
        action()
    }

    companion object
}
