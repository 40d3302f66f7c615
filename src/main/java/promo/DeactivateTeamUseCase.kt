/*
 * Runs a team deactivation as a chain of suspend steps. It loads vault keys, asks the share
 * deactivator for shared bulk data, re-encrypts that data with new personal and team cryptors, and
 * sends the result to the deactivation repository. Each step maps every outcome of its
 * collaborator to a DeactivationResult and reports failures to analytics; only a success moves on
 * to the next step. An "already deactivated" answer from any of the three remote steps skips ahead
 * to local cleanup. A full success writes the returned account and team data into storage, then
 * unshares vaults for the chosen plan.
 */
package promo

import app.calnotor.CryptoErrorReporter
import app.calnotor.PersonalVaultKeysLoader
import app.connections.VaultRepository
import app.crypto2.AnnotationCryptors
import app.crypto2.CryptoRuntimeException
import app.di.ServiceLocator
import app.logging.Logger2
import app.pendinginvites.DeactivateTeamRepository
import app.pendinginvites.ShareDeactivator
import app.sessionlogs.VaultSessionLogsDeleter
import app.sync5.hasAvatarDirectory
import app.state.TeamPendingActionStore
import app.sync.vault.UnshareVaultsDataLocallyUseCase
import app.vault.sharing.PersonalVaultKeyData
import app.vaultfilters.isExternalVault
import app.vaultfilters.isSharedVault
import app.vaultfilters.isTeamVault
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector
import com.server.auditor.ssh.client.synchronization.FailedToEncryptException
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeactivateTeamRequestBody
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeactivateTeamTerminalObjects
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.hasFatalErrors
import com.server.auditor.ssh.client.ui.chooseplan.domain.BulkDataFetcher
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds only injected collaborators in read-only properties and has no mutable state of its own,
 * so separate calls share nothing except the storage, caches and repositories they write to.
 */
