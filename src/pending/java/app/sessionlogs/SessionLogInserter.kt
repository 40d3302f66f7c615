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
    suspend fun insertSessionLog(session: LastConnectionDbModel, timestamp: Long, host: String, user: String) {
        // A new log starts as CREATED with an empty file path and no upload or remote id; those
        // are filled in as the upload advances.
        val sessionLog = SessionLogDbModel(
           session.id,
            timestamp = timestamp,
            user = user,
            host = host,
            filePath = "",
            uploadStatus = SessionLogUploadStatus.CREATED,
            uploadId = null,
            remoteId = null,
            errorMessage = null
        )

        try {
            // An insert error is logged and swallowed, so the upload step below runs even when the
            // row was not stored.
            sessionLogsDaoRepository.insert(sessionLog)
        } catch (e: SQLiteException) {
            Logger2.instance.error("Cannot insert Session Log because of: " + e)
        }

        // This runs after every insert attempt, including a failed one.
        applySessionLogsLocalRetentionPolicyUseCase.uploadSessionLogs(TermiusApplication.getTermiusAppContext())
    }

    companion object
}
