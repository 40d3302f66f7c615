package com.server.auditor.ssh.client.debug

import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.connections.HostInteractionRepository
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.hosts.model.VaultKeyDbModel
import app.pendinginvites.TeamMembersFetcher
import app.sessionlogs.SessionLogRevisionStore
import app.sessionlogs.SessionLogUploadChunksRepository
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.VaultSessionLogsDeleter
import app.vaults.VaultKeyFilters
import promo.TrialPromoPrefs
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/*
 * The debug panel's presenter calls the program's classes under other names than they declare;
 * these give it each member under the name it calls, over the member that does the work.
 */

private val themes = TermiusStorage.THEMES

/** The appearance the panel's radio buttons show: 0 light, 1 dark, 2 system (the settings' theme). */
internal fun TermiusStorage.getMessageRes(): Int =
    themes.indexOf(insensitiveKeyValueRepository.getString("theme", "Light")).coerceAtLeast(0)

/** The panel's appearance buttons store the settings' theme. */
internal fun TermiusStorage.setSyncMode(index: Int) {
    setTheme(themes[index])
}

/** Whether this device signed in through enterprise single sign-on. */
internal fun TermiusStorage.isRetryAvailable(): Boolean =
    insensitiveKeyValueRepository.getBoolean("key_enterprise_sso_sign_in", false)

/** Whether a sync with the cloud runs. */
internal val TermiusStorage.isSyncingLiveData: LiveData<Boolean>
    get() = AppStorage.getInstance().syncInProgress

/** Fetches the team's members from the cloud again. */
internal suspend fun SyncServiceHelper.requestTeamMembersList(force: Boolean) {
    TeamMembersFetcher(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher).fetchTeamMembers()
}

/** Syncs the vault with the cloud. */
internal fun SyncServiceHelper.loadSyncStatus() {
    startFullSync()
}

internal suspend fun SessionLogsStorageRepository.clear() {
    clearSessionLogs(TermiusApplication.getTermiusAppContext())
}

internal suspend fun LastConnectionRepository.clear() = clearAll()

internal suspend fun SessionLogRepository.clear() = clearAll()

internal suspend fun HostInteractionRepository.clear() {
    clearInteractions()
}

/** The history sync starts again from the given revision (from the first one by default). */
internal fun SessionLogRevisionStore.clear(revision: String? = null) {
    setRevision(revision)
}

internal suspend fun VaultSessionLogsDeleter.delete(context: android.content.Context, id: VaultKeyId) =
    deleteVaultSessionLogs(context, id)

internal fun VaultKeyFilters.isShared(vault: VaultKeyDbModel): Boolean =
    vaultfilter.VaultKeyFilters.isSharedVault(vault)

/** Encrypts and decrypts with a new cryptor each round, disposing each. */
internal suspend fun ServiceContainer.runCryptoStressTest() = CryptoStressTest()()

/** Encrypts and decrypts with one cryptor. */
internal suspend fun ServiceContainer.runCryptoInitCheck() = CryptoInitCheck()()

/** The "set incorrect remote folder" button: the presenter's action that no other button calls. */
internal fun DebugPanelPresenter.resetSyncState() = showDebugInfo()

/** The "create initial data for sharing" button: the presenter's other action that no button calls. */
internal fun DebugPanelPresenter.refreshPasswordsList() = setSyncModeZeroAgain()

// The personal keys and the legacy session keys the cryptor tests encrypt with.

internal fun TermiusStorage.publicKey(): ByteArray? = getPublicKey()

internal fun TermiusStorage.privateKey(): ByteArray? = getPrivateKey()

internal fun TermiusStorage.encryptionKey(): ByteArray? = getSecretKey()

internal fun TermiusStorage.getEncryptionKeySyncSafely(): javax.crypto.SecretKey? = getEncryptionKey()

internal fun TermiusStorage.getHMacKeySyncSafely(): javax.crypto.SecretKey? = getHmacKey()

internal fun TermiusStorage.encodedSalt(): String? = getApiKey()?.salt

internal fun TermiusStorage.encodedIv(): String? = getApiKey()?.hmacSalt

/** Encrypts with the personal key (the version 4 encryption). */
internal fun app.crypto2.Aes256Cryptor.encrypt4(plainText: String): String? = encryptString(plainText)

// The panel's actions (ReloadAllDataAction, StartSyncFlow, the switches' actions) name the
// presenter's members and the stores' members thus.

internal val DebugPanelPresenter.preferenceStorage: SessionLogRevisionStore
    get() = keyValueStorage

internal val DebugPanelPresenter.syncInteractorState: SessionLogUploadChunksRepository
    get() = syncInteractor

internal fun DebugPanelPresenter.Companion.setFlag(flag: Boolean) = setDebugEnabled(flag)

/** Deletes the session log files; true when they are gone. */
internal suspend fun SessionLogsStorageRepository.hasSessionLog(context: android.content.Context): Boolean =
    clearSessionLogs(context)

/** The trial promo's "shown" flag, as the panel's switch turns it. */
internal val TrialPromoPrefs.isEnabled: Boolean
    get() = isShown

internal fun TrialPromoPrefs.enable() = markShown()

internal fun TrialPromoPrefs.disable() = clearShown()

/** Whether this device signed in through enterprise single sign-on (the panel's switch sets it). */
internal var TermiusStorage.debugFlag: Boolean
    get() = isRetryAvailable()
    set(value) = setEnterpriseSsoSignIn(value)

/**
 * Reads the vault again from the cloud: the synced rows go (identities and keys too, unless they are
 * kept), and with the last sync time removed the next full sync gets all that the server holds.
 */
internal fun SyncServiceHelper.reloadAllData(withIdentities: Boolean) {
    val container = ServiceContainer.getInstance()
    val adapters = mutableListOf(
        container.groupDBAdapter, container.hostDBAdapter, container.sshConfigDBAdapter,
        container.telnetConfigDBAdapter, container.sshConfigIdentityDBAdapter,
        container.sharedSshConfigIdentityDBAdapter, container.telnetConfigIdentityDBAdapter,
        container.sharedTelnetConfigIdentityDBAdapter, container.proxyDBAdapter
    )
    if (withIdentities) {
        adapters += listOf(container.identityDBAdapter, container.sshKeyDBAdapter)
    }
    adapters.forEach { it.remove(null) }
    TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
        .remove(com.server.auditor.ssh.client.synchronization.SyncIntentService.LAST_SYNC_KEY).apply()
    startFullSync()
}

/** Runs one of the panel's actions in the presenter's scope, as the presenter's own methods run. */
internal fun DebugPanelPresenter.launchAction(action: suspend () -> Unit) {
    presenterScope.launch { action() }
}
