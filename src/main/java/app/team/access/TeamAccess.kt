package app.team.access

import app.team.cache.TeamAccessStatus

fun isAvailable(status: TeamAccessStatus): Boolean = status == TeamAccessStatus.Available