class DeactivateTeamUseCase(
    private val termiusStorage: AppStorage,
    private val avoAnalytics: AnalyticsTracker,
    private val fetchRemoteEncryptionKeysUseCase: PersonalVaultKeysLoader,
    private val fetchSharedDataRepository: ShareDeactivator,
    private val deactivateTeamTrialRepository: DeactivateTeamRepository,
    private val createRemoteCryptorUseCase: CreateRemoteCryptorUseCase,
    private val createRemoteAnnotationCryptorUseCase: CreateRemoteAnnotationCryptorUseCase,
    private val createTeamAnnotationCryptorsUseCase: CreateTeamAnnotationCryptorsUseCase,
    private val reEncryptDataForDeactivationUseCase: BulkDataFetcher,
    private val teamPendingActionInteractor: TeamPendingActionStore,
    private val unshareVaultsDataLocallyUseCase: UnshareVaultsDataLocallyUseCase,
    private val deleteLastConnectionsFromVaultUseCase: VaultSessionLogsDeleter,
    private val vaultsRepository: VaultRepository,
    private val userAvatarDownloadAttemptTimestampRepository: UserAvatarDownloadAttemptTimestampRepository,
) {
    /**
     * Success comes only from a successful final request. AlreadyDeactivated can come from the key
     * fetch, the share step or the final request. NetworkError comes only from the final request.
     * Failed comes from key-fetch failures or a Failed answer to the final request. Error covers
     * share-step, cryptor, re-encryption and the remaining final-request failures.
     */
    sealed class DeactivationResult {
        data object Success : DeactivationResult()
        data object AlreadyDeactivated : DeactivationResult()
        data object Failed : DeactivationResult()
        data object NetworkError : DeactivationResult()
        data object Error : DeactivationResult()
    }

    companion object {}

    /**
     * The start event is tracked before any remote call, so every attempt is counted even when the
     * key fetch fails at once.
     */
    suspend fun startDeactivation(
        downgradePlanType: DowngradeToPlanType,
    ): DeactivationResult {
        avoAnalytics.trackDeactivationStarted(downgradePlanType)
        return validateVaultKeys(downgradePlanType)
    }

    private suspend fun validateVaultKeys(
        downgradePlanType: DowngradeToPlanType,
    ): DeactivationResult {
        // Every outcome except Success and NotPermitted ends the flow with Failed after logging
        // its own message to analytics. A network error at this step therefore gives Failed, not
        // NetworkError. NotPermitted is treated the same as an already deactivated team.
        return when (val result = fetchRemoteEncryptionKeysUseCase.loadPersonalVaultKeys()) {

            is PersonalVaultKeysLoader.FetchResult.Success -> {
                handleDowngrade(
                    downgradePlanType,
                    result.personalVaultKeyData,
                    result.teamVaultsKeys
                )
            }

            PersonalVaultKeysLoader.FetchResult.AuthenticatedRestApiClientCreationFailed -> {
                avoAnalytics.trackFetchEncryptionKeysFailed(
                    logMessage = "Authenticated Rest API client creation failed",
                    downgradeToPlanType = downgradePlanType,
                )
                DeactivationResult.Failed
            }
            PersonalVaultKeysLoader.FetchResult.KeysValidationFailed -> {
                avoAnalytics.trackFetchEncryptionKeysFailed(
                    logMessage = "Vaults keys validation result is null",
                    downgradeToPlanType = downgradePlanType,
                )
                DeactivationResult.Failed
            }
            PersonalVaultKeysLoader.FetchResult.NetworkError -> {
                avoAnalytics.trackFetchEncryptionKeysFailed(
                    logMessage = "Network error occurred",
                    downgradeToPlanType = downgradePlanType,
                )
                DeactivationResult.Failed
            }
            PersonalVaultKeysLoader.FetchResult.NotPermitted -> {
                avoAnalytics.trackTeamDeactivated(
                    downgradeToTeam = downgradePlanType,
                )
                // Local cleanup runs before AlreadyDeactivated is returned, so the device drops
                // team and shared vault data even though no deactivation request was sent.
                finishDeactivation(downgradePlanType)
                DeactivationResult.AlreadyDeactivated
            }
            PersonalVaultKeysLoader.FetchResult.PersonalVaultKeyDataNull -> {
                avoAnalytics.trackFetchEncryptionKeysFailed(
                    logMessage = "Personal vault key data is null",
                    downgradeToPlanType = downgradePlanType,
                )
                DeactivationResult.Failed
            }
            PersonalVaultKeysLoader.FetchResult.RequireRelogin -> {
                avoAnalytics.trackFetchEncryptionKeysFailed(
                    logMessage = "Require relogin",
                    downgradeToPlanType = downgradePlanType,
                )
                DeactivationResult.Failed
            }
            PersonalVaultKeysLoader.FetchResult.UnexpectedError -> {
                avoAnalytics.trackFetchEncryptionKeysFailed(
                    logMessage = "Unknown error occurred",
                    downgradeToPlanType = downgradePlanType,
                )
                DeactivationResult.Failed
            }
        }
    }

    private suspend fun handleDowngrade(
        downgradePlanType: DowngradeToPlanType,
        personalVaultKeyData: PersonalVaultKeyData,
        teamVaultsKeys: List<Any>,
    ): DeactivationResult {
        // All four failure variants collapse to Error and differ only in the analytics message.
        // Only the exception variant is also passed to the logger.
        return when (val result = fetchSharedDataRepository.deactivate()) {
            is ShareDeactivator.DeactivateResult.Error -> {
                // An exception without a message is tracked with an empty string rather than null.
                avoAnalytics.trackFetchSharedDataFailed(result.exception.message ?: "", downgradePlanType)
                Logger2.instance.logException(result.exception)
                DeactivationResult.Error
            }

            is ShareDeactivator.DeactivateResult.Failed -> {
                avoAnalytics.trackFetchSharedDataFailed(result.message, downgradePlanType)
                DeactivationResult.Error
            }

            ShareDeactivator.DeactivateResult.NetworkError -> {
                avoAnalytics.trackFetchSharedDataFailed("Network error occurred", downgradePlanType)
                DeactivationResult.Error
            }

            ShareDeactivator.DeactivateResult.UnknownError -> {
                avoAnalytics.trackFetchSharedDataFailed("Unknown error occurred", downgradePlanType)
                DeactivationResult.Error
            }
            ShareDeactivator.DeactivateResult.AlreadyDeactivated -> {
                avoAnalytics.trackTeamDeactivated(downgradeToTeam = downgradePlanType)
                finishDeactivation(downgradePlanType)
                DeactivationResult.AlreadyDeactivated
            }

            is ShareDeactivator.DeactivateResult.Success -> {
                // The bulk data from this step and the keys from the key fetch both flow into
                // re-encryption; nothing is sent to the server before it completes.
                reEncryptData(
                    downgradePlanType,
                    result.bulkData,
                    personalVaultKeyData,
                    teamVaultsKeys,
                )
            }
        }
    }

    private suspend fun reEncryptData(
        downgradePlanType: DowngradeToPlanType,
        bulkDataForReEncryption: BulkModelFullData,
        personalVaultKeyData: PersonalVaultKeyData,
        teamPersonalKeys: List<Any>,
    ): DeactivationResult {
        // The value from hasPersonalKey serves two roles: it builds the personal cryptor and is
        // later passed as masterKey to the data load.
        val personalKey = termiusStorage.hasPersonalKey()
        val teamKey = termiusStorage.hasTeamKey()
        // A single collector is attached to both the personal and the team cryptor, so decrypt and
        // encrypt errors from either one are judged together after the load.
        val errorCollector = CryptoErrorCollector()

        // Only IllegalStateException is caught while the cryptors are built; any other exception
        // thrown here leaves this use case uncaught.
        val remoteCryptor = try {
            val personalCryptor = createRemoteCryptorUseCase.execute(
                personalKey,
                personalVaultKeyData
            )

            createRemoteAnnotationCryptorUseCase.execute(personalCryptor, personalKey).also {
                it.setErrorCollector(errorCollector)
            }
        } catch (cryptorError: IllegalStateException) {
            avoAnalytics.trackCreateCryptorsFailed(
                "Cannot create remote cryptor: ${cryptorError.message.orEmpty()}",
                downgradePlanType,
            )
            return DeactivationResult.Error
        }

        val teamCryptor = try {
            // The team key and the team vault key list from the key fetch are handed over
            // together, with skipNotOwned set to true.
            createTeamAnnotationCryptorsUseCase.execute(
                teamMasterKey = teamKey,
                teamVaultKeysList = teamPersonalKeys,
                skipNotOwned = true
            ).also {
                it.setErrorCollector(errorCollector)
            }
        } catch (cryptorError: IllegalStateException) {
            avoAnalytics.trackCreateCryptorsFailed(
                "Cannot create team cryptors: ${cryptorError.message.orEmpty()}",
                downgradePlanType
            )
            return DeactivationResult.Error
        }

        // The load result is cast to DeactivateTeamTerminalObjects. If another type comes back,
        // the ClassCastException reaches the generic catch below: it is logged and mapped to
        // Error, but it is not sent to analytics.
        return try {
            // The cryptors are closed before the collected errors are checked
            val reEncryptedDataForDeactivation =
                AnnotationCryptors(remoteCryptor, teamCryptor).use { cryptors ->
                    reEncryptDataForDeactivationUseCase.load(
                        bulkData = bulkDataForReEncryption,
                        masterKey = personalKey,
                        cryptors = cryptors,
                    ) as DeactivateTeamTerminalObjects
                }

            // Errors are reported against the set of team cryptor key ids turned into strings, so
            // the report can tell them apart by vault key.
            CryptoErrorReporter(errorCollector, Logger2.DEFAULT, ServiceLocator.jsonRelaxed)
                .reportErrors(teamCryptor.cryptors.keys.map { it.toString() }.toSet())

            // Even one encrypt error counts as fatal. Decrypt errors count only when
            // hasFatalErrors says so. For example, no decrypt errors and one encrypt error gives
            // Error, and no deactivation request is sent.
            val hasFatalErrors = hasFatalErrors(
                errorCollector.remoteDecryptErrors
            ) || errorCollector.remoteEncryptErrors.isNotEmpty()

            if (!hasFatalErrors) {
                deactivateTeam(
                    downgradePlanType = downgradePlanType,
                    reEncryptedData = reEncryptedDataForDeactivation,
                )
            } else {
                avoAnalytics.trackReEncryptFailed(
                    logMessage = "Cannot re-encrypt data: %s",
                    downgradeToPlanType = downgradePlanType,
                )
                DeactivationResult.Error
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic Exception catch below does not turn a
            // cancelled coroutine into an Error result.
            throw e
        } catch (e: Exception) {
            // Only the listed exception types are sent to analytics, but every other exception is logged
            // and still maps to Error, so an unexpected failure never escapes this use case.
            if (e.isExpectedException()) {
                avoAnalytics.trackReEncryptFailed(
                    "Cannot re-encrypt data: ${e.message.orEmpty()}",
                    downgradePlanType
                )
            }
            Logger2.instance.logException(e)
            DeactivationResult.Error
        }
    }

    /**
     * Five exception types count as expected and are sent to analytics. Any other type, such as a
     * ClassCastException, is only logged.
     */
    private fun Exception.isExpectedException() =
        this is IllegalStateException ||
            this is IllegalAccessException ||
            this is IllegalArgumentException ||
            this is CryptoRuntimeException ||
            this is FailedToEncryptException

    private suspend fun deactivateTeam(
        downgradePlanType: DowngradeToPlanType,
        reEncryptedData: DeactivateTeamTerminalObjects,
    ): DeactivationResult {
        // The re-encrypted objects are wrapped in a request body and sent in a single call.
        return when (
            val result = deactivateTeamTrialRepository.deactivateTeam(
                DeactivateTeamRequestBody(reEncryptedData)
            )
        ) {
            is DeactivateTeamRepository.DeactivateTeamResult.Failed -> {
                avoAnalytics.trackDeactivateTeamFailed(result.errorMessage, downgradePlanType)
                DeactivationResult.Failed
            }

            DeactivateTeamRepository.DeactivateTeamResult.NetworkError -> {
                avoAnalytics.trackDeactivateTeamFailed("Network error occurred", downgradePlanType)
                // This is the only place the use case returns NetworkError.
                DeactivationResult.NetworkError
            }

            DeactivateTeamRepository.DeactivateTeamResult.UnknownError -> {
                avoAnalytics.trackDeactivateTeamFailed("Unknown error occurred", downgradePlanType)
                DeactivationResult.Error
            }

            DeactivateTeamRepository.DeactivateTeamResult.AlreadyDeactivated -> {
                avoAnalytics.trackTeamDeactivated(downgradeToTeam = downgradePlanType)
                finishDeactivation(downgradePlanType)
                DeactivationResult.AlreadyDeactivated
            }

            is DeactivateTeamRepository.DeactivateTeamResult.Success -> {
                // On success, local caches are cleared first. The returned account is saved next,
                // and vaults are unshared after that. Vault selection depends only on the passed
                // plan type, not on the saved account data.
                clearLocalState()
                saveAccountData(result.bulkAccount)
                unshareVaults(downgradePlanType)
                avoAnalytics.trackTeamDeactivated(downgradeToTeam = downgradePlanType)
                DeactivationResult.Success
            }

            is DeactivateTeamRepository.DeactivateTeamResult.Error -> {
                avoAnalytics.trackDeactivateTeamFailed(result.exception.message ?: "", downgradePlanType)
                Logger2.instance.logException(result.exception)
                DeactivationResult.Error
            }
        }
    }

    /**
     * Used by the three AlreadyDeactivated paths. Here vaults are unshared before caches are
     * cleared, the reverse of the success path.
     */
    private suspend fun finishDeactivation(downgradePlanType: DowngradeToPlanType) {
        unshareVaults(downgradePlanType)
        clearLocalState()
    }

    /**
     * Worked case: when downgrading to the team plan, a team vault is kept while shared and
     * external vaults are unshared. A vault that is none of the three kinds is never selected for
     * either plan.
     */
    private suspend fun unshareVaults(downgradePlanType: DowngradeToPlanType) {
        // Team vaults stay shared only when downgrading to the team plan
        val vaultKeyIds = vaultsRepository.getVaults()
            .filter { vault ->
                when (downgradePlanType) {
                    DowngradeToPlanType.DowngradeToIndividual -> {
                        vault.isTeamVault() || vault.isSharedVault() || vault.isExternalVault()
                    }

                    DowngradeToPlanType.DowngradeToTeam -> {
                        vault.isSharedVault() || vault.isExternalVault()
                    }
                }
            }
            .map { vault -> vault.toVaultKeyId() }

        // Session logs are deleted for every selected vault before its data is unshared locally.
        // An empty selection makes both calls no-ops over an empty list.
        deleteLastConnections(vaultKeyIds)
        unshareVaultsDataLocallyUseCase.execute(vaultKeyIds)
    }


    /**
     * All preference writes go into one editor and are committed together by the final apply(). If
     * bulkAccount.account is null, the editor is applied with no changes, and the team data is
     * ignored too because the team block sits inside the account block.
     */
    private fun saveAccountData(bulkAccount: BulkAccountResponse) {
        termiusStorage.getPreferences()
            .edit()
            .apply {
                // Plan type, team fields and pro mode go through the storage object's own setters,
                // not through this editor, so they are not part of the batched apply().
                bulkAccount.account?.let { account ->
                    termiusStorage.setPlanType(account.planType)
                    putString("KEY_ACCOUNT_FULL_NAME", account.fullName)
                    putString("key_account_now", account.now)
                    putString("key_account_user_type", account.userType)
                    putBoolean("key_account_has_team", account.team)
                    // Both period bounds are written together or removed together, so a null
                    // period never leaves an old range behind.
                    if (account.currentPeriod != null) {
                        putString(
                            "key_user_account_period_from",
                            account.currentPeriod.from
                        )
                        putString(
                            "key_user_account_period_until",
                            account.currentPeriod.until
                        )
                    } else {
                        remove("key_user_account_period_from")
                        remove("key_user_account_period_until")
                    }
                    // The let block ends with remove(), which returns the editor, so the elvis
                    // branch runs only when authorizedFeatures is null. If the trial-extend flag
                    // itself is null, its stored value is left as it was.
                    account.authorizedFeatures?.let { authorizedFeatures ->
                        authorizedFeatures.isEligibleForTrialExtend?.let { isEligibleForTrialExtend ->
                            putBoolean(
                                "is_eligible_for_trial_extend",
                                isEligibleForTrialExtend
                            )
                        }

                        remove("authorized_feature_show_presence_effect")
                    } ?: remove("is_eligible_for_trial_extend")
                    // This flag is removed whenever an account is present, whatever the account
                    // says.
                    remove("authorized_feature_show_create_team_promo")
                    // The expired screen type is written when present and removed when null, so it
                    // always matches the latest account.
                    account.expiredScreenType?.let { expiredScreenType ->
                        putString("expired_screen_type", expiredScreenType)
                    } ?: remove("expired_screen_type")

                    // Team text fields are stored as UTF-8 bytes. The nullable ones pass null
                    // through the safe call instead of failing.
                    bulkAccount.team?.let { team ->
                        termiusStorage
                            .setTeamName(team.name.toByteArray(Charsets.UTF_8))
                            .setCertificate(team.owner.toByteArray(Charsets.UTF_8))
                            .setIv(team.ownerFullName?.toByteArray(Charsets.UTF_8))
                            .setSalt(team.ownerLatestActivity?.toByteArray(Charsets.UTF_8))

                        putBoolean("key_is_team_owner", team.isOwner)
                        putInt("team_slots_count", team.slotsCount)
                        putString(
                            "team_data_encryption_schema",
                            team.encryptionSchema
                        )
                        putBoolean(
                            "key_is_team_require_two_factor_auth",
                            team.twoFactorAuth
                        )
                        putInt("team_id", team.id)
                        putInt("team_owner_id", team.ownerId)
                        // The pending action and the analytics team id are updated from the same
                        // team object, keeping storage and analytics in step.
                        teamPendingActionInteractor.setPendingAction(team.pendingAction)
                        avoAnalytics.setTeamId(team.id)
                    } ?: run {
                        // With no team in the response, every team field is cleared. This includes
                        // the private and public keys, which the team branch never sets.
                        termiusStorage
                            .setTeamName(null)
                            .setCertificate(null)
                            .setIv(null)
                            .setSalt(null)
                            .setPrivateKey(null)
                            .setPublicKey(null)
                        remove("key_is_team_owner")
                        remove("team_slots_count")
                        remove("team_data_encryption_schema")
                        remove("has_edit_shared_entities_permission")
                        remove("key_is_team_require_two_factor_auth")
                        remove("team_id")
                        remove("team_owner_id")
                        teamPendingActionInteractor.setPendingAction(null)
                        avoAnalytics.clearTeamId()
                    }

                    // Pro mode is written last, for accounts with and without a team.
                    termiusStorage.setProMode(account.proMode)
                }
            }
            .apply()
    }

    /**
     * Resets the hosts interactor and clears the avatar download timestamps and the team members
     * cache through the service locator, so later reads start from empty team-related data.
     */
    private suspend fun clearLocalState() {
        ServiceLocator.instance.getHostsInteractor().reset()
        userAvatarDownloadAttemptTimestampRepository.clear()
        ServiceLocator.instance.getDataCache().hasAvatarDirectory(TermiusApplication.getTermiusAppContext())
        ServiceLocator.instance.getTeamMembersCache().clear()
    }

    /**
     * Logs are deleted for one vault key at a time, each call finishing before the next begins. An
     * empty list performs no deletions.
     */
    private suspend fun deleteLastConnections(vaultKeyIds: List<VaultKeyId>) {
        vaultKeyIds.forEach { vaultKeyId ->
            deleteLastConnectionsFromVaultUseCase.deleteVaultSessionLogs(
                context = TermiusApplication.getTermiusAppContext(),
                id = vaultKeyId
            )
        }
    }
}
