package app.sessionlogs

import app.connections.SessionLogRepository
import app.logging.Logger
import io.sentry.Breadcrumb
import io.sentry.Sentry

/*
 * NotSyncedSessionLogCollector calls the repository and the logger under other names than they
 * declare; these give it each member under the name it calls.
 */

internal suspend fun SessionLogRepository.getAll() = getAllSessionLogs()

/** Deletes the session log records of the connection. */
internal suspend fun SessionLogRepository.deleteById(lastConnectionId: Long) {
    removeSessionLogs(getSessionLogsByConnectionId(lastConnectionId))
}

/** The report goes to the crash reporter as a breadcrumb. */
internal fun Logger.captureEvent(event: Breadcrumb) {
    Sentry.addBreadcrumb(event)
}

internal fun Logger.error(message: String) {
    log(message)
}
