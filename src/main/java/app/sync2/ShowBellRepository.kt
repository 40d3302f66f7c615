/*
 * Reads, writes and observes a stored "show_bell" flag. An application-wide override can force the
 * bell visible. Both the one-shot read and the observed stream combine the stored value with that
 * override, so they agree.
 */
package app.sync2

import androidx.lifecycle.asFlow
import app.utils.PreferenceStore
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowBellRepository(
    private val keyValueRepository: PreferenceStore
) {

    companion object

    fun isEligibleForTrialExtend(): Boolean {
        return keyValueRepository.preferences.getBoolean("is_eligible_for_trial_extend", false)
    }

    fun shouldShowBell(): Boolean {
        // The override is consulted only when the stored flag is false or missing.
        return keyValueRepository.preferences.getBoolean("show_bell", false) ||
                TermiusApplication.shouldAlwaysShowBell()
    }

    fun observeShowBell(): Flow<Boolean> {
        // The upstream values are nullable, so ShowBellFlow below turns them into plain booleans.
        val flow: Flow<Boolean?> = keyValueRepository.booleanPreference("show_bell", false).asFlow()
        return ShowBellFlow(
            upstream = flow
        )
    }

    fun setShowBell(value: Boolean?) {
        val editor = keyValueRepository.preferences.edit()
        // Only true is written; false and null both delete the key, so later reads fall back to
        // the false default.
        if (value == true) {
            editor.putBoolean("show_bell", true)
        } else {
            editor.remove("show_bell")
        }
        editor.apply()
    }

    class ShowBellFlow(private val upstream: Flow<Boolean?>): Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(ShowBellFlowCollector(downstream = collector))
        }

        class ShowBellFlowCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<Boolean?> {
            override suspend fun emit(value: Boolean?) {
                // Null counts as false, and the override is re-checked on every emission, so it
                // holds even while the stored flag stays false.
                downstream.emit(value == true || TermiusApplication.shouldAlwaysShowBell())
            }
        }
    }
}
