package com.server.auditor.ssh.client.repositories.team

import app.team.cache.TeamMembersOnlineCacheWriter
import kotlinx.serialization.Serializable

/**
 * The team's members as last fetched, kept so that screens such as the session logs can name the
 * member behind an id while offline. TeamMembersOnlineCacheReader and ...Writer read and write it.
 */
class TeamMembersOnlineCacheRepository(private val writer: TeamMembersOnlineCacheWriter) {

    @Serializable
    data class TeamUser(val userId: Long, val username: String, val fullName: String)

    /** The members online now, as the settings' team widget shows them; empty until told. */
    val onlineMembers: androidx.lifecycle.MutableLiveData<List<TeamUser>> = androidx.lifecycle.MutableLiveData()

    /** Forgets the cached members, as when the account leaves the team. */
    fun clear() {
        writer.saveTeamUsers(emptyList())
    }
}
