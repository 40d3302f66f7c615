/*
 * Runs session log bookmark syncing as WorkManager work. Each run builds a fresh
 * SessionLogBookmarkSync from the service locator's personal vault keys loader, new cryptor use
 * cases, the session log and last connection repositories and a deleted-bookmarks use case, then
 * awaits its sync.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.calnotor.VaultCryptorResolver
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.di.ServiceLocator
import app.sessionlogs.SessionLogBookmarkSync
import app.sessionlogs.SessionLogsBookmarksSync
import app.sessionlogs.SyncDeletedSessionLogsBookmarksUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase

/**
 * The background work BookmarksSyncScheduler enqueues: it sends the session log bookmarks changed
 * here to the cloud and takes in the ones changed elsewhere.
 */
class SessionLogsBookmarksSyncingWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // One repository instance is shared by the sync and by the deleted-bookmarks use case.
        val sessionLogs = SessionLogRepository.getInstance(applicationContext)
        SessionLogBookmarkSync(
            ServiceLocator.getPersonalVaultKeysLoader(),
            CreateRemoteCryptorUseCase(),
            CreateRemoteAnnotationCryptorUseCase(),
            CreateTeamAnnotationCryptorsUseCase(),
            VaultCryptorResolver(),
            sessionLogs,
            LastConnectionRepository.getInstance(applicationContext),
            SyncDeletedSessionLogsBookmarksUseCase(sessionLogs),
            SessionLogsBookmarksSync(),
        ).sync()
        // Success is reported only after sync returns; nothing here asks WorkManager to retry.
        return Result.success()
    }
}
