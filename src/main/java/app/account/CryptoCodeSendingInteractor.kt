/*
 * Drives the request and resend flow for a verification code, reporting each UI state through
 * CodeSendingCallback. requestCode shows progress and calls sendCode, which either replays a
 * running countdown or fetches a code and, on a wait result, starts the CountdownTimer with this
 * object as its TimerCallback. onTick and onFinished then choose which callback to fire from two
 * shared flags, isInvalidCodeState and isExpiredCodeState, which onResendAction sets through its
 * helpers. Each helper that sets one flag clears the other, so at most one is true at a time.
 */
package app.account

import app.crypto2.c
import app.logging.Logger2
import app.sync2.CountdownTimer
import app.utils.DateUtils
import app.utils.exhaustive
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.repo.NewCryptoCodeRepo
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CryptoCodeSendingInteractor(
    private val callback: CodeSendingCallback,
    private val codeRepo: NewCryptoCodeRepo,
    private val timerRepo: CountdownTimer
) : CountdownTimer.TimerCallback {
    /**
     * Set by the expired-code path; while true, ticks cancel the timer, and a finished or idle
     * timer reports the expired-resend state.
     */
    private var isExpiredCodeState = false
    // Flag for signalling that the UI state is invalid code error and timer may be running
    private var isInvalidCodeState = false

    /**
     * Called on each timer tick with the remaining seconds; the invalid flag takes priority over
     * the expired flag, and with neither set the info state shows the countdown.
     */
    override fun onTick(t: Int) {
        if (isInvalidCodeState) {
            callback.onInvalidCodeResendNotYetAvailable(t)
        } else if (isExpiredCodeState) {
            timerRepo.cancel()
        } else {
            callback.onInfoCodeResendNotYetAvailable(t)
        }
    }

    /**
     * Uses the same priority as onTick; in the invalid state it uses the ByTimer variant, so the
     * UI can tell a countdown that ran out from a resend offered at once.
     */
    override fun onFinished() {
        if (isInvalidCodeState) {
            callback.onInvalidCodeResendAvailableByTimer()
        } else if (isExpiredCodeState) {
            callback.onExpiredCodeResendAvailable()
        } else {
            callback.onInfoCodeResendAvailable()
        }
    }

    /**
     * A value of 0 switches to the invalid-code state, 1 switches to the expired-code state, and
     * -1 re-reports the current state without changing the flags; any other value does nothing.
     */
    fun onResendAction(errorFlag: Int) {
        when (errorFlag) {
            0 -> {
                isInvalidCodeState()
            }
            1 -> {
                isExpiredCodeState()
            }
            -1 -> {
                // When the timer is not running, restore the resend-available state
                if (!timerRepo.isRunning()) {
                    if (isInvalidCodeState) {
                        callback.onInvalidCodeResendAvailable()
                    } else if (isExpiredCodeState) {
                        callback.onExpiredCodeResendAvailable()
                    } else {
                        callback.onInfoCodeResendAvailable()
                    }
                }
                // Also fired while the timer is still running; in that case the ticks keep
                // reporting the countdown.
                callback.onCodeSendingFinished()
            }
        }
    }

    private fun isExpiredCodeState() {
        isExpiredCodeState = true
        isInvalidCodeState = false
        // Resend is offered at once in this state, so any running countdown is stopped first.
        timerRepo.cancel()
        callback.onExpiredCodeResendAvailable()
    }

    private fun isInvalidCodeState() {
        isInvalidCodeState = true
        isExpiredCodeState = false
        // If a countdown from an earlier request is still running, the invalid message carries its
        // remaining seconds; otherwise resend is offered at once.
        if (!timerRepo.isRunning()) {
            callback.onInvalidCodeResendAvailable()
        } else {
            callback.onInvalidCodeResendNotYetAvailable(timerRepo.remainingSeconds)
        }
        callback.onCodeSendingFinished()
    }

    private suspend fun sendCode(coroutineScope: CoroutineScope) {
        // A running countdown means the last request is still waiting out its delay, so no fetch
        // is made; onTick replays the current state with the remaining seconds.
        if (timerRepo.isRunning()) {
            onTick(timerRepo.remainingSeconds)
            callback.onCodeSendingFinished()
        } else {
            when (val result = codeRepo.fetchCode()) {
                is NewCryptoCodeRepo.CodeRequestResult.NotYetAvailable -> {
                    val now = DateUtils.parseIsoToUtcMillis(result.payload.now)
                    val nextRetryAt = DateUtils.parseIsoToUtcMillis(result.payload.nextRetryAvailableAt)

                    // Shift the server's retry time by the difference between server and local clocks
                    val resolvedDueAt = nextRetryAt - (now - System.currentTimeMillis())

                    // Clearing both flags makes the new countdown report the plain info state.
                    isExpiredCodeState = false
                    isInvalidCodeState = false
                    // resolvedDueAt is in epoch milliseconds and the timer takes epoch seconds.
                    // For example, if the server says now is 10:00:00 and retry is at 10:00:30
                    // while the local clock reads 10:00:05, the offset is -5 s and the due time
                    // becomes local 10:00:35, still 30 s away.
                    timerRepo.start(coroutineScope, resolvedDueAt / 1000, this)

                    callback.onInfoCodeResendNotYetAvailable(timerRepo.remainingSeconds)
                    callback.onCodeSendingFinished()
                }
                is NewCryptoCodeRepo.CodeRequestResult.Throttled -> {
                    Timber.c(result.payload)
                    // The digits of the payload are taken as the delay in seconds
                    val secondsString = with(StringBuilder()) {
                        result.payload.forEach { char ->
                            if (char.isDigit()) {
                                append(char)
                            }
                        }
                        toString()
                    }

                    // Every digit in the payload is joined in order, so digits 4 and 2 give a 42 s
                    // delay; with no digits, or a number too large for Int, toIntOrNull returns
                    // null and the delay falls back to 0.
                    val secondsDelay = secondsString.toIntOrNull() ?: 0
                    isExpiredCodeState = false
                    isInvalidCodeState = false
                    // The due time here is the local now plus the delay, in epoch seconds; no info
                    // callback is sent, so the countdown appears only through the timer's
                    // callbacks.
                    timerRepo.start(coroutineScope, System.currentTimeMillis() / 1000 + secondsDelay, this)

                    callback.onCodeSendingFinished()
                }
                is NewCryptoCodeRepo.CodeRequestResult.NetworkError -> {
                    // Both error branches leave the flags and the timer untouched and offer a
                    // retry.
                    callback.onCodeSendingFinished()
                    callback.onRequestCodeNetworkErrorRetryAvailable()
                }
                is NewCryptoCodeRepo.CodeRequestResult.ServerError -> {
                    callback.onRequestCodeErrorRetryAvailable(result.payload.detail)
                    callback.onCodeSendingFinished()
                }
                is NewCryptoCodeRepo.CodeRequestResult.UnexpectedError -> {
                    Logger2.log(result.payload)
                    // Unexpected errors are logged and shown with a fixed localized message rather
                    // than a server detail.
                    val message = TermiusApplication.G().getString(R.string.new_crypto_migration_unexpected_error)
                    callback.onRequestCodeErrorRetryAvailable(message)
                    callback.onCodeSendingFinished()
                }
            }.exhaustive
        }
    }

    /**
     * Hides the info text and shows progress before sendCode; every branch of sendCode ends by
     * calling onCodeSendingFinished.
     */
    suspend fun requestCode(coroutineScope: CoroutineScope) {
        callback.onInfoIsNotAvailable()
        callback.onCodeSendingProgress()
        sendCode(coroutineScope)
    }

    companion object

    /**
     * Callbacks are grouped by UI state: info, progress, invalid code, expired code and request
     * errors; the Int parameters are the seconds left on the countdown.
     */
    interface CodeSendingCallback {
        fun onInfoIsNotAvailable()
        fun onInfoCodeResendNotYetAvailable(secondsRemaining: Int)
        fun onInfoCodeResendAvailable()

        fun onCodeSendingProgress()
        fun onCodeSendingFinished()

        fun onInvalidCodeResendNotYetAvailable(secondsRemaining: Int)
        fun onInvalidCodeResendAvailable()
        fun onInvalidCodeResendAvailableByTimer()

        fun onExpiredCodeResendAvailable()

        fun onRequestCodeNetworkErrorRetryAvailable()
        fun onRequestCodeErrorRetryAvailable(errorMessage: String)
    }
}
