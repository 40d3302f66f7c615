/*
 * Turns a stored boolean preference into a Flow and exposes its negation.
 */
package app.account2

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.utils.PreferenceStore

class ProModeRepository(private val sharedPreferences: PreferenceStore) {

    private val isProModeInactive: Flow<Boolean>
        get() = sharedPreferences
            .getBooleanPreference(KEY_IS_PRO_MODE_INACTIVE, true)
            .asFlow()

    /**
     * Emits the opposite of the stored value, so with nothing stored (default true) collectors get
     * false.
     */
    fun getIsProModeInactiveFlow(): Flow<Boolean> = isProModeInactive.map { !it }

    companion object ProModeCompanion {

        private const val KEY_IS_PRO_MODE_INACTIVE = "key_is_pro_mode_inactive"
    }
}
