package com.server.auditor.ssh.client.synchronization

// Part of performHistorySyncProcess: starts syncing the session logs bookmarks.
internal suspend fun SyncIntentService.performHistorySyncProcessBookmarksSync() {
    // Only enqueues the sync work; it returns before any bookmarks are synced.
    sessionLogsBookmarksSyncingWorkerRepository.enqueueSync()
}
