package com.server.auditor.ssh.client.interactors

import app.sync.TeamPublicKeysFetcher
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices

/** Loads the team's public keys per device for the multi-key editor and tells its callback the result. */
class PublicKeysInteractor(
    private val teamPublicKeysFetcher: TeamPublicKeysFetcher,
    private val callback: Callback
) {

    interface Callback {
        fun onPublicKeysReceived(result: TeamPublicKeysByDevices)
        fun onRequestError()
    }

    suspend fun loadPublicKeys() {
        when (val result = teamPublicKeysFetcher.fetchTeamPublicKeys()) {
            is TeamPublicKeysFetcher.TeamPublicKeysResult.Success -> callback.onPublicKeysReceived(result.teamPublicKeysByDevices)
            else -> callback.onRequestError()
        }
    }
}
