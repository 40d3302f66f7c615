package app.logging

import app.crashreport.Logger2

/**
 * Reports errors and warnings to the crash reporter.
 */
object Logger {

    fun logError(error: Throwable) {
        Logger2.captureThrowable(error)
    }

    fun logWarning(message: String) {
        Logger2.captureWarning(message, null)
    }
}
