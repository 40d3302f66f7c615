package com.server.auditor.ssh.client.interactors

import app.pendinginvites.PendingInvitesFetcher
import app.sync.AccountNameStorage
import app.sync.AppVersionProvider
import app.sync.AvatarCache
import app.sync.HostMapper2
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository

/** The team's members as the account screens show them; a sync is handed it to go with the vault's. */
class TeamMembersInteractor(
    val model: TermiusStorage,
    val hostsRepository: HostMapper2,
    val pendingInvitesFetcher: PendingInvitesFetcher,
    val teamMembersOnlineCacheRepository: TeamMembersOnlineCacheRepository,
    val userAvatarsCache: AvatarCache,
    val getOrDownloadUserAvatarUseCase: GetOrDownloadUserAvatarUseCase,
    val accountNameStorage: AccountNameStorage,
    val keyValueInteractor: KeyValueInteractor,
    val appVersionProvider: AppVersionProvider,
)
