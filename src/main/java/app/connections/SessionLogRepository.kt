/*
 * Wraps a session log DAO so callers get reads, a live stream, single and bulk writes, and upload
 * bookkeeping through one shared object. Bulk deletes and updates are split into chunks of 500, so
 * no single DAO call gets an unbounded list. For uploads, markUploadStarted records the attempt
 * time, and increaseRetryCount reads the row and writes its status back with the count raised. A
 * single instance is built lazily from the application database and reused after that.
 */
package app.connections

import android.content.Context
import app.hosts.model.SessionLogBookmark
import app.hosts.model.SessionLogDao
import app.hosts.model.SessionLogDbModel
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase

class SessionLogRepository internal constructor(
    private val sessionLogDao: SessionLogDao
) {

    val sessionLogsFlow
        get() = sessionLogDao.observeSessionLogs()

    suspend fun getAllSessionLogs() = sessionLogDao.getAllSessionLogs()

    suspend fun getSessionLogById(id: Long) = sessionLogDao.getSessionLogById(id)

    suspend fun getSessionLogsByConnectionId(connectionId: Long) =
        sessionLogDao.getSessionLogsByConnectionId(connectionId)

    suspend fun getLastSyncedSessionLog() = sessionLogDao.getLastSyncedSessionLog()

    suspend fun getLastSyncedSessionLog(connectionId: Long) =
        sessionLogDao.getLastSyncedSessionLogByConnectionId(connectionId)

    suspend fun getPendingSessionLogs() = sessionLogDao.getPendingSessionLogs()

    suspend fun insertSessionLog(sessionLog: SessionLogDbModel) =
        sessionLogDao.insertSessionLog(sessionLog)

    suspend fun insertSessionLogs(sessionLogs: List<SessionLogDbModel>) {
        sessionLogDao.insertSessionLogs(sessionLogs)
    }

    suspend fun upsertSessionLogs(sessionLogs: List<SessionLogDbModel>) {
        sessionLogDao.upsertSessionLogs(sessionLogs)
    }

    suspend fun removeSessionLog(sessionLog: SessionLogDbModel) =
        sessionLogDao.deleteSessionLog(sessionLog)

    /**
     * Adds up the row counts that each chunked delete reports. For example, 1200 logs give chunks
     * of 500, 500 and 200, so three DAO calls whose counts are summed. An empty list makes no call
     * and returns 0.
     */
    suspend fun removeSessionLogs(sessionLogs: List<SessionLogDbModel>): Int {
        var count = 0
        // The DAO is called once per batch of BATCH_SIZE items
        for (chunk in sessionLogs.chunked(BATCH_SIZE)) {
            count += sessionLogDao.deleteSessionLogs(chunk)
        }
        return count
    }

    /**
     * Applies the updates in chunks of 500, so one call never gets more than that many rows.
     */
    suspend fun updateSessionLogs(sessionLogs: List<SessionLogDbModel>) {
        for (chunk in sessionLogs.chunked(BATCH_SIZE)) {
            sessionLogDao.updateSessionLogs(chunk)
        }
    }

    /**
     * Splits the bookmark into its status and comment and writes both to the row with this id.
     */
    suspend fun updateSessionEndStatus(id: Long, endStatus: SessionLogBookmark) {
        sessionLogDao.updateSessionEndStatus(id, endStatus.status, endStatus.comment)
    }

    /** Deletes the logs of these connections, 500 at a time. */
    suspend fun deleteInBatches(ids: List<Long>) {
        // For each chunk of at most 500 ids, fetches the matching rows first and then deletes
        // those rows.
        for (chunk in ids.chunked(BATCH_SIZE)) {
            sessionLogDao.deleteSessionLogs(sessionLogDao.getSessionLogsByIds(chunk))
        }
    }

    suspend fun deleteByIds(ids: List<Long>) = deleteInBatches(ids)

    suspend fun deleteSessionLogById(id: Long) {
        sessionLogDao.deleteSessionLogById(id)
    }

    suspend fun clearAll() {
        sessionLogDao.deleteAllSessionLogs()
    }

    suspend fun deleteSyncedSessionLogsOlderThan(timestamp: Long) {
        sessionLogDao.deleteSyncedSessionLogsOlderThan(timestamp)
    }

    /** A session log's upload starts: the time of this attempt is kept. */
    suspend fun markUploadStarted(id: Long) = sessionLogDao.updateSessionLogLastAttemptAt(id)

    /** A session log's upload failed in a way worth retrying: its retry count goes up by one. */
    suspend fun increaseRetryCount(id: Long) {
        // If no row has this id, the method returns without writing anything.
        val sessionLog = sessionLogDao.getSessionLogById(id) ?: return
        // Writes back the upload status unchanged with the retry count plus one, so only the count
        // moves.
        sessionLogDao.updateSessionLogUploadStatus(id, sessionLog.uploadStatus.name, sessionLog.retryCount + 1)
    }

    companion object {

        private const val BATCH_SIZE = 500

        @Volatile
        private var INSTANCE: SessionLogRepository? = null

        /**
         * Uses double-checked locking: the volatile field lets threads see a finished instance
         * without taking the lock. The second null check inside the lock stops two racing threads
         * from both building one.
         */
        fun getInstance(context: Context = TermiusApplication.getTermiusAppContext()): SessionLogRepository =
            INSTANCE ?: synchronized(Companion) {
                INSTANCE ?: SessionLogRepository(
                    AppDatabase.getInstance(context).sessionLogDao()
                ).apply { INSTANCE = this }
            }
    }
}
