package data

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/** Asks the sync service for a full sync with the cloud. */
class SyncServiceWatchRepository(private val syncServiceHelper: SyncServiceHelper) {

    fun requestFullSync() {
        syncServiceHelper.startFullSync()
    }
}
