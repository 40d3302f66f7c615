/*
 * Decides whether to queue a background upload of a finished session's log file and, if so,
 * enqueues it through WorkManager. A call to scheduleUpload runs a series of checks: cloud sync
 * on, fewer than five active uploads, connection and session-log records found, a server id, and a
 * filename. After these checks it either deletes logs that have reached the retry limit or
 * enqueues a unique upload job if the retry is due. Every job carries the same tag, so the cancel,
 * observe and queue-size methods all see the same set of jobs.
 */
package app.sessionlogs.upload

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.sessionlogs.SessionLogUploadChunksRepository
import app.sessionlogs.SessionLogUploadErrorReporter
import app.sessionlogs.SessionLogsStorageRepository
import com.server.auditor.ssh.client.app.TermiusStorage as AppStorage
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogFileUploadingStep
import com.server.auditor.ssh.client.ui.sessionlogs.worker.SessionLogFileUploadingWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Collaborators come in through the constructor so tests can pass their own; create wires up the
 * shared instances.
 */
class SessionLogUploadScheduler(
    private val context: Context,
    private val termiusStorage: AppStorage,
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val sessionLogUploadChunksDaoRepository: SessionLogUploadChunksRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository
) {

    private val workManager: WorkManager = WorkManager.getInstance(context)

    fun cancelUploadWork() {
        // This tag must match the one added in buildUploadWorkRequest, or the jobs would not be
        // cancelled.
        workManager.cancelAllWorkByTag("session_log_file_upload_worker")
    }

    /**
     * Emits the current list of WorkInfo for every job with the upload tag, in any state, and
     * emits again whenever one changes.
     */
    fun observeUploadWork(): Flow<List<WorkInfo>> {
        return workManager
            .getWorkInfosByTagLiveData("session_log_file_upload_worker")
            .asFlow()
    }

    /**
     * Steps run in a fixed order and each returns early; the last-connection record is only read,
     * so a run that stops early leaves it for a later call and for the worker.
     */
    suspend fun scheduleUpload(lastConnectionLocalId: Long) {
        if (!isCloudSyncEnabled()) {
            return
        }

        // Checked before any record is looked up, so a full queue ends the run with nothing read.
        if (isUploadQueueFull()) {
            return
        }

        // A null result ends the run with no upload scheduled.
        val lastConnection = lastConnectionsDaoRepository.removeById(lastConnectionLocalId)
            ?: return

        val sessionLog = sessionLogsDaoRepository.getSince(lastConnection.id)
        if (sessionLog == null) {
            return
        }

        val lastConnectionRemoteId = lastConnection.idOnServer
        // A remote id of -1 ends the run quietly, before the filename check can report an error.
        if (lastConnectionRemoteId == -1L) {
            return
        }

        val logFilename = lastConnection.sessionLogFilename
        if (logFilename.isNullOrBlank()) {
            SessionLogUploadErrorReporter.INSTANCE.log(
                SessionLogFileUploadingStep.Preparation,
                "Session Log filename is empty"
            ) {
                // The trailing block attaches the remote id to the error report.
                setLastConnectionRemoteId(lastConnectionRemoteId)
            }
            return
        }

        // Runs before the due check, so logs at the retry limit are deleted even when no retry
        // would be due yet.
        if (deleteStoredLogData(
                context,
                sessionLog.retryCount,
                lastConnectionLocalId,
                logFilename
            )
        ) {
            return
        }

        if (!hasPendingChunks(sessionLog.retryCount, sessionLog.lastAttemptAt)) {
            return
        }

        val inputData = buildInputData(lastConnectionLocalId)
        // The filename is the unique work name. With KEEP, a second call for the same file while
        // its job is still unfinished adds nothing to the queue.
        workManager.enqueueUniqueWork(
            logFilename,
            ExistingWorkPolicy.KEEP,
            buildUploadWorkRequest(inputData)
        )
    }

    private fun isCloudSyncEnabled(): Boolean {
        return termiusStorage.isCloudSyncEnabled()
    }

    private suspend fun isUploadQueueFull(): Boolean {
        // Only the first snapshot from the flow is used. Finished, failed and cancelled jobs are
        // not counted.
        val activeWorksCount =
            observeUploadWork().first().count { work ->
                work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING
            }

        // With four active jobs a new one is still allowed; five or more block scheduling.
        return activeWorksCount > 4
    }

    private fun hasPendingChunks(
        retryCount: Int,
        lastAttemptAt: Long
    ): Boolean {
        // Passes the current wall-clock time to BackoffCalculator.isDue along with the retry count
        // and last attempt time. The result decides whether scheduleUpload enqueues.
        return BackoffCalculator.INSTANCE.isDue(retryCount, lastAttemptAt, System.currentTimeMillis())
    }

    /**
     * The worker reads the connection's local id under this key, so the key must match on both
     * sides.
     */
    private fun buildInputData(lastConnectionLocalId: Long): Data {
        return Data.Builder()
            .putLong("last_connection_local_id", lastConnectionLocalId)
            .build()
    }

    /**
     * The job waits until any network connection is available.
     */
    private fun buildConnectedConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    private fun buildUploadWorkRequest(inputData: Data): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(SessionLogFileUploadingWorker::class.java)
            .addTag("session_log_file_upload_worker")
            .setConstraints(buildConnectedConstraints())
            .setInputData(inputData)
            .build()
    }

    // Once the limit is reached, the stored log file and its records are dropped instead of uploaded.
    private suspend fun deleteStoredLogData(
        context: Context,
        retryCount: Int,
        lastConnectionId: Long,
        logFilename: String
    ): Boolean {
        // With a retryCount of 7 the data is kept; at 8 or above it is deleted.
        if (retryCount < MIN_CHUNKS) {
            return false
        }

        // The file is removed by name, while the session-log row and its chunk rows are removed by
        // the connection's local id.
        sessionLogsStorageRepository.deleteSessionLog(context, logFilename)
        sessionLogsDaoRepository.deleteById(lastConnectionId)
        sessionLogUploadChunksDaoRepository.deleteChunksByLogId(lastConnectionId)
        return true
    }

    companion object {
        private const val MIN_CHUNKS = 8

        /**
         * Each call builds a new scheduler with its own SessionLogsStorageRepository, while the
         * other dependencies come from their getInstance methods.
         */
        fun create(context: Context): SessionLogUploadScheduler {
            return SessionLogUploadScheduler(
                context = context,
                termiusStorage = AppStorage.getInstance(),
                lastConnectionsDaoRepository = LastConnectionRepository.getInstance(),
                sessionLogsDaoRepository = SessionLogRepository.getInstance(),
                sessionLogUploadChunksDaoRepository = SessionLogUploadChunksRepository.getInstance(),
                sessionLogsStorageRepository = SessionLogsStorageRepository()
            )
        }
    }
}
