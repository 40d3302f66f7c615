package app.logging

import app.crashreport.Logger2 as CrashLogger
import io.sentry.ScopeCallback
import io.sentry.Sentry

/**
 * Reports errors of the crypto code to the crash reporter.
 */
class Logger2 {

    /** Reports the error with what [scope] adds to its report. */
    fun capture(error: Throwable, scope: ScopeCallback) {
        Sentry.captureException(error, scope)
    }

    fun log(message: String) {
        CrashLogger.log(message)
    }

    // Named apart on the JVM from the companion's static log.
    @JvmName("logThrowable")
    fun log(error: Throwable) {
        CrashLogger.logException(error)
    }

    /** The signed-in account the reports name. */
    fun setUserId(userId: Int) {
        CrashLogger.setUserId(userId)
    }

    // Named apart on the JVM from the companion's static logException.
    @JvmName("logExceptionOf")
    fun logException(error: Throwable) {
        CrashLogger.logException(error)
    }

    companion object {
        @JvmStatic
        fun logMessage(message: String) {
            CrashLogger.log(message)
        }

        @JvmField
        val DEFAULT = Logger2()

        /** The logger, as the team-key manager names it (its error reports are the static ones). */
        val instance: Companion
            get() = this

        fun log(message: String) {
            CrashLogger.log(message)
        }

        /** Reports a failure that is told apart by its type alone. */
        @JvmStatic
        fun log(error: Throwable) {
            CrashLogger.logException(error)
        }

        @JvmStatic
        fun logError(error: Throwable) {
            CrashLogger.captureThrowable(error)
        }

        @JvmStatic
        fun logError(message: String) {
            CrashLogger.captureError(message)
        }

        @JvmStatic
        fun logError(error: Throwable, message: String) {
            CrashLogger.logException(error, message)
        }

        @JvmStatic
        fun logWarning(message: String) {
            CrashLogger.warn(message)
        }

        @JvmStatic
        fun logException(error: Throwable) {
            CrashLogger.logException(error)
        }

        /** Reports a failure of the FIDO2 key generator. */
        @JvmStatic
        fun reportException(error: Throwable) {
            CrashLogger.logException(error)
        }

        @JvmStatic
        fun reportError(message: String) {
            CrashLogger.captureError(message)
        }
    }
}
