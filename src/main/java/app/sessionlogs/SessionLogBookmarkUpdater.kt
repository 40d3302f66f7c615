/*
 * Saves a user comment as the bookmark of a stored session log and reports the change to
 * analytics. The log is loaded on the IO dispatcher, and the call stops if the log is missing or
 * the vault check refuses. Otherwise the log is written back with a bookmark holding the trimmed
 * comment, then an edited or added event is sent depending on whether a bookmark existed before.
 */
package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.hosts.model.SessionLogBookmark
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SessionLogBookmarkUpdater(
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val canEditSessionLogBookmarkUseCase: LastConnectionVaultChecker,
    private val avoAnalytics: AnalyticsTracker
) {

    suspend fun updateSessionLogBookmark(
        sessionLogId: Long,
        comment: String
    ) {
        // A null result ends the call without writing or tracking anything.
        val sessionLog = withContext(Dispatchers.IO) {
            sessionLogsDaoRepository.getSessionLogById(sessionLogId)
        } ?: return

        val canEdit = canEditSessionLogBookmarkUseCase
            .checkLastConnectionVault(sessionLog.lastConnectionId)

        // A refused check also returns before any database write or analytics event.
        if (canEdit.not()) return

        // Read before the copy so the event below reflects the state prior to this update.
        val existsBookmark = sessionLog.bookmark != null

        // For example "  note  " becomes "note", and a 2500-character comment keeps only its first
        // 2000 characters.
        val bookmarkComment = comment.trim().take(2000)

        // An existing bookmark is copied with the new comment, and when there is none a new
        // SessionLogBookmark is built from the same two arguments.
        val sessionLogWithBookmark =
            sessionLog.copy(
                sessionLog.lastConnectionId, sessionLog.remoteId, sessionLog.size, sessionLog.checksum,
                sessionLog.disconnectedAt, sessionLog.updatedAt, sessionLog.uploadStatus, sessionLog.ipAddress,
                sessionLog.location,
                sessionLog.bookmark
                    ?.copy(
                        bookmarkComment,
                        1
                    )
                    ?: SessionLogBookmark(
                        bookmarkComment,
                        1
                    ),
                sessionLog.retryCount, sessionLog.lastAttemptAt,
            )

        // withContext does not return until its child async finishes, so the lookup completes
        // before the update starts, and the await calls below only read its result.
        val deleteLastConnectionsJob = withContext(context = Dispatchers.IO) {
            async {
                lastConnectionsDaoRepository.deleteById(
                    id = sessionLog.lastConnectionId)
            }
        }

        withContext(context = Dispatchers.IO) {
            sessionLogsDaoRepository.updateSessionLogs(
                listOf(sessionLogWithBookmark)
            )
        }

        // Both events receive the awaited deleteById result and whether the trimmed comment is
        // non-blank, so a blank comment is still saved but reported as false.
        if (existsBookmark) {
            avoAnalytics.trackSessionLogBookmarkEdited(
                deleteLastConnectionsJob.await(),
                bookmarkComment.isNotBlank()
            )
        } else {
            avoAnalytics.trackSessionLogBookmarkAdded(
                deleteLastConnectionsJob.await(),
                bookmarkComment.isNotBlank()
            )
        }
    }

    companion object
}
