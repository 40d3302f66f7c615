/*
 * Updates a session log's bookmark, deletes the log's last-connection record and reports the
 * change to analytics. The log is loaded on IO, and the method returns silently if no log is found
 * or LastConnectionVaultChecker rejects its lastConnectionId. The connection delete finishes
 * before the updated log is saved, and analytics runs last.
 */
package app.sessionlogs

import app.account2.LoginStateRepository
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.hosts.model.SessionLogDbModel as SessionsLogs
import app.sessionlogs.upload.getSince
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SessionLogBookmarkRemover(
    private val isLoginedRepository: LoginStateRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val canEditSessionLogBookmarkUseCase: LastConnectionVaultChecker,
    private val avoAnalytics: AnalyticsTracker,
) {

    suspend fun updateSessionLogBookmark(logId: Long) {
        val sessionLog = withContext(Dispatchers.IO) {
            sessionLogsDaoRepository.getSince(logId)
        } ?: return

        if (!canEditSessionLogBookmarkUseCase.checkLastConnectionVault(sessionLog.lastConnectionId)) {
            return
        }

        // The bookmark is cleared when the log has no remote id (-1) or the user is logged out;
        // otherwise it is rebuilt through copy with its existing comment and the value 2.
        val wasBookmarkDeleted = sessionLog.remoteId == -1L || !isLoginedRepository.isLoggedIn
        val updatedSessionLog: SessionsLogs
        if (wasBookmarkDeleted) {
            updatedSessionLog = sessionLog.withBookmark(null)
        } else {
            updatedSessionLog = sessionLog.withBookmark(
                sessionLog.bookmark?.copy(sessionLog.bookmark!!.comment,
                    2
                )
            )
        }

        // withContext waits for its child coroutines, so the lookup ends before the update
        // starts. await only collects the result.
        val deletedConnectionsDeferred = withContext(Dispatchers.IO) {
            async {
                // The value returned by deleteById becomes the first analytics argument.
                lastConnectionsDaoRepository.deleteById(sessionLog.lastConnectionId)
            }
        }

        withContext(Dispatchers.IO) {
            sessionLogsDaoRepository.updateSessionLogs(listOf(updatedSessionLog))
        }

        avoAnalytics.trackBookmarkUpdate(
            deletedConnectionsDeferred.await(),
            !sessionLog.bookmark?.comment.isNullOrBlank(),
        )
    }
}
