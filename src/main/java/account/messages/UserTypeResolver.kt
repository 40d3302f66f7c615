/*
 * Turns the stored account type string into a UserType, either once on demand or as LiveData that
 * recomputes whenever the preference changes. Both paths go through buildUserType, which reads the
 * first local account access object for the subscription title and period. It returns an
 * Enterprise type whenever enterprise plan info is stored and otherwise maps the status string
 * through a fixed table. That table refines each status using the stored plan type, the team-owner
 * bytes, the team-trial and personal-subscription flags, and whether the trial promo has been
 * shown.
 */
package account.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.sync.EnterprisePlanStorage
import app.utils.PreferenceStore
import subscription3.SubscriptionPeriodMapper
import com.server.auditor.ssh.client.app.TermiusStorage as AppStorage
import com.server.auditor.ssh.client.interactors.AccountAccessObjectsInteractor
import com.server.auditor.ssh.client.models.PlanPeriodUtils
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.UserType
import promo.TrialPromoPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserTypeResolver(
    private val termiusStorage: AppStorage,
    private val liveSharedPreferences: PreferenceStore,
    private val trialPromoShowedInteractor: TrialPromoPrefs,
    private val enterprisePlanInfoRepository: EnterprisePlanStorage,
    private val accountAccessObjectsInteractor: AccountAccessObjectsInteractor
) {

    /**
     * Observes the account type preference with an empty default. The map lambda rebuilds the
     * whole UserType, including the storage and access-object reads, on each change, and androidx
     * LiveData.map runs it on the main thread.
     */
    fun getUserTypeFlow(): LiveData<UserType> {
        return liveSharedPreferences
            .stringPreference(ACCOUNT_TYPE_KEY, EMPTY_STRING_VALUE)
            .map { buildUserType(it) }
    }

    /**
     * One-shot read of the stored status, built on the Default dispatcher so the storage lookups
     * run off the caller's thread.
     */
    suspend fun loadUserType(): UserType {
        return withContext(Dispatchers.Default) {
            buildUserType(getStoredUserType())
        }
    }

    /**
     * Only the first access object counts; with none, the title and period are null. Enterprise
     * info overrides every status string, so even an empty or unknown status yields Enterprise
     * when a plan is stored.
     */
    private fun buildUserType(status: String): UserType {
        val localAccountAccessObject = accountAccessObjectsInteractor.getAccountAccessObjects().firstOrNull()
        val localTitle: String? = localAccountAccessObject?.subscriptionTitle

        val subscriptionPeriod = localAccountAccessObject?.subscriptionPeriod?.let {
            SubscriptionPeriodMapper.toSubscriptionPeriod(it)
        }

        return createEnterpriseUserType(localTitle, subscriptionPeriod) ?: run {
            createUserTypeFromStatus(status, localTitle, subscriptionPeriod)
        }
    }

    /**
     * Builds a period only when both stored bounds are non-blank; a set from with a blank until
     * gives null. Used for the Pro half of TrialWithPro, separately from the period taken from the
     * access object.
     */
    private fun readSubscriptionPeriod(): SubscriptionPeriod? {
        val from = termiusStorage.getSubscriptionPeriodFrom()
        if (from.isBlank()) {
            return null
        }
        val until = termiusStorage.getSubscriptionPeriodUntil()
        if (until.isBlank()) {
            return null
        }
        return SubscriptionPeriod(from, until)
    }

    /**
     * Returns Enterprise whenever load() yields plan info, carrying its organization name; null
     * lets the caller fall back to the status table.
     */
    private fun createEnterpriseUserType(
        title: String?,
        period: SubscriptionPeriod?
    ): UserType? {
        enterprisePlanInfoRepository.load()?.let {
            return UserType.Enterprise(
                subscriptionTitle = title,
                organizationName = it.organizationName
            )
        }
        return null
    }

    /**
     * Matches the status exactly and case-sensitively, so "premium" or an empty string falls
     * through to Undefined. The team-owner bytes are decoded as UTF-8, and no stored bytes give an
     * empty string.
     */
    private fun createUserTypeFromStatus(
        status: String,
        title: String?,
        currentPeriod: SubscriptionPeriod?
    ): UserType {
        val businessPlan = termiusStorage.getPlanType()
        val teamOwner =
            String(termiusStorage.getTeamOwner() ?: ByteArray(0), Charsets.UTF_8)

        return when (status) {
            PRO_PLAN_STATUS -> {
                // A Premium status on the expired team trial plan type yields both an expired
                // business trial and a Pro whose expiry comes from the stored period. With no
                // stored period, the Pro counts as not expired.
                if (businessPlan == TEAM_TRIAL_EXPIRED_ON_PREMIUM_PLAN) {
                    val subsPeriod = readSubscriptionPeriod()
                    UserType.TrialWithPro(
                        UserType.BusinessTrialOwner(title, true, currentPeriod, teamOwner),
                        UserType.Pro(
                            title,
                            subsPeriod?.let { PlanPeriodUtils.isExpired(it) } ?: false,
                            subsPeriod
                        )
                    )
                } else {
                    UserType.Pro(title, false, currentPeriod)
                }
            }
            // For team statuses the Business plan type selects the Business variants; the expired
            // statuses differ only in passing true for expired.
            TEAM_MEMBER_PLAN_STATUS -> {
                if (businessPlan == BUSINESS_PLAN) {
                    UserType.BusinessTeamMember(title, false, teamOwner, currentPeriod)
                } else {
                    UserType.TeamMember(title, false, teamOwner, currentPeriod)
                }
            }
            TEAM_MEMBER_EXPIRED_PLAN_STATUS -> {
                if (businessPlan == BUSINESS_PLAN) {
                    UserType.BusinessTeamMember(title, true, teamOwner, currentPeriod)
                } else {
                    UserType.TeamMember(title, true, teamOwner, currentPeriod)
                }
            }
            TEAM_OWNER_PLAN_STATUS -> {
                if (businessPlan == BUSINESS_PLAN) {
                    UserType.BusinessTeamOwner(title, false, currentPeriod, teamOwner)
                } else {
                    UserType.TeamOwner(title, false, currentPeriod, teamOwner)
                }
            }
            TEAM_OWNER_EXPIRED_PLAN_STATUS -> {
                if (businessPlan == BUSINESS_PLAN) {
                    UserType.BusinessTeamOwner(title, true, currentPeriod, teamOwner)
                } else {
                    UserType.TeamOwner(title, true, currentPeriod, teamOwner)
                }
            }
            // Once the trial promo has been shown, an expired Premium user is shown as Starter;
            // otherwise as an expired Pro. The trial-expired and GitHub expired statuses below
            // follow the same rule.
            PRO_EXPIRED_PLAN_STATUS -> {
                if (trialPromoShowedInteractor.isShown()) {
                    UserType.Starter(title)
                } else {
                    UserType.Pro(title, true, currentPeriod)
                }
            }
            // A trial that is not a team trial is a plain ProTrial. A team trial becomes a
            // business trial owner, wrapped with a Pro when the personal subscription flag is set
            // (default false).
            PRO_TRIAL_PLAN_STATUS -> {
                if (!termiusStorage.isTeamTrial()) {
                    UserType.ProTrial(title, false, currentPeriod)
                } else {
                    val businessTrial = UserType.BusinessTrialOwner(
                        title,
                        false,
                        currentPeriod,
                        teamOwner
                    )
                    if (liveSharedPreferences.preferences
                            .getBoolean(KEY_ACCOUNT_HAS_PERSONAL_SUBSCRIPTION, false)
                    ) {
                        val subsPeriod = readSubscriptionPeriod()
                        UserType.TrialWithPro(
                            businessTrial,
                            UserType.Pro(
                                title,
                                subsPeriod?.let { PlanPeriodUtils.isExpired(it) } ?: false,
                                subsPeriod
                            )
                        )
                    } else {
                        businessTrial
                    }
                }
            }
            PRO_TRIAL_EXPIRED_PLAN_STATUS -> {
                if (trialPromoShowedInteractor.isShown()) {
                    UserType.Starter(title)
                } else {
                    UserType.ProTrial(title, true, currentPeriod)
                }
            }
            // Unlike the other expired statuses, this one does not check the promo flag and always
            // yields an expired business trial owner.
            TEAM_OWNER_TRIAL_EXPIRED_PLAN_STATUS ->
                UserType.BusinessTrialOwner(title, true, currentPeriod, teamOwner)
            // Free ignores the period and the team owner.
            FREE_PLAN_STATUS -> UserType.Starter(title)
            GITHUB_STUDENT_PLAN_STATUS ->
                UserType.GitHubStudent(title, false, currentPeriod, teamOwner)
            GITHUB_STUDENT_EXPIRED_PLAN_STATUS -> {
                if (trialPromoShowedInteractor.isShown()) {
                    UserType.Starter(title)
                } else {
                    UserType.GitHubStudent(title, true, currentPeriod, teamOwner)
                }
            }
            GITHUB_TEACHER_PLAN_STATUS ->
                UserType.GitHubTeacher(title, false, currentPeriod, teamOwner)
            GITHUB_TEACHER_EXPIRED_PLAN_STATUS -> {
                if (trialPromoShowedInteractor.isShown()) {
                    UserType.Starter(title)
                } else {
                    UserType.GitHubTeacher(title, true, currentPeriod, teamOwner)
                }
            }
            else -> UserType.Undefined
        }
    }

    /**
     * Reads the raw status synchronously; orEmpty turns a null result into an empty string, which
     * maps to Undefined unless enterprise info is stored.
     */
    fun getStoredUserType(): String {
        return liveSharedPreferences.preferences.getString(ACCOUNT_TYPE_KEY, EMPTY_STRING_VALUE).orEmpty()
    }

    /**
     * Status strings must equal the values saved under the account type key. The plan type
     * constants are compared with the storage plan type.
     */
    companion object {
        private const val ACCOUNT_TYPE_KEY = "key_account_user_type"
        private const val EMPTY_STRING_VALUE = ""
        private const val KEY_ACCOUNT_HAS_PERSONAL_SUBSCRIPTION = "key_account_has_personal_subscription"

        private const val BUSINESS_PLAN = "Business"
        private const val TEAM_TRIAL_EXPIRED_ON_PREMIUM_PLAN = "Premium Team Trial Expired"

        private const val PRO_PLAN_STATUS = "Premium"
        private const val PRO_EXPIRED_PLAN_STATUS = "Premium expired"
        private const val PRO_TRIAL_PLAN_STATUS = "Trial"
        private const val PRO_TRIAL_EXPIRED_PLAN_STATUS = "Trial expired"
        private const val FREE_PLAN_STATUS = "Free"
        private const val TEAM_MEMBER_PLAN_STATUS = "Team member"
        private const val TEAM_MEMBER_EXPIRED_PLAN_STATUS = "Team member expired"
        private const val TEAM_OWNER_PLAN_STATUS = "Team owner"
        private const val TEAM_OWNER_EXPIRED_PLAN_STATUS = "Team owner expired"
        private const val TEAM_OWNER_TRIAL_EXPIRED_PLAN_STATUS = "Team Trial owner expired"
        private const val GITHUB_STUDENT_PLAN_STATUS = "GitHub student"
        private const val GITHUB_STUDENT_EXPIRED_PLAN_STATUS = "GitHub student expired"
        private const val GITHUB_TEACHER_PLAN_STATUS = "GitHub teacher"
        private const val GITHUB_TEACHER_EXPIRED_PLAN_STATUS = "GitHub teacher expired"
    }

}
