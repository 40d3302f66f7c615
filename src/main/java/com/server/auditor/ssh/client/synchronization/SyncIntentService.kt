package com.server.auditor.ssh.client.synchronization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.calnotor.PersonalVaultKeysLoader
import app.di.ServiceLocator
import app.pendinginvites.PersonalKeyValidationResult
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor
import com.server.auditor.ssh.client.interactors.TerminalSyncApiInteractor
import com.server.auditor.ssh.client.interactors.TerminalSyncApiInteractor.TerminalSyncResult
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize

/**
 * The sync worker: runs one action that [SyncServiceHelper] started and tells its result code
 * (200 done, -1 no network, 401 the account must sign in again, 400, 487 or 490 as the server
 * answered, 0 anything else), with the extras of its result in [resultExtras].
 */
class SyncIntentService(private val context: Context) {

    internal val termiusStorage: TermiusStorage = TermiusStorage.getInstance()

    val resultExtras = Bundle()

    /** The session logs' bookmarks sync, which the history part of a full sync starts. */
    internal val sessionLogsBookmarksSyncingWorkerRepository by lazy {
        app.sessionlogs.upload.BookmarksSyncScheduler.Companion(null).getInstance(context)
    }

    /** The re-upload of the session logs not sent yet, which the history part of a full sync runs first. */
    internal val uploadNotSyncedSessionLogsUseCase by lazy {
        val lastConnections = app.connections.LastConnectionRepository.getInstance()
        val sessionLogs = app.connections.SessionLogRepository.getInstance()
        val storage = app.sessionlogs.SessionLogsStorageRepository()
        app.sessionlogs.NotSyncedSessionLogsUploader(
            app.sessionlogs.NotSyncedSessionLogCollector(
                lastConnections, sessionLogs, storage,
                app.sessionlogs.SessionLogInserter(sessionLogs, app.sessionlogs.SessionLogsUploader(termiusStorage, lastConnections, sessionLogs, storage)),
                app.sessionlogs.SessionLogChecksumCalculator(),
                com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance(),
            ),
            app.sessionlogs.upload.SessionLogUploadScheduler.create(context),
        )
    }

    /** What the device must do about its SSH ID after a sync. */
    sealed class MelsaLiaAction : Parcelable {
        @Parcelize
        data object NoNeedActions : MelsaLiaAction()

        @Parcelize
        data object CaRegeneration : MelsaLiaAction()

        @Parcelize
        data object PasskeysRegeneration : MelsaLiaAction()
    }

    fun onHandleIntent(intent: Intent): Int = runBlocking {
        when (intent.action) {
            ACTION_FULL_SYNC -> fullSync()
            ACTION_GET_BULK_WITH_LAST_SYNCED -> bulkGetWithLastSynced()
            ACTION_FULL_PROFILE_BULK_SYNC -> syncProfileAndAvatar().let { if (it == 200) fullSync() else it }
            ACTION_GET_USER_PROFILE -> syncProfileAndAvatar()
            ACTION_PUT_APP_SETTINGS -> pushAppSettings()
            ACTION_LOGOUT -> logout(intent.getBooleanExtra(EXTRA_FORCE_LOGOUT, false), intent.getBooleanExtra("keep_biometric_keys", false))
            ACTION_ACTIVATE_DEVICE -> activateDevice(intent.getBooleanExtra(EXTRA_DEVICE_ACTIVE, true))
            ACTION_REQUEST_EMAIL_CONFIRMATION -> requestEmailConfirmation()
            else -> 0
        }
    }

    /**
     * A vault that was never synced first gets everything the server holds; then the local
     * changes are sent, and the answer brings what changed elsewhere since the last sync. The
     * vault is encrypted with the account's personal keys (an account without them must sign in
     * again), a team vault's records with that vault's key.
     */
    private suspend fun fullSync(): Int = withSyncKeys { interactor, personalVaultKeyData, keyValidationResult ->
        val preferences = termiusStorage.getInsensitiveKeyValueRepository()
        if (preferences.getString(LAST_SYNC_KEY, null) == null) {
            val result = sendBulkGet(interactor, personalVaultKeyData, keyValidationResult)
            if (result !is TerminalSyncResult.Success) return@withSyncKeys resultCode(result)
        }
        val lastSync = preferences.getString(LAST_SYNC_KEY, null)
        val result = restSendBulkPut(interactor, lastSync, personalVaultKeyData, keyValidationResult)
        // The history follows a synced vault: its new connections, the session logs not sent yet, then their bookmarks.
        if (result is TerminalSyncResult.Success) {
            performHistorySyncProcessPostConnections(personalVaultKeyData)
            performHistorySyncProcessUploadLogs()
            performHistorySyncProcessBookmarksSync()
            resultExtras.putParcelable("HISTORY_SYNC_RESULT_CODE", HistorySyncProcessInteractor.HistorySyncProcessResultCode.Success)
        }
        resultCode(result)
    }

    /**
     * Merges what changed on the server since the last sync (everything when the vault was never
     * synced); the local changes are not sent.
     */
    private suspend fun bulkGetWithLastSynced(): Int = withSyncKeys { interactor, personalVaultKeyData, keyValidationResult ->
        val lastSynced = termiusStorage.getInsensitiveKeyValueRepository().getString(LAST_SYNC_KEY, null)
        resultCode(restSendBulkGetWithLastSynced(interactor, lastSynced, personalVaultKeyData, keyValidationResult))
    }

