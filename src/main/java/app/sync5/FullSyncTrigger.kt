/*
 * Updates the stored multi-key record for an item with an SSH identity on the IO dispatcher. When
 * that update reports success, it records an analytics event, starts a full sync and calls
 * onSyncStarted. Otherwise it calls onSyncSkipped, so each runFullSync call ends in exactly one
 * callback.
 */
package app.sync5

import app.sync.MultiKeyRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FullSyncTrigger(
    private val multiKeyDBRepository: MultiKeyRepository,
    private val avoAnalytics: AnalyticsTracker,
    private val syncServiceHelper: SyncServiceHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val callback: SyncCallback
) {

    interface SyncCallback {
        fun onSyncStarted()
        fun onSyncSkipped()
    }

    suspend fun runFullSync(itemId: Long, sshIdentityId: String, shouldCreateNew: Boolean) {
        // When shouldCreateNew is false the repository is never touched and the outcome counts as
        // a failed update, so the call goes straight to onSyncSkipped.
        val isSuccessUpdate =
            if (!shouldCreateNew) {
                false
            } else {
                withContext(ioDispatcher) {
                    multiKeyDBRepository.updateUsername(itemId, sshIdentityId)
                }
            }

        if (isSuccessUpdate) {
            avoAnalytics.trackMultiKeyUpdated()
            syncServiceHelper.startFullSync()
            callback.onSyncStarted()
        } else {
            callback.onSyncSkipped()
        }
    }
}
