/*
 * Queues an upload for every session log the collector reports as not synced, passing each log's
 * id to the scheduler in the order the collector returns them.
 */
package app.sessionlogs

import android.content.Context
import app.sessionlogs.upload.SessionLogUploadScheduler

class NotSyncedSessionLogsUploader(
    private val collectNotSyncedSessionLogsUseCase: NotSyncedSessionLogCollector,
    private val sessionLogFileUploadingWorkerRepository: SessionLogUploadScheduler
){
    suspend fun uploadNotSyncedSessionLogs(context: Context) {
        val notSyncedConnections = collectNotSyncedSessionLogsUseCase.loadNotSyncedSessionLogs(context)
        notSyncedConnections.forEach { connection ->
            sessionLogFileUploadingWorkerRepository.scheduleUpload(connection.id)
        }
    }
}
