/*
 * Applies one bulk account response from the server to local state: account profile,
 * subscriptions, enterprise and team data, feature flags, promotions and access objects.
 * `syncBulkAccount` drives the whole flow. Some values are written straight to storage, while most
 * preference keys are staged in one shared `SharedPreferences.Editor`. That editor is applied only
 * when the encryption-schema check and the first-sync gate both pass. Afterwards it reconciles
 * shared and team vaults, toggles the realtime client connection, and posts the outcome to the
 * bulk-sync state.
 */
package app.sync2

import android.content.SharedPreferences
import android.text.TextUtils
import app.sessionlogs.VaultSessionLogsDeleter
import app.connections.VaultRepository
import app.storage.migration.ApiKeyStore
import app.state.TeamPendingActionStore
import app.sync.EnterprisePlanStorage
import app.sync.vault.UnshareVaultsDataLocallyUseCase as UnshareVaultsUseCase
import app.sync.vault.VaultKeysSyncUseCase
import app.logging.Logger2
import app.prefs.putNullableBoolean
import app.vaults.VaultKeyFilters
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.hostngroups.SharingHelper
import com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor
import com.server.auditor.ssh.client.models.account.AccountAccessObject
import com.server.auditor.ssh.client.models.account.AccountSubscriptionPeriod
import com.server.auditor.ssh.client.models.toEnterprisePlanInfo
import com.server.auditor.ssh.client.navigation.NotificationsManager
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.user.AccessObjectResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthorizedFeaturesResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CurrentPeriodResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.EnterpriseResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.PersonalSubscriptionResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.PromotionsResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamSubscriptionResponse
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import keystore.KeyValueStorage
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Holds no sync state of its own between calls; every decision reads from the injected storages or
 * the response. The two use cases held as `Lazy` are only resolved the first time
 * `updateVaultsSharing` reaches them.
 */
