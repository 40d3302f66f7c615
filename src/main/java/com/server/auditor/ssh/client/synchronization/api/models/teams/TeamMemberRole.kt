package com.server.auditor.ssh.client.synchronization.api.models.teams

/**
 * The role a team member is invited with.
 */
enum class TeamMemberRole {
    EDITOR,
}
