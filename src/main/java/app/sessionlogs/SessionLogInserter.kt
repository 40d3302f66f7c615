/*
 * Saves a finished session's log as a new local row linked to its last connection, then starts an
 * upload pass. insertSessionLog builds the row and writes it through the repository, then calls
 * uploadSessionLogs on the injected uploader with the application context.
 */
package app.sessionlogs

import android.database.sqlite.SQLiteException
import app.connections.SessionLogRepository
import app.hosts.model.LastConnectionDbModel
import app.hosts.model.SessionLogDbModel
import app.logging.Logger2
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus

class SessionLogInserter(
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val applySessionLogsLocalRetentionPolicyUseCase: SessionLogsUploader,
) {
    suspend fun insertSessionLog(lastConnection: LastConnectionDbModel, length: Long, date: String, checksum: String) {
        // A new log starts as CREATED with no remote id; those are filled in as the upload
        // advances.
        val sessionLog = SessionLogDbModel(
            lastConnection.id, -1L, length, checksum, date, date, SessionLogUploadStatus.CREATED,
            null, null, null, 0, 0L,
        )

        try {
            sessionLogsDaoRepository.insertSessionLog(sessionLog)
        } catch (e: SQLiteException) {
            // The exception is logged and not rethrown, so the upload call below still runs even
            // when the row was not written.
            Logger2.logError("Cannot insert Session Log because of: " + e)
        }

        applySessionLogsLocalRetentionPolicyUseCase.uploadSessionLogs(TermiusApplication.getTermiusAppContext())
    }

    companion object
}
