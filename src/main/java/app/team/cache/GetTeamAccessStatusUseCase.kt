package app.team.cache

import app.account2.TeamRepository

/**
 * Tells whether the account has a team whose vaults it may use.
 */
class GetTeamAccessStatusUseCase(private val teamRepository: TeamRepository) {

    suspend fun execute(): TeamAccessStatus =
        if (teamRepository.fetchHasTeam()) TeamAccessStatus.Available else TeamAccessStatus.NoTeam

    suspend operator fun invoke(): TeamAccessStatus = execute()
}

enum class TeamAccessStatus { Available, NoTeam }
