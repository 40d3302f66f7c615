/*
 * Persists account and team details from server responses into the app's shared preferences and
 * storage, with each public method switching to the injected IO dispatcher before touching
 * storage. saveAccountInfo, saveTeamResponse and saveAuthorizedFeatures each build one preferences
 * editor, write or remove keys depending on which response fields are present, and commit with a
 * single apply. The account type string goes under the same key string that UserTypeResolver reads
 * to decide the user type. saveTeamResponse also updates the pending-action store and the
 * analytics team id.
 */
package account.messages

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.synchronization.api.models.user.AccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CreateATeamResponse
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.state.TeamPendingActionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountSyncer(
    private val ioDispatcher: CoroutineDispatcher,
    private val termiusStorage: AppStorage,
    private val avoAnalytics: AnalyticsTracker,
    private val teamPendingActionInteractor: TeamPendingActionStore
) {

    suspend fun saveAccountInfo(accountResponse: AccountResponse) {
        withContext(ioDispatcher) {
            termiusStorage.setPlanType(accountResponse.planType)
            termiusStorage.getSharedPreferences().edit()
                .putString(KEY_ACCOUNT_FULL_NAME, accountResponse.fullName)
                .putString(KEY_ACCOUNT_NOW, accountResponse.now)
                .putString(KEY_ACCOUNT_TYPE, accountResponse.userType)
                .apply {
                    // The inner apply block is Kotlin's scope function on the editor, not the
                    // commit. With no current period both bounds are removed, so a range saved for
                    // an earlier response is not left behind.
                    accountResponse.currentPeriod?.let {
                        putString(KEY_ACCOUNT_PERIOD_FROM, it.from)
                        putString(KEY_ACCOUNT_PERIOD_UNTIL, it.until)
                    } ?: run {
                        remove(KEY_ACCOUNT_PERIOD_FROM)
                        remove(KEY_ACCOUNT_PERIOD_UNTIL)
                    }
                }
                .apply()
        }
    }

    /**
     * The team fields go through storage setters outside the editor, so only the owner flag or its
     * removal belongs to this editor's batch. The pending action and analytics id are updated
     * right away in either branch.
     */
    suspend fun saveTeamResponse(createTeamResponse: CreateATeamResponse) {
        withContext(ioDispatcher) {
            val storage = termiusStorage.getSharedPreferences()
            storage.edit().apply {
                createTeamResponse.team?.let {
                    termiusStorage.setTeamOwner(it.owner.toByteArray())
                        .setIv(it.ownerFullName?.toByteArray())
                        .setSalt(it.ownerLatestActivity?.toByteArray())
                        .setHash(it.name.toByteArray())
                    putBoolean(KEY_IS_TEAM_OWNER, it.isOwner)
                    teamPendingActionInteractor.setPendingAction(it.pendingAction)
                    avoAnalytics.setTeamId(it.id)
                } ?: run {
                    // No team in the response: clears the stored team fields, the owner flag, the
                    // pending action and the analytics team id.
                    termiusStorage.setTeamName(null)
                        .setCertificate(null)
                        .setIv(null)
                        .setSalt(null)
                        .setPrivateKey(null)
                        .setPublicKey(null)
                    remove(KEY_IS_TEAM_OWNER)
                    teamPendingActionInteractor.setPendingAction(null)
                    avoAnalytics.clearTeamId()
                }
            }.apply()
        }
    }

    /**
     * When the feature block is present, a null flag leaves its key untouched rather than removing
     * it; only a missing block removes both flags. Example: showCreateTeamPromotions = null and
     * isEligibleForTrialExtend = true writes only the trial key.
     */
    suspend fun saveAuthorizedFeatures(accountResponse: AccountResponse) {
        withContext(ioDispatcher) {
            termiusStorage.getSharedPreferences().edit().apply {
                val authorizedFeatures = accountResponse.authorizedFeatures
                if (authorizedFeatures != null) {
                    authorizedFeatures.showCreateTeamPromotions?.let { flag ->
                        putBoolean(SHOW_CREATE_TEAM_PROMO, flag)
                    }
                    authorizedFeatures.isEligibleForTrialExtend?.let { flag ->
                        putBoolean(EXTEND_TRIAL_ELIGIBILITY, flag)
                    }
                } else {
                    remove(SHOW_CREATE_TEAM_PROMO)
                    remove(EXTEND_TRIAL_ELIGIBILITY)
                }
                // Handled independently of the feature block: a null expiredScreenType removes the
                // paywall key.
                accountResponse.expiredScreenType
                    ?.let {
                        putString(PAYWALL_ACTION, it)
                    }
                    ?: run {
                        remove(PAYWALL_ACTION)
                    }
            }.apply()
        }
    }

    /**
     * Delegates to storage on the IO dispatcher; nothing here goes through a preferences editor.
     */
    suspend fun saveAccountFlag(flag: Boolean) {
        withContext(ioDispatcher) {
            termiusStorage.setAccountFlag(flag)
        }
    }

    /**
     * Preference key strings. The account type key matches the one UserTypeResolver reads, so the
     * two must stay equal for the user type lookup to find the saved value.
     */
    private companion object {
        const val KEY_ACCOUNT_FULL_NAME = "KEY_ACCOUNT_FULL_NAME"
        const val KEY_ACCOUNT_NOW = "key_account_now"
        const val KEY_ACCOUNT_TYPE = "key_account_user_type"
        const val KEY_ACCOUNT_PERIOD_FROM = "key_user_account_period_from"
        const val KEY_ACCOUNT_PERIOD_UNTIL = "key_user_account_period_until"
        const val KEY_IS_TEAM_OWNER = "key_is_team_owner"
        const val SHOW_CREATE_TEAM_PROMO = "authorized_feature_show_create_team_promo"
        const val EXTEND_TRIAL_ELIGIBILITY = "is_eligible_for_trial_extend"
        const val PAYWALL_ACTION = "expired_screen_type"
    }

}
