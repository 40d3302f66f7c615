/*
 * Reads a string stored in preferences that selects which expired-subscription screen to show, and
 * maps it to an ExpiredSubscriptionScreenType. Every read, one-off or observed, passes through
 * resolveScreenType, so its table is the single place to add a new value. The observed form is
 * LiveData, and observeSubscriptionActive turns it into a Flow of booleans.
 */
package promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.utils.PreferenceStore
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredEnterprise
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredGitHubStudent
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredGitHubTeacher
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredProPaid
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredProTrial
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredTeamMember
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredTeamOwner
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType.UndefinedType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ExpiredSubscriptionTypeInteractor(private val liveSharedPreferences: PreferenceStore) {
    companion object {
        private const val EXPIRED_SUBSCRIPTION_SCREEN_TYPE_STORAGE_KEY = "expired_screen_type"
        private const val EMPTY_STORAGE_VALUE = ""
    }

    /**
     * Unrecognised strings map to UndefinedType. The team-owner types that take two booleans get
     * true, true for the plain keys and false, false for the _WITHOUT_MEMBERS_AND_SHARED_GROUPS
     * keys.
     */
    private fun resolveScreenType(
        storageValue: String
    ): ExpiredSubscriptionScreenType = when (storageValue) {
        "PREMIUM" -> ExpiredProPaid

        "TRIAL" -> ExpiredProTrial

        "ENTERPRISE" -> ExpiredEnterprise

        "TEAM_OWNER" -> ExpiredTeamOwner

        "TEAM_MEMBER" -> ExpiredTeamMember

        "GITHUB_STUDENT" -> ExpiredGitHubStudent

        "GITHUB_TEACHER" -> ExpiredGitHubTeacher

        "SUBSCRIBED_TRIAL_TEAM_OWNER" -> ExpiredProPaidAndTrialTeamOwner(true, true)

        "TRIAL_TEAM_OWNER" -> ExpiredTrialTeamOwner(true, true)

        "TRIAL_TEAM_OWNER_WITHOUT_MEMBERS_AND_SHARED_GROUPS" -> ExpiredTrialTeamOwner(false, false)

        "TEAM_TRIAL_OWNER_AWAITING_DOWNGRADE" -> TeamTrialOwnerAwaitingDowngrade

        "SUBSCRIBED_TRIAL_TEAM_OWNER_WITHOUT_MEMBERS_AND_SHARED_GROUPS" -> ExpiredProPaidAndTrialTeamOwner(false, false)

        else -> UndefinedType
    }

    /**
     * getString may return null, so the elvis keeps the result non-null for resolveScreenType and
     * hasNoStoredType.
     */
    private fun getStorageValue(): String = liveSharedPreferences
        .preferences
        .getString(EXPIRED_SUBSCRIPTION_SCREEN_TYPE_STORAGE_KEY, EMPTY_STORAGE_VALUE) ?: EMPTY_STORAGE_VALUE

    fun getScreenType(): ExpiredSubscriptionScreenType = resolveScreenType(getStorageValue())

    /**
     * Same result as getScreenType, read fresh from preferences on each call.
     */
    fun currentType(): ExpiredSubscriptionScreenType = getScreenType()

    /**
     * Emits a new type each time the stored string changes; the !! means a null emission from the
     * preference would throw a NullPointerException.
     */
    fun observeType(): LiveData<ExpiredSubscriptionScreenType> = liveSharedPreferences
        .stringPreference(EXPIRED_SUBSCRIPTION_SCREEN_TYPE_STORAGE_KEY, EMPTY_STORAGE_VALUE)
        .map { resolveScreenType(it!!) }

    /**
     * True when nothing is stored under the key or the stored value equals the default.
     */
    fun hasNoStoredType(): Boolean = getStorageValue().isEmpty()


    /**
     * Emits true while the stored string resolves to UndefinedType, which includes an unrecognised
     * or absent value.
     */
    fun observeSubscriptionActive(): Flow<Boolean> = observeType()
        .asFlow()
        .map { it == UndefinedType }
}
