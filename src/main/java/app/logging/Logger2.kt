package app.logging

import app.crashreport.Logger2 as CrashLogger

/**
 * Reports errors of the crypto code to the crash reporter.
 */
class Logger2 {
    companion object {
        @JvmStatic
        fun logError(error: Throwable) {
            CrashLogger.captureThrowable(error)
        }

        @JvmStatic
        fun logException(error: Throwable) {
            CrashLogger.logException(error)
        }
    }
}
