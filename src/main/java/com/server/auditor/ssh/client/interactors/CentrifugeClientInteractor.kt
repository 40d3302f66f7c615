package com.server.auditor.ssh.client.interactors

/**
 * The real-time channel to the cloud (team presence rooms, vault changes). This build has no
 * real-time server, so the client joins no rooms and keeps no open channel: a return to the
 * foreground only counts as the moment to listen again.
 */
class CentrifugeClientInteractor {

    private val teamRooms = mutableSetOf<String>()

    var foregroundReturns = 0
        private set

    /** Leaves the rooms of the team, as when the account leaves it. */
    fun clearTeamRooms() {
        teamRooms.clear()
    }

    /** Forgets the team's channels, as after the team's deactivation. */
    fun reset() {
        clearTeamRooms()
    }

    /** Whether the channel for the team's presence is wanted (the account has the presence feature). */
    var isConnected = false
        private set

    fun connect() {
        isConnected = true
    }

    fun disconnect() {
        isConnected = false
        clearTeamRooms()
    }

    fun onAppForeground() {
        foregroundReturns++
    }
}
