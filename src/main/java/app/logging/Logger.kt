package app.logging

import app.crashreport.Logger2
import io.sentry.IScope

/**
 * Reports errors and warnings to the crash reporter.
 */
object Logger {

    fun logError(error: Throwable) {
        Logger2.captureThrowable(error)
    }

    /** Reports the message with what [scope] adds to its report. */
    fun logError(message: String, scope: IScope.() -> Unit) {
        Logger2.captureMessage(message) { it.scope() }
    }

    fun logException(error: Throwable) {
        Logger2.logException(error)
    }

    fun log(message: String) {
        Logger2.addBreadcrumbMessage(message)
    }

    fun logWarning(message: String) {
        Logger2.captureWarning(message, null)
    }

    /** Reports the exception with what [scope] adds to its report (attachments, extras). */
    fun logExceptionWithScope(error: Throwable, scope: (IScope) -> Unit) {
        Logger2.captureExceptionInScope(error) { scope(it) }
    }
}
