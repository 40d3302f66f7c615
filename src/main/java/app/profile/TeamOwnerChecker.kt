/*
 * Reads the stored team-owner flag from app preferences, defaulting to false when it is absent.
 */
package app.profile

import app.di.AppPreferences

class TeamOwnerChecker(
    private val insensitiveKeyValueRepository: AppPreferences,
) {

    suspend fun isTeamOwner(): Boolean {
        return insensitiveKeyValueRepository.getBoolean("key_is_team_owner", false)
    }
}
