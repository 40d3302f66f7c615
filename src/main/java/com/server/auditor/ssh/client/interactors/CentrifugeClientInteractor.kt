package com.server.auditor.ssh.client.interactors

/**
 * The real-time channel to the cloud (team presence rooms). This build has no real-time server,
 * so the client joins no rooms.
 */
class CentrifugeClientInteractor {

    private val teamRooms = mutableSetOf<String>()

    /** Leaves the rooms of the team, as when the account leaves it. */
    fun clearTeamRooms() {
        teamRooms.clear()
    }
}
