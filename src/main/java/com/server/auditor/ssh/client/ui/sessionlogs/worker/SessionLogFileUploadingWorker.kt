package com.server.auditor.ssh.client.ui.sessionlogs.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sessionlogs.upload.SessionLogUploadManager

/**
 * The background work SessionLogUploadScheduler enqueues for one ended session: it uploads the
 * session log of the connection whose local id the scheduler put under "last_connection_local_id".
 */
class SessionLogFileUploadingWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val lastConnectionLocalId = inputData.getLong("last_connection_local_id", -1L)
        return SessionLogUploadManager(applicationContext).uploadSessionLog(lastConnectionLocalId)
    }
}
