package com.server.auditor.ssh.client.synchronization

import com.server.auditor.ssh.client.app.TermiusApplication

// Part of performHistorySyncProcess: uploads the session logs that are not synced yet.
internal suspend fun SyncIntentService.performHistorySyncProcessUploadLogs() {
    // Takes the application context rather than the service's own, so the use case never holds a
    // reference to this service.
    val context = TermiusApplication.getTermiusAppContext()
    uploadNotSyncedSessionLogsUseCase.uploadNotSyncedSessionLogs(context)
}
