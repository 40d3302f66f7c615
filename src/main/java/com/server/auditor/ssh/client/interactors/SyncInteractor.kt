/*
 * Starts a full vault sync through SyncServiceHelper, but only while the account is signed in.
 */
package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/** Starts the vault's full sync for a signed-in account. */
class SyncInteractor(
    private val model: TermiusStorage,
    private val syncServiceHelper: SyncServiceHelper,
    private val teamMemberCacheRepository: TeamMembersOnlineCacheRepository,
    private val teamMembersInteractor: TeamMembersInteractor,
) {

    suspend fun sync() {
        // When no account is signed in, the call returns without doing anything and without
        // signalling an error.
        if (model.isLoggedIn) {
            syncServiceHelper.startFullSync()
        }
    }
}