    /**
     * Runs [sync] with the account's keys; an account without an API key or personal keys must sign
     * in again (401).
     */
    private suspend fun withSyncKeys(
        sync: suspend (TerminalSyncApiInteractor, PersonalVaultKeyData, PersonalKeyValidationResult) -> Int,
    ): Int {
        if (termiusStorage.getApiKey() == null) return 401
        val personalVaultKeyData = PersonalVaultKeyData(
            termiusStorage.getPublicKey() ?: return 401,
            termiusStorage.getPrivateKey() ?: return 401,
            termiusStorage.getSecretKey() ?: return 401,
        )
        val interactor: TerminalSyncApiInteractor = ServiceLocator.terminalSyncApiInteractor
        // In a team the team vaults' keys are fetched and checked too: the shared records go up
        // encrypted with their vault's key, as the session logs' upload does it.
        val keyValidationResult = if (termiusStorage.isTeamMode) {
            when (val keys = ServiceLocator.getPersonalVaultKeysLoader().loadPersonalVaultKeys()) {
                is PersonalVaultKeysLoader.FetchResult.Success ->
                    PersonalKeyValidationResult.PersonalKeyValidAndVaultKeysValid(personalVaultKeyData, keys.teamVaultsKeys)
                PersonalVaultKeysLoader.FetchResult.NetworkError -> return -1
                PersonalVaultKeysLoader.FetchResult.RequireRelogin -> return 401
                else -> return 0
            }
        } else {
            PersonalKeyValidationResult.PersonalUser(personalVaultKeyData)
        }
        return sync(interactor, personalVaultKeyData, keyValidationResult)
    }

    /**
     * The account's profile; once it is stored, the user's avatar is fetched into the avatars' cache
     * (the account screen reads it there) unless the cache has it already.
     */
    private suspend fun syncProfileAndAvatar(): Int {
        val code = syncUserProfile()
        val userId = termiusStorage.getUserId()
        if (code == 200 && userId != null && userId > 0) {
            val avatars = com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase(
                ServiceLocator.dataCache,
                app.profile.AvatarRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
                com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository(
                    ServiceLocator.jsonDefault, termiusStorage.insensitiveKeyValueRepository,
                ),
            )
            refreshUserAvatar(avatars, userId.toLong())
        }
        return code
    }

    /** Sends this device's state (active or not) through the first commit's DeviceActivation: the answer's status code, -1 when not signed in. */
    private fun activateDevice(active: Boolean): Int =
        app.account.DeviceActivation(
            app.devicesync.MobileDeviceProvider(active),
            app.sync2.DeviceActivator(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
        ).activateDevice()

    /** Asks the cloud to mail the account's email confirmation link again: the answer's status code, -1 when not signed in. */
    private fun requestEmailConfirmation(): Int =
        app.account.EmailConfirmation(
            app.sync2.EmailConfirmationRequester(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
        ).checkEmailConfirmation()

    /**
     * Ends the session on the server, then the account's local data goes (keys, vault, settings) on
     * the main thread, as the logout result's router does it, before the result is told.
     */
    private suspend fun logout(force: Boolean, keepBiometricKeys: Boolean): Int {
        val result = ServiceLocator.logoutRepository.logout()
        if (result != app.sync.LogoutRepository.LogoutResult.Success && !force) return 0
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            app.changepassword.LogoutHelper.logoutUserIfSignedIn(context, keepBiometricKeys)
        }
        return 204
    }

    private fun resultCode(result: TerminalSyncResult): Int = when (result) {
        is TerminalSyncResult.Success -> 200
        is TerminalSyncResult.BadRequest -> result.code
        is TerminalSyncResult.MinimalVersion -> {
            resultExtras.putString("bundle_outdated_message", result.error.error?.firstOrNull())
            result.code
        }
        is TerminalSyncResult.RequireTwoFactorAuth -> {
            resultExtras.putString("bundle_require_two_factor_auth_for_team_members_message", result.message)
            result.code
        }
        TerminalSyncResult.NetworkError -> -1
        else -> 0
    }

    companion object {
        const val ACTION_FULL_SYNC = "action_full_sync"
        const val ACTION_GET_BULK_WITH_LAST_SYNCED = "action_get_bulk_with_last_synced"
        const val ACTION_FULL_PROFILE_BULK_SYNC = "action_full_profile_bulk_sync"
        const val ACTION_GET_USER_PROFILE = "action_get_user_profile"
        const val ACTION_PUT_APP_SETTINGS = "action_put_app_settings"
        const val ACTION_LOGOUT = "action_logout"
        const val ACTION_ACTIVATE_DEVICE = "action_activate_device"
        const val ACTION_REQUEST_EMAIL_CONFIRMATION = "action_request_email_confirmation"
        const val ACTION_CHANGE_PASSWORD = "action_change_password"
        const val ACTION_CHANGE_PASSWORD_V41 = "action_change_password_v4.1"
        const val ACTION_REGENERATE_CRYPTO_SPECS = "action_regenerate_crypto_specs"
        const val EXTRA_DEVICE_ACTIVE = "extra_device_active"
        const val EXTRA_FORCE_LOGOUT = "FORCE_LOGOUT"
        const val EXTRA_LOGOUT_REQUEST_CODE = "LOGOUT_REQUEST_CODE_FIELD_NAME"

        /** Where BulkResponseHandler keeps the server's time of the last sync. */
        const val LAST_SYNC_KEY = "Last Synced Time for bulk"
    }
}
