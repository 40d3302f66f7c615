package app.hosts.model

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import kotlinx.coroutines.flow.Flow

/**
 * Session log persistence. Every method suspends except observeSessionLogs, which returns a Flow.
 * A session log is keyed by the id of the connection it records.
 */
interface SessionLogDao {
    suspend fun getAllSessionLogs(): List<SessionLogDbModel>

    suspend fun getSessionLogById(id: Long): SessionLogDbModel?

    // The attempt time defaults to now.
    suspend fun updateSessionLogLastAttemptAt(id: Long, lastAttemptAt: Long = System.currentTimeMillis())

    fun observeSessionLogs(): Flow<List<SessionLogDbModel>>

    suspend fun insertSessionLogs(list: List<SessionLogDbModel>)

    suspend fun insertSessionLog(sessionLogDbModel: SessionLogDbModel): Long

    suspend fun updateSessionLog(sessionLogDbModel: SessionLogDbModel)

    suspend fun deleteSessionLogs(list: List<SessionLogDbModel>): Int

    suspend fun deleteOrphanSessionLogs()

    suspend fun deleteAllSessionLogs()

    suspend fun deleteSessionLogById(id: Long)

    suspend fun countSessionLogs(): Int

    suspend fun getSessionLogsByIds(list: List<Long>): List<SessionLogDbModel>

    suspend fun getSessionLogsByConnectionId(connectionId: Long): List<SessionLogDbModel>

    suspend fun markSessionLogUploaded(id: Long)

    /**
     * Takes a list argument, so which logs count as pending depends on the values the caller
     * passes in; by default those created on the server and not uploaded yet.
     */
    suspend fun getPendingSessionLogs(list: List<String> = listOf(SessionLogUploadStatus.CREATED.name)): List<SessionLogDbModel>

    /**
     * The upload status is passed as a string here, although the model stores a
     * SessionLogUploadStatus enum.
     */
    suspend fun updateSessionLogUploadStatus(id: Long, uploadStatus: String, retryCount: Int)

    suspend fun getLastSyncedSessionLog(): SessionLogDbModel?

    suspend fun getLastSyncedSessionLogByConnectionId(connectionId: Long): SessionLogDbModel?

    suspend fun upsertSessionLogs(list: List<SessionLogDbModel>)

    suspend fun deleteSessionLog(sessionLogDbModel: SessionLogDbModel): Int

    suspend fun updateSessionLogs(list: List<SessionLogDbModel>)

    suspend fun updateSessionEndStatus(id: Long, status: Int, comment: String)

    suspend fun deleteSyncedSessionLogsOlderThan(timestamp: Long)
}
