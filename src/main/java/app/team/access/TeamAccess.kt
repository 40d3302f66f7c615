package app.team.access

import app.team.cache.TeamAccessStatus

fun isAvailable(status: TeamAccessStatus): Boolean = status == TeamAccessStatus.Available

/** Whether a team's vaults are closed to the user: the status has no such state, a user has a team or none. */
fun hasNoTeamAccess(status: TeamAccessStatus): Boolean = false
