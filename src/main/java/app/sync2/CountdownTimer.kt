/*
 * Counts down to an absolute end time given in epoch seconds, recomputing the remainder from the
 * wall clock on each pass rather than decrementing it, so late delays do not add drift. start
 * reports the first value synchronously, then launches a coroutine on timerDispatcher that ticks
 * about once a second and calls onFinished when the remainder reaches zero or the scope is no
 * longer active. cancel stops that job without calling onFinished and resets the count.
 */
package app.sync2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CountdownTimer(
    private val timerDispatcher: CoroutineDispatcher
) {

    companion object

    var remainingSeconds: Int = 0
        private set

    private var timerJob: Job? = null

    interface TimerCallback {
        fun onTick(seconds: Int)
        fun onFinished()
    }

    private fun getCurrentTimeSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    fun cancel() {
        timerJob?.cancel()
        timerJob = null
        remainingSeconds = 0
    }

    fun isRunning(): Boolean {
        return timerJob?.isActive == true && timerJob?.isCompleted == false
    }

    fun start(scope: CoroutineScope, endTimeInSeconds: Long, callback: TimerCallback) {
        timerJob?.cancel()

        // For an end of 1000 and a current time of 990 this gives 10; an end time already past
        // gives zero or less, which the coroutine treats as finished.
        remainingSeconds = (endTimeInSeconds - getCurrentTimeSeconds()).toInt()
        callback.onTick(remainingSeconds)

        timerJob = scope.launch(timerDispatcher) {

            if (!scope.isActive || remainingSeconds <= 0) {
                callback.onFinished()
                return@launch
            }
            delay(1000)
            while (true) {
                val currentTime = getCurrentTimeSeconds()
                remainingSeconds = (endTimeInSeconds - currentTime).toInt()

                // Only positive values are ticked; reaching zero is reported through onFinished
                // instead.
                if (remainingSeconds > 0) {
                    callback.onTick(remainingSeconds)
                }

                if (!scope.isActive || remainingSeconds <= 0) {
                    callback.onFinished()
                    break
                }
                delay(1000)
            }
        }
    }
}
