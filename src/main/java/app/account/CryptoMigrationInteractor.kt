/*
 * Checks an account's setup before an encryption migration and reports the outcome through
 * MigrationCallback. start skips everything if the account is already migrated. Otherwise the
 * chain runs verifyPersonalKey, then watchSyncService, then migrate, then checkAndShowDevices, and
 * for team owners showDevicesToUpdate, with each step calling the next only on success. Every
 * failure ends the chain with one of the three checking-setup callbacks, and most non-network
 * failures also log an exception.
 */
package app.account

import app.crypto.PersonalEncryptionKeySetStoreRepository
import app.errors.AlreadyMigratedException
import app.errors.CheckingDevicesException
import app.errors.CheckingMembersException
import app.errors.FullSyncException
import app.errors.HistorySyncException
import app.logging.Logger2
import app.profile.TeamOwnerChecker
import app.sync.EncryptedKeySetRepository
import app.sync.FullSyncRequester
import app.sync2.StaleSyncRepository
import app.utils.exhaustive
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor
import com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaVersionRepository
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceObject

class CryptoMigrationInteractor(
    private val callback: MigrationCallback,
    private val checkingSetupRepo: StaleSyncRepository,
    private val isTeamOwnerRepo: TeamOwnerChecker,
    private val encryptionSchemaVersionRepository: EncryptionSchemaVersionRepository,
    private val syncServiceWatchRepository: FullSyncRequester,
    private val fetchKeySetApiRepository: EncryptedKeySetRepository,
    private val personalEncryptionKeySetStoreRepository: PersonalEncryptionKeySetStoreRepository
) {
    /**
     * Public entry point; this first version check logs AlreadyMigratedException before reporting,
     * while the check in migrate only reports.
     */
    suspend fun start() {
        if (isAlreadyMigrated()) {
            Logger2.log(AlreadyMigratedException())
            callback.onAlreadyMigrated()
            return
        }

        verifyPersonalKey()
    }

    /**
     * Checks the version again after the full sync and just before devices are fetched; a match
     * stops the chain without logging.
     */
    private suspend fun migrate() {
        if (isAlreadyMigrated()) {
            callback.onAlreadyMigrated()
            return
        }

        val isTeamOwner = isTeamOwnerRepo.isTeamOwner()
        checkAndShowDevices(isTeamOwner)
    }

    private fun isAlreadyMigrated(): Boolean {
        // The account counts as migrated only when the stored schema version string equals "v5"
        // exactly; any other value counts as not migrated.
        return encryptionSchemaVersionRepository.getVersion() == "v5"
    }


    /**
     * Reached only for team owners; the devices from the earlier fetch are shown together with the
     * stale members, so both fetches must succeed for the list to appear.
     */
    private suspend fun showDevicesToUpdate(devices: List<StaleDeviceObject>) {
        val result = checkingSetupRepo.fetchMembers()
        if (result is StaleSyncRepository.SyncResult.MembersList) {
            callback.onShowDevicesAndMembersToUpdate(devices, result.staleMemberItemWithMeta.objects)
        } else if (result is StaleSyncRepository.SyncResult.Error) {
            Logger2.log(result.exception)
            callback.onCheckingSetupError()
        } else if (result is StaleSyncRepository.SyncResult.NetworkError) {
            callback.onCheckingSetupNetworkError()
        } else if (result is StaleSyncRepository.SyncResult.Failed) {
            Logger2.log(CheckingMembersException())
            callback.onCheckingSetupException()
        }
    }

    /**
     * Team owners also need the stale member list, so they go through showDevicesToUpdate; other
     * users see only the devices.
     */
    private suspend fun checkAndShowDevices(isTeamOwner: Boolean) {
        val result = checkingSetupRepo.fetchDevices()
        if (result is StaleSyncRepository.SyncResult.DevicesList) {
            if (isTeamOwner) {
                showDevicesToUpdate(result.staleDeviceItemWithMeta.objects)
            } else {
                callback.onShowDevicesToUpdate(result.staleDeviceItemWithMeta.objects)
            }
        } else if (result is StaleSyncRepository.SyncResult.Error) {
            Logger2.log(result.exception)
            callback.onCheckingSetupError()
        } else if (result is StaleSyncRepository.SyncResult.NetworkError) {
            callback.onCheckingSetupNetworkError()
        } else if (result is StaleSyncRepository.SyncResult.Failed) {
            Logger2.log(CheckingDevicesException())
            callback.onCheckingSetupException()
        }
    }

    /**
     * The encrypted personal key fetched from the server must pass local validation before the
     * full sync runs; an invalid key and a failed fetch report the same checking-setup error,
     * without logging.
     */
    private suspend fun verifyPersonalKey() {
        val fetchKeySetResult = fetchKeySetApiRepository.fetchKeySet()
        when (fetchKeySetResult) {
            is EncryptedKeySetRepository.KeySetResult.Success -> {
                val encryptedPersonalKey = fetchKeySetResult.keySet.encryptedPersonalKey
                if (personalEncryptionKeySetStoreRepository.validate(encryptedPersonalKey)) {
                    watchSyncService()
                } else {
                    callback.onCheckingSetupError()
                }
            }

            EncryptedKeySetRepository.KeySetResult.Failed -> {
                callback.onCheckingSetupError()
            }

            EncryptedKeySetRepository.KeySetResult.NetworkException -> {
                callback.onCheckingSetupNetworkError()
            }
        }.exhaustive
    }

    /**
     * A full sync counts as successful only when its history sync also succeeded; every
     * non-network failure logs FullSyncException or HistorySyncException and reports the
     * checking-setup error.
     */
    private suspend fun watchSyncService() {
        when (val result = syncServiceWatchRepository.fetchFullSync()) {
            is FullSyncRequester.FullSyncResult.Success -> {
                if (result.historyResultCode != HistorySyncProcessInteractor.HistorySyncProcessResultCode.Success) {
                    Logger2.log(HistorySyncException())
                    callback.onCheckingSetupError()
                } else {
                    migrate()
                }
            }
            is FullSyncRequester.FullSyncResult.Failed -> {
                Logger2.log(FullSyncException())
                callback.onCheckingSetupError()
            }
            is FullSyncRequester.FullSyncResult.NetworkError -> {
                callback.onCheckingSetupNetworkError()
            }
            is FullSyncRequester.FullSyncResult.FailedUnknown -> {
                Logger2.log(FullSyncException())
                callback.onCheckingSetupError()
            }
            FullSyncRequester.FullSyncResult.NotPermitted -> {
                Logger2.log(FullSyncException())
                callback.onCheckingSetupError()
            }
        }
    }

    /**
     * onCheckingSetupException is fired only for Failed results of the device and member fetches,
     * onCheckingSetupNetworkError for network failures at every step, and onCheckingSetupError for
     * all other failures.
     */
    interface MigrationCallback {

        fun onShowDevicesToUpdate(devices: List<StaleDeviceObject>)
        /**
         * members is untyped; it receives the objects list from the members fetch.
         */
        fun onShowDevicesAndMembersToUpdate(devices: List<StaleDeviceObject>, members: List<*>)
        fun onCheckingSetupError()

        fun onCheckingSetupException()

        fun onCheckingSetupNetworkError()

        fun onAlreadyMigrated()
    }
}
