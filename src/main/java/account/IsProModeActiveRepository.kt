package account

import androidx.lifecycle.asFlow
import app.utils.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the account's plan is a paid one (Pro, Team or Business), as the account data last
 * stored it, following each change of the stored plan.
 */
class IsProModeActiveRepository(private val liveSharedPreferences: PreferenceStore) {

    fun getIsProModeActiveFlow(): Flow<Boolean> =
        liveSharedPreferences.stringPreference("key_current_plan_type", "Free").asFlow().map { planType ->
            planType == "Pro" || planType == "Team" || planType == "Business"
        }
}
