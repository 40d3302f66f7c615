package teamstatus

import app.team.cache.TeamAccessStatus

/** Whether the account has no team whose vaults it may use. */
fun TeamAccessStatus.isNoTeamAccess(): Boolean = this == TeamAccessStatus.NoTeam