class BulkAccountSynchronizer(
    private val keyValueStorage: KeyValueStorage,
    private val termiusStorage: TermiusStorage,
    private val avoAnalytics: AnalyticsTracker,
    private val exceptionLogger: Logger2,
    private val centrifugeClientInteractor: CentrifugeClientInteractor,
    private val notificationsInteractor: NotificationsManager,
    private val authorizedFeaturesRepository: ShowBellRepository,
    private val enterprisePlanInfoRepository: EnterprisePlanStorage,
    private val teamPendingActionInteractor: TeamPendingActionStore,
    private val sharingHelper: SharingHelper,
    private val vaultsRepository: VaultRepository,
    private val initMockedVaultsUseCase: VaultKeysSyncUseCase,
    private val unshareVaultsDataLocallyUseCase: Lazy<UnshareVaultsUseCase>,
    private val deleteLastConnectionsFromVaultUseCase: Lazy<VaultSessionLogsDeleter>,
    private val json: Json,
) {

    companion object

    /**
     * Lets the caller decide whether pro-mode data may proceed, and lets it start the first full
     * sync when none has been recorded yet.
     */
    interface SyncCallback {
        /**
         * Consulted only when the schema check passed and the account is in pro mode; returning
         * false makes `syncBulkAccount` return 0.
         */
        fun isFirstSyncAllowed(): Boolean
        fun requestFirstSync()
    }

    /**
     * Return codes: 200 on success, 401 when a v5 schema arrives without a stored crypted master
     * key, 0 when the callback refuses the first sync, and -1 on an `IOException` inside the try
     * block. Writes made directly to `termiusStorage` before the try are kept on every path. Keys
     * staged in `appSettings` are lost when no `apply()` happens.
     */
    suspend fun syncBulkAccount(
        bulkAccount: BulkAccountResponse,
        callback: SyncCallback
    ): Int {
        // Thrown outside the try, so a missing account propagates to the caller instead of
        // becoming -1.
        val account = bulkAccount.account ?: throw IllegalStateException("Account is null")
        var status = 200
        // Read before `setProMode` overwrites it, so the old and new modes can be compared later
        // to reset the trial promo flag.
        val isOldProMode: Boolean = termiusStorage.isProMode()
        // One editor collects most preference writes across the helper methods; nothing in it is
        // visible to readers until `apply()`.
        val appSettings = termiusStorage.insensitiveKeyValueRepository.edit()

        updateApiKeyUsername(account.email)
        termiusStorage.setPlanType(account.planType)
        termiusStorage.setEmailConfirmed(account.isEmailConfirmed)
        termiusStorage.setHasSso(account.hasSSO)
        // The user id, analytics and logger ids, and the two-factor setting are only touched when
        // the response carries a user id.
        account.userId?.let {
            termiusStorage.setUserId(it)
            avoAnalytics.setUserId(it.toString())
            exceptionLogger.setUserId(it)
            appSettings.putBoolean("settingsTwoFactorEnabled", account.twoFactorAuth)
        }

        appSettings
            .putString("KEY_ACCOUNT_FULL_NAME", account.fullName)
            .putString("key_account_now", account.now)
            .putString("key_account_user_type", account.userType)
            .putBoolean("key_account_has_team", account.team)
            .putBoolean("key_account_has_two_factor_auth", account.twoFactorAuth)

        savePersonalSubscription(appSettings, bulkAccount.personalSubscription)
        saveTeamSubscription(bulkAccount.teamSubscription, bulkAccount.team)
        saveEnterprise(bulkAccount.enterprise)

        // From here on, any `IOException` marks the sync failed and finished and returns -1.
        return try {
            saveCurrentPeriod(appSettings, account.currentPeriod)

            // Encryption schema handling — check before saving other data
            val lastSeenSchema = termiusStorage.insensitiveKeyValueRepository
                .getString(
                    "feature_toggle_encryption_schema",
                    "v3"
                )
            // The previous schema is read from committed preferences, so it is the last value
            // applied, not the one staged below. When nothing is stored, it defaults to "v3".
            val incomingSchema = account.featureToggles.encryptionSchema
            var isSuccessful = true

            // Only a transition into "v5" is checked. For example, stored "v3" with incoming "v5"
            // and an empty master key sets key-missing and yields 401. Stored "v5" with incoming
            // "v5" skips the check entirely.
            if (lastSeenSchema != incomingSchema && "v5" == incomingSchema) {
                val cryptedMasterKey = termiusStorage.getCryptedMasterKey()

                if (cryptedMasterKey == null ||
                    (cryptedMasterKey.isEmpty())) {
                    termiusStorage.setKeyMissing(true)
                    markSyncFinished()
                    termiusStorage.getBulkSyncState().postValue("failed")
                    status = 401
                    isSuccessful = false
                }
            }

            // Schema, features, promotions, team and access objects are staged only when the
            // schema check passed. Because the editor is not applied on failure, none of them
            // persist in that case.
            if (isSuccessful) {
                appSettings.putString(
                    "feature_toggle_encryption_schema",
                    incomingSchema
                )

                saveAuthorizedFeatures(appSettings, account.authorizedFeatures)
                saveExpiredScreenType(appSettings, account.expiredScreenType)
                savePromotions(appSettings, account.promotions)
                saveTeam(appSettings, bulkAccount.team)
                saveAccessObjects(appSettings, bulkAccount.accessObjects)
            }

            // Runs whether or not the schema check passed, using the flags straight from the
            // response.
            updateVaultsSharing(
                hasTeam = account.team,
                hasMultipleVaults = account.authorizedFeatures?.multipleVaults ?: false
            )

            val isProMode = account.proMode

            // The callback is asked only for pro accounts that passed the schema check; non-pro
            // accounts skip the gate.
            if (isSuccessful && isProMode) {
                isSuccessful = callback.isFirstSyncAllowed()
            }
            if (!isSuccessful) {
                markSyncFinished()
                termiusStorage.getBulkSyncState().postValue("failed")
                // A refused first sync leaves `status` at 200 and so returns 0. A schema failure
                // has already set 401, which is returned unchanged.
                return if (status == 200) 0 else status
            }

            // Must come before `updatePresenceEffect`, which reads the presence flag back from
            // preferences and would otherwise see the previous value.
            appSettings.apply()

            updatePresenceEffect()

            termiusStorage.setProMode(isProMode)

            val lastSyncedTimeForBulk = termiusStorage.insensitiveKeyValueRepository
                .getString("Last Synced Time for bulk", "")
            // A pro account with no recorded bulk sync time is handed to `requestFirstSync`. In
            // that branch the sync is not marked finished here.
            if (isProMode &&
                (lastSyncedTimeForBulk == null || lastSyncedTimeForBulk.isEmpty())) {
                callback.requestFirstSync()
            } else {
                markSyncFinished()
            }

            // Resets the trial promo flag whenever pro mode flips in either direction, in a
            // separate editor applied immediately.
            if (isOldProMode != isProMode) {
                val trialPromoEditor = termiusStorage.insensitiveKeyValueRepository.edit()
                trialPromoEditor
                    .putBoolean("IS_TRIAL_PROMO_SHOWED", false)
                    .apply()
            }
            termiusStorage.getBulkSyncState().postValue("success")

            // Notifications are refreshed only when the bell repository reports the bell should be
            // shown.
            if (authorizedFeaturesRepository.shouldShowBell() ) {
                notificationsInteractor.refreshNotifications()
            }

            return status

        } catch (e: IOException) {
            termiusStorage.getBulkSyncState().postValue("failed")
            markSyncFinished()
            exceptionLogger.logException(e)
            return -1
        }
    }

    /**
     * Clears the persisted in-progress flag and posts false to the observable sync-in-progress
     * state; both are needed so stored and live views agree.
     */
    fun markSyncFinished() {
        termiusStorage.insensitiveKeyValueRepository.edit()
            .putBoolean("sync_in_progress", false)
            .apply()
        termiusStorage.getSyncInProgressState().postValue(false)
    }

    private fun savePersonalSubscription(
        appSettings: SharedPreferences.Editor,
        personalSubscription: PersonalSubscriptionResponse?
    ) {
        // The flag is true exactly when the response has a personal subscription. Otherwise the
        // four detail setters receive null.
        appSettings.putBoolean(
            "key_account_has_personal_subscription",
            personalSubscription != null
        )
        termiusStorage.setPersonalSubscriptionCreatedAt(personalSubscription?.createdAt)
        termiusStorage.setPersonalSubscriptionValidUntil(personalSubscription?.validUntil)
        termiusStorage.setPersonalSubscriptionPlatform(personalSubscription?.platform)
        termiusStorage.setPersonalSubscriptionStatus(personalSubscription?.status)
    }

    private suspend fun saveTeamSubscription(
        teamSubscription: TeamSubscriptionResponse?,
        team: TeamResponse?
    ) {
        termiusStorage.setTeamSubscriptionCreatedAt(teamSubscription?.createdAt)
        termiusStorage.setTeamSubscriptionValidUntil(teamSubscription?.validUntil)
        termiusStorage.setTeamSubscriptionPlatform(teamSubscription?.platform)
        termiusStorage.setTeamSubscriptionStatus(teamSubscription?.status)

        // Vault keys are synced only when a team is present, with the role from `getTeamRole` and
        // `false` as the second argument.
        team?.let {
            initMockedVaultsUseCase.syncVaults(getTeamRole(it), false)
        }
    }

    private fun saveEnterprise(enterprise: EnterpriseResponse?) {
        // Either stores the enterprise plan and tags analytics with its id, or clears both, so no
        // stale enterprise survives a response without one.
        if (enterprise != null) {
            enterprisePlanInfoRepository.save(enterprise.toEnterprisePlanInfo())
            avoAnalytics.setEnterpriseId(enterprise.id)
        } else {
            enterprisePlanInfoRepository.clear()
            avoAnalytics.clearEnterpriseId()
        }
    }

    private fun saveCurrentPeriod(
        appSettings: SharedPreferences.Editor,
        currentPeriod: CurrentPeriodResponse?
    ) {
        // A missing period removes both bounds rather than leaving the old range behind.
        if (currentPeriod != null) {
            appSettings.putString(
                "key_user_account_period_from",
                currentPeriod.from
            )
            appSettings.putString(
                "key_user_account_period_until",
                currentPeriod.until
            )
        } else {
            appSettings.remove("key_user_account_period_from")
            appSettings.remove("key_user_account_period_until")
        }
    }

    private suspend fun saveAuthorizedFeatures(
        appSettings: SharedPreferences.Editor,
        authorizedFeatures: AuthorizedFeaturesResponse?
    ) {
        if (authorizedFeatures != null) {
            // A null multikey-promotion flag is stored as true.
            appSettings.putBoolean(
                "authorized_feature_show_multikey_promotion",
                authorizedFeatures.showMultiKeyPromotion ?: true
            )
            // Presence effect is stored only when it is exactly true and removed otherwise.
            // Readers defaulting to false then treat null and false alike.
            if (authorizedFeatures.showPresenceEffect == true) {
                appSettings.putBoolean("authorized_feature_show_presence_effect", true)
            } else {
                appSettings.remove("authorized_feature_show_presence_effect")
            }
            appSettings
                .putNullableBoolean(
                    "authorized_feature_generate_multi_key_pair",
                    authorizedFeatures.generateMultiKeyPair
                )
                .putNullableBoolean(
                    "authorized_feature_show_create_team_promo",
                    authorizedFeatures.showCreateTeamPromotions
                )
                .putNullableBoolean(
                    "is_eligible_for_trial_extend",
                    authorizedFeatures.isEligibleForTrialExtend
                )
                .putNullableBoolean(
                    "show_bell",
                    authorizedFeatures.showBell
                )
                .putNullableBoolean(
                    "AUTHORIZED_FEATURE_MULTIPLE_VAULTS",
                    authorizedFeatures.multipleVaults
                )
        } else {
            // Without authorized features, every key this method can write is removed.
            appSettings
                .remove("authorized_feature_show_multikey_promotion")
                .remove("authorized_feature_show_presence_effect")
                .remove("authorized_feature_generate_multi_key_pair")
                .remove("authorized_feature_show_create_team_promo")
                .remove("is_eligible_for_trial_extend")
                .remove("show_bell")
                .remove("AUTHORIZED_FEATURE_MULTIPLE_VAULTS")
        }
    }

    private fun saveExpiredScreenType(
        appSettings: SharedPreferences.Editor,
        expiredScreenType: String?
    ) {
        // Written as is, including when the value is null.
        appSettings.putString("expired_screen_type", expiredScreenType)
    }

    private fun savePromotions(
        appSettings: SharedPreferences.Editor,
        promotions: PromotionsResponse?
    ) {
        // Every promotion value goes through the null-safe accessor, so a null `promotions` passes
        // null for each of the four keys.
        appSettings
            .putNullableBoolean(
                "promotions_has_desktop_device",
                promotions?.hasDesktopDevice
            )
            .putNullableBoolean(
                "promotions_upgrade_to_business_via_vaults",
                promotions?.isUpgradeToBusinessViaVaultsAvailable
            )
            .putNullableBoolean(
                "key_is_enterprise_trial_promotion",
                promotions?.isEnterpriseTrial
            )
            .putString(
                "KEY_SESSION_LOGS_PROMO_BANNER_TYPE",
                promotions?.sessionLogsBannerType
            )
    }

    private fun saveTeam(
        appSettings: SharedPreferences.Editor,
        team: TeamResponse?
    ) {
        // Team name, owner, owner full name and owner latest activity are stored as byte arrays
        // through the builder returned by `setTeamName`.
        if (team != null) {
            val teamName = team.name.toByteArray()
            val cryptoBuilder = termiusStorage.setTeamName(teamName)
            cryptoBuilder.setCertificate(team.owner.toByteArray())
                .setIv(team.ownerFullName?.toByteArray())
                .setSalt(team.ownerLatestActivity?.toByteArray())

            val membersCount = team.membersCount
            // The member count is stored as the bytes of its decimal text; for example, 12 becomes
            // the bytes of "12".
            val bytes: ByteArray = membersCount.toString().toByteArray()

            keyValueStorage.put("7465616D496E666F4D656D62657273436F756E74", bytes)

            val cryptoSeed = termiusStorage.getCryptoSeed()
            // A null or empty crypto seed combined with a non-empty team name flags the key as
            // missing.
            val requiresSync = cryptoSeed == null || cryptoSeed.isEmpty()

            if (!TextUtils.isEmpty(team.name) && requiresSync) {
                termiusStorage.setKeyMissing(true)
            }

            // The old permission is read from committed preferences before this editor is applied.
            // A true-to-absent change is therefore detected as a revocation and reported to
            // `sharingHelper`.
            if (team.teamPermissions.contains("platform__edit_shared_entities")) {
                appSettings.putBoolean("has_edit_shared_entities_permission", true)
            } else {
                val hasEditEntitiesPermissions = termiusStorage.insensitiveKeyValueRepository
                    .getBoolean("has_edit_shared_entities_permission", false)
                appSettings.remove("has_edit_shared_entities_permission")
                if (hasEditEntitiesPermissions) {
                    sharingHelper.onEditPermissionRevoked()
                }
            }

            appSettings.putString("team_data_encryption_schema", team.encryptionSchema)
            appSettings.putBoolean("key_is_team_owner", team.isOwner)
            appSettings.putBoolean("key_is_team_require_two_factor_auth", team.twoFactorAuth)
            appSettings.putInt("team_slots_count", team.slotsCount)
            appSettings.putInt("team_id", team.id)
            appSettings.putInt("team_owner_id", team.ownerId)

            teamPendingActionInteractor.setPendingAction(team.pendingAction)
            avoAnalytics.setTeamId(team.id)
        } else {
            // Clears the same builder chain as the team branch, plus the key, which only this
            // branch touches.
            termiusStorage.setTeamName(null as ByteArray?)
                .setCertificate(null)
                .setIv(null)
                .setSalt(null)
                .setKey(null)
            // Removes the team keys written in the other branch and clears any pending team
            // action.
            appSettings
                .remove("key_is_team_owner")
                .remove("team_slots_count")
                .remove("team_data_encryption_schema")
                .remove("has_edit_shared_entities_permission")
                .remove("key_is_team_require_two_factor_auth")
                .remove("team_id")
                .remove("team_owner_id")
            teamPendingActionInteractor.setPendingAction(null)
        }
    }

    private fun saveAccessObjects(
        appSettings: SharedPreferences.Editor,
        accessObjects: List<AccessObjectResponse>?
    ) {
        // A null or empty list removes the stored access objects instead of storing an empty
        // array.
        if (!accessObjects.isNullOrEmpty()) {
            val mappedObjects = accessObjects.map { response: AccessObjectResponse ->
                val title = response.title
                // An access object without a period keeps a null period.
                val period = response.period?.let {
                    AccountSubscriptionPeriod(it.start, it.end)
                }

                AccountAccessObject(title, period)
            }

            try {
                val serializedData = json.encodeToString(
                    ListSerializer(AccountAccessObject.serializer()),
                    mappedObjects
                )
                appSettings.putString("key_bulk_account_access_objects", serializedData)
            } catch (e: SerializationException) {
                avoAnalytics.trackFailure(200, Avo.FailReason.SERIALIZATION_ERROR.toString())
                exceptionLogger.logException(e)
                appSettings.remove("key_bulk_account_access_objects")
            }
        } else {
            appSettings.remove("key_bulk_account_access_objects")
        }
    }

    private fun getTeamRole(team: TeamResponse): String {
        // Ownership wins over permissions: an owner without the edit permission is still "Owner".
        // A non-owner with "platform__edit_shared_entities" is "Editor", and any other member is
        // "Member".
        return if (team.isOwner) {
            "Owner"
        } else if (team.teamPermissions.contains("platform__edit_shared_entities")) {
            "Editor"
        } else {
            "Member"
        }
    }

    /**
     * With a team and multiple vaults, nothing is changed. With a team but no multiple vaults,
     * vaults depending on multiple vaults or on sharing are cleared. Without a team, vaults
     * depending on the team are cleared as well.
     */
    private suspend fun updateVaultsSharing(
        hasTeam: Boolean,
        hasMultipleVaults: Boolean) {

        val allVaults = vaultsRepository.getVaults()

        if (hasTeam) {
            if (hasMultipleVaults) {
                return
            }

            val filteredVaultsIds = mutableListOf<VaultKeyId>()
            allVaults
                .filter {
                    VaultKeyFilters.dependsOnMultipleVaults(it) ||
                    VaultKeyFilters.dependsOnVaultSharing(it)
                }
                .forEach { vault -> vault.toVaultKeyId()?.let { filteredVaultsIds.add(it) } }

            // Session logs for the affected vaults are deleted before their data is unshared
            // locally.
            deleteLastConnectionsFromVaults(filteredVaultsIds)

            unshareVaultsDataLocallyUseCase.value
                .execute(filteredVaultsIds)

            return
        }

        val filteredVaultsIds = mutableListOf<VaultKeyId>()
        allVaults
            .filter {
                VaultKeyFilters.dependsOnTeam(it) ||
                VaultKeyFilters.dependsOnMultipleVaults(it) ||
                VaultKeyFilters.dependsOnVaultSharing(it)
            }
            .forEach { vault -> vault.toVaultKeyId()?.let { filteredVaultsIds.add(it) } }

        deleteLastConnectionsFromVaults(filteredVaultsIds)

        unshareVaultsDataLocallyUseCase.value
            .execute(filteredVaultsIds)
    }

    /**
     * Deletes the session logs one vault at a time, in list order, using the application context.
     */
    private suspend fun deleteLastConnectionsFromVaults(filteredVaultsIds: List<VaultKeyId>) {
        filteredVaultsIds.forEach {
            deleteLastConnectionsFromVaultUseCase.value.deleteVaultSessionLogs(TermiusApplication.getTermiusAppContext(), it)
        }
    }

    /**
     * Reads the committed flag, so it depends on `appSettings.apply()` having run first in
     * `syncBulkAccount`.
     */
    private suspend fun updatePresenceEffect() {
        val hasPresenceEffect = termiusStorage.insensitiveKeyValueRepository
            .getBoolean("authorized_feature_show_presence_effect", false)
        if (hasPresenceEffect) {
            centrifugeClientInteractor.connect()
        } else {
            centrifugeClientInteractor.disconnect()
        }
    }

    /**
     * Runs before anything else in the sync. It skips the save when no API key is stored or the
     * username already matches the account email.
     */
    private fun updateApiKeyUsername(newUsername: String) {
        val apiKey: ApiKey? = termiusStorage.apiKey
        if (apiKey == null || apiKey.username == newUsername) {
            return
        }

        apiKey.username = newUsername
        ApiKeyStore.save(keyValueStorage, apiKey)
    }
}
