/*
 * Exposes two stored team flags as deduplicated boolean Flows, plus a suspend read of the first
 * value of the team flag.
 */
package app.account2

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.utils.PreferenceStore

class TeamRepository(private val sharedPreferences: PreferenceStore) {

    /**
     * Suspends until the flow emits; false is used only if the flow completes without a value.
     */
    suspend fun fetchHasTeam(): Boolean = hasTeamFlow.firstOrNull() ?: false

    /**
     * Null preference values map to false, and distinctUntilChanged drops repeated equal values.
     */
    val hasTeamFlow: Flow<Boolean>
        get() = sharedPreferences
            .getBooleanPreference(KEY_HAS_TEAM, false)
            .asFlow()
            .map { it == true }
            .distinctUntilChanged()

    val hasTeamKeyFlow: Flow<Boolean>
        get() = sharedPreferences
            .getBooleanPreference(KEY_HAS_TEAM_KEY, false)
            .asFlow()
            .map { it == true }
            .distinctUntilChanged()

    companion object TeamCompanion {

        private const val KEY_HAS_TEAM = "key_account_has_team"
        private const val KEY_HAS_TEAM_KEY = "key_account_has_team_key"
    }
}
