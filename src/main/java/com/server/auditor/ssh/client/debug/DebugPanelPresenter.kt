/*
 * Presenter for a debug panel in which each public method launches a coroutine in presenterScope
 * and does one job: write or remove a boolean preference, clear a store on Dispatchers.IO, call a
 * sync or crypto service, or send one command to the view. onFirstViewAttach reads the same
 * preference keys back to set the initial state of the toggles. Most setters write the value first
 * and then send the matching view command, so the screen shows what was stored. getStateFlow
 * exposes a separate busy signal built from a local flag and the storage's syncing LiveData.
 */
package com.server.auditor.ssh.client.debug

import androidx.lifecycle.asFlow
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.SettingsInteractor
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.di.ServiceContainer
import app.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import promo.TrialPromoPrefs
import app.connections.HostInteractionRepository
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.connections.VaultRepository
import app.sessionlogs.SessionLogRevisionStore
import app.sessionlogs.SessionLogUploadChunksRepository
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.VaultSessionLogsDeleter
import sftp.SftpPreferences
import app.state.SyncKeysPreference
import timber.log.Timber
import app.vaults.VaultKeyFilters
import app.sync.vault.MoveVaultsUseCase
import app.sync.vault.VaultDataMover as VaultMoveUseCase
import app.vaults.move.VaultMoveService

/**
 * Holds no view state of its own beyond debugFlagState; everything else lives in the key-value
 * repository, singletons or the companion flag.
 */
class DebugPanelPresenter : MvpPresenter<DebugSnackbarView>() {

    internal val app: TermiusStorage = TermiusStorage.getInstance()
    internal val insensitiveKeyValueRepository = app.insensitiveKeyValueRepository
    /**
     * The lambda defers to isSyncEnabled, which reads the TermiusStorage singleton again each time
     * it is invoked, so it does not keep a value captured at construction.
     */
    private val settingsInteractor = SettingsInteractor(TermiusStorage.getInstance().insensitiveKeyValueRepository) { isSyncEnabled() }
    private val preferenceStore = SftpPreferences(TermiusStorage.getInstance().insensitiveKeyValueRepository)
    internal val keyValueHelper = TrialPromoPrefs(insensitiveKeyValueRepository)
    internal val syncServiceHelper = ServiceContainer.getInstance().syncServiceHelper

    /**
     * Built only on first access; that first access is inside showPasswordDialog's
     * withContext(Dispatchers.IO) block, so construction also runs on the IO dispatcher.
     */
    internal val appStorage by lazy {
        createAppStorage()
    }

    /**
     * Lazy like appStorage; it is first touched inside clearKeyCache's IO block.
     */
    internal val keyValueStorage by lazy {
        SessionLogRevisionStore(insensitiveKeyValueRepository)
    }

    /**
     * Arguments are positional: the 11 API adapters come first and then the 11 DB adapters in the
     * same entity order, so reordering one list without the other would pair the wrong adapters.
     */
    internal val syncAdapters = SyncAdapters(
        ServiceContainer.getInstance().groupApiAdapter,
        ServiceContainer.getInstance().hostsApiAdapter,
        ServiceContainer.getInstance().sshConfigApiAdapter,
        ServiceContainer.getInstance().telnetConfigApiAdapter,
        ServiceContainer.getInstance().identityApiAdapter,
        ServiceContainer.getInstance().sshKeyApiAdapter,
        ServiceContainer.getInstance().sshConfigIdentityApiAdapter,
        ServiceContainer.getInstance().sharedSshConfigIdentityApiAdapter,
        ServiceContainer.getInstance().telnetConfigIdentityApiAdapter,
        ServiceContainer.getInstance().sharedTelnetConfigIdentityApiAdapter,
        ServiceContainer.getInstance().proxyApiAdapter,
        ServiceContainer.getInstance().groupDBAdapter,
        ServiceContainer.getInstance().hostDBAdapter,
        ServiceContainer.getInstance().sshConfigDBAdapter,
        ServiceContainer.getInstance().telnetConfigDBAdapter,
        ServiceContainer.getInstance().identityDBAdapter,
        ServiceContainer.getInstance().sshKeyDBAdapter,
        ServiceContainer.getInstance().sshConfigIdentityDBAdapter,
        ServiceContainer.getInstance().sharedSshConfigIdentityDBAdapter,
        ServiceContainer.getInstance().telnetConfigIdentityDBAdapter,
        ServiceContainer.getInstance().sharedTelnetConfigIdentityDBAdapter,
        ServiceContainer.getInstance().proxyDBAdapter
    )

    internal val vaultRepository = HostInteractionRepository.getInstance()
    internal val settingsCache = LastConnectionRepository.getInstance()
    private val keyDelegate = VaultRepository.getInstance()
    /**
     * Both are lazy and only created through the factory methods at the bottom; syncInteractor is
     * never read in this class.
     */
    internal val syncRepository by lazy { createSyncRepository() }
    internal val syncInteractor by lazy { createSyncInteractor() }

    private val sshKeyInteractor = VaultMoveUseCase(
        MoveVaultsUseCase(
            VaultMoveService(SyncKeysPreference(app.insensitiveKeyValueRepository)),
            ServiceLocator.buildSearchIndex()
        )
    )
    private val vaultKeyInteractor = VaultSessionLogsDeleter(
        LastConnectionRepository.getInstance(),
        SessionLogsStorageRepository()
    )
    /**
     * asFlow observes the LiveData only while the flow is collected, so the syncing state is read
     * only when someone collects getStateFlow.
     */
    private val isSyncingState = app.isSyncingLiveData.asFlow()
    internal val debugFlagState = MutableStateFlow(false)

    /**
     * Emits true while either the local debug flag or the syncing state is true.
     * distinctUntilChanged drops repeats, and debounce(700) passes a value only after 700 ms
     * without a newer one. Because debounce comes after the dedup, a quick false→true→false flip
     * within 700 ms can deliver false to the collector twice in a row.
     */
    private val stateFlow = combine(
        debugFlagState,
        isSyncingState
    ) { isDebugFlagSet, isSyncing -> isDebugFlagSet || isSyncing }
        .distinctUntilChanged()
        .debounce(700)

    /**
     * Runs on every attach, not just the first, so the cancelable flag and the companion's
     * debugEnabled are re-read each time a view attaches.
     */
    override fun attachView(view: DebugSnackbarView) {
        super.attachView(view)
        val isOnboarding = app.insensitiveKeyValueRepository.getBoolean(WelcomeFlowViewModel.keyPrefOnboarding, false)
        viewState.setCancelable(isOnboarding)
        viewState.setActionEnabled(debugEnabled)
    }

    /**
     * Runs once per presenter. Every flag defaults to false when absent, except the passkey key,
     * which defaults to true, so a fresh install shows that error view as visible.
     */
    override fun onFirstViewAttach() {
        viewState.hideLoading()
        viewState.showMessageRes(app.getMessageRes())
        val isDataShared = insensitiveKeyValueRepository.getBoolean("was_data_shared", false)
        viewState.setSaveButtonEnabled(insensitiveKeyValueRepository.getBoolean("show_rate_us_hosts_item", false))
        viewState.setDebugEnabled(settingsInteractor.isDebugEnabled)
        viewState.setLoadingIndicator(!preferenceStore.isSftpOnboardingShown)
        viewState.setProgressVisible(isDataShared)
        viewState.setRetryVisible(app.isRetryAvailable())
        viewState.setSwitchChecked(keyValueHelper.isShown)
        viewState.setErrorVisible(insensitiveKeyValueRepository.getBoolean("update_passkey_after_melsalia_connection", true))
    }

    fun getStateFlow(): Flow<Boolean> = stateFlow

    /**
     * The stored value is the inverse of the switch: checked = true writes false under the key,
     * while the view still receives true. onFirstViewAttach applies the same inversion when it
     * reads isSftpOnboardingShown.
     */
    fun setSftpOnboardingShown(checked: Boolean) {
        presenterScope.launch {
            val editor = insensitiveKeyValueRepository.edit()
            editor.putBoolean("key_is_new_sftp_onboarding_shown", !checked)
            editor.apply()
            viewState.setLoadingIndicator(checked)
        }
    }

    /**
     * Persistence goes through SettingsInteractor rather than a direct editor write. The view's
     * debug toggle then mirrors the value that was passed in.
     */
    fun setHostsSynced(checked: Boolean) {
        presenterScope.launch {
            settingsInteractor.setHostsSynced(checked)
            viewState.setDebugEnabled(checked)
        }
    }

    fun setShowRateUsHostsItem(checked: Boolean) {
        presenterScope.launch {
            val editor = insensitiveKeyValueRepository.edit()
            editor.putBoolean("show_rate_us_hosts_item", checked)
            editor.apply()
            viewState.setSaveButtonEnabled(checked)
        }
    }

    /**
     * Only changes the in-memory flow and is not persisted. The UI sees it through getStateFlow,
     * after the 700 ms debounce.
     */
    fun setDebugCryptoEnabled(checked: Boolean) {
        presenterScope.launch {
            debugFlagState.value = checked
        }
    }

    /**
     * Writes the same key that onFirstViewAttach reads to decide whether progress is visible, so
     * the toggle and its startup state stay in step.
     */
    fun setDataShared(checked: Boolean) {
        presenterScope.launch {
            val editor = insensitiveKeyValueRepository.edit()
            editor.putBoolean("was_data_shared", checked)
            editor.apply()
            viewState.setProgressVisible(checked)
        }
    }

    /**
     * Writes the same key that attachView reads, and updates cancelability at once instead of
     * waiting for the next attach.
     */
    fun setOnboardingShown(checked: Boolean) {
        presenterScope.launch {
            val editor = insensitiveKeyValueRepository.edit()
            editor.putBoolean(WelcomeFlowViewModel.keyPrefOnboarding, checked)
            editor.apply()
            viewState.setCancelable(checked)
        }
    }

    /**
     * Only persists the value. The error view is not updated until the next onFirstViewAttach.
     */
    fun setPasskeyPreference(checked: Boolean) {
        presenterScope.launch {
            val editor = app.insensitiveKeyValueRepository.edit()
            editor.putBoolean("update_passkey_after_melsalia_connection", checked)
            editor.apply()
        }
    }

    /**
     * Same key as setOnboardingShown, but without the setCancelable update.
     */
    fun setOnboardingPreference(checked: Boolean) {
        presenterScope.launch {
            val editor = app.insensitiveKeyValueRepository.edit()
            editor.putBoolean(WelcomeFlowViewModel.keyPrefOnboarding, checked)
            editor.apply()
        }
    }

    /**
     * Calls the companion setter, so the new value reaches the view only on the next attachView
     * through setActionEnabled.
     */
    fun setPasskeyUpdateEnabled(enabled: Boolean) {
        presenterScope.launch {
            setDebugEnabled(enabled)
        }
    }

    /**
     * The three sync-mode methods differ only in the integer passed to setSyncMode.
     */
    fun setSyncModeOne() {
        presenterScope.launch {
            app.setSyncMode(1)
        }
    }

    fun setSyncModeTwo() {
        presenterScope.launch {
            app.setSyncMode(2)
        }
    }

    fun setSyncModeZero() {
        presenterScope.launch {
            app.setSyncMode(0)
        }
    }

    /**
     * The argument true is passed unchanged to the sync helper.
     */
    fun requestTeamMembers() {
        presenterScope.launch {
            syncServiceHelper.requestTeamMembersList(true)
        }
    }

    fun showDebugInfo() {
        presenterScope.launch {
            viewState.showDebugId()
        }
    }

    /**
     * The clear runs on IO, and then the coroutine resumes on the presenter's dispatcher before
     * touching viewState; the view call must stay outside withContext.
     */
    fun showPasswordDialog() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                appStorage.clear()
            }
            viewState.hideEmptyState()
        }
    }

    /**
     * Same pattern as showPasswordDialog: the cache is cleared off the main path, then the inputs
     * are reset on return.
     */
    fun showViewStateNotice() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                settingsCache.clear()
            }
            viewState.clearInputs()
        }
    }

    fun collectSyncEvents() {
        presenterScope.launch {
            syncAdapters.collectSyncEvents()
        }
    }

    /**
     * The clear methods here give the view no feedback once the IO work finishes.
     */
    fun clearSyncCache() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                syncRepository.clear()
            }
        }
    }

    fun clearKeyCache() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                keyValueStorage.clear()
            }
        }
    }

    fun clearHostCache() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                vaultRepository.clear()
            }
        }
    }

    fun showProgress() {
        presenterScope.launch {
            viewState.showEmptyState()
        }
    }

    /**
     * Removes the key instead of writing a value, so later reads fall back to whatever default the
     * reader supplies.
     */
    fun clearBulkSyncTime() {
        presenterScope.launch {
            val editor = app.insensitiveKeyValueRepository.edit()
            editor.remove("Last Synced Time for bulk")
            editor.apply()
            viewState.hideEmptyState()
        }
    }

    fun loadSyncStatus() {
        presenterScope.launch {
            ServiceContainer.getInstance().syncServiceHelper.loadSyncStatus()
        }
    }

    fun showSyncError() {
        presenterScope.launch {
            viewState.dismissDialog()
        }
    }

    fun showPasswordPrompt() {
        presenterScope.launch {
            // Shows a snackbar with an empty message.
            viewState.showInfoSnackbar("")
        }
    }

    fun showDefaultDialog() {
        presenterScope.launch {
            viewState.showRetryButton()
        }
    }

    fun refreshList() {
        presenterScope.launch {
            viewState.hideEmptyState()
        }
    }

    fun showIdentityDialog() {
        presenterScope.launch {
            viewState.showDebugId()
        }
    }

    /**
     * Elapsed wall-clock time around the work on Dispatchers.Default, including the dispatcher
     * switches. For example, start 1000 and end 1450 log and show "time 450".
     */
    fun logDebugCryptoTime() {
        presenterScope.launch {
            val start = System.currentTimeMillis()
            withContext(Dispatchers.Default) {
                ServiceContainer.getInstance().runCryptoStressTest()
            }
            val time = System.currentTimeMillis() - start
            Timber.Forest.d("debugCrypto: time $time")
            viewState.showInfoSnackbar("time $time")
        }
    }

    /**
     * Same timing wrapper as logDebugCryptoTime, around a different ServiceContainer call.
     */
    fun logDebugCryptoTimeAgain() {
        presenterScope.launch {
            val start = System.currentTimeMillis()
            withContext(Dispatchers.Default) {
                ServiceContainer.getInstance().runCryptoInitCheck()
            }
            val time = System.currentTimeMillis() - start
            Timber.Forest.d("debugCrypto: time $time")
            viewState.showInfoSnackbar("time $time")
        }
    }

    /**
     * Each of the three filters maps a matching vault to its key id in the same way; a vault that
     * matches none is skipped. Old session logs are deleted for every collected id before
     * moveVaults runs. With no vaults, nothing is deleted and moveVaults gets an empty list.
     */
    fun syncVaultKeys() {
        presenterScope.launch {
            val entries = keyDelegate.getVaults()
            val result = mutableListOf<VaultKeyId>()
            entries.forEach { entry ->
                val key = when {
                    VaultKeyFilters.isPersonal(entry) -> entry.toVaultKeyId()
                    VaultKeyFilters.isShared(entry) -> entry.toVaultKeyId()
                    VaultKeyFilters.isTeam(entry) -> entry.toVaultKeyId()
                    else -> null
                }
                key?.let { result.add(it) }
            }
            persistVaultKeys(result)
            sshKeyInteractor.moveVaults(result)
        }
    }

    /**
     * Removing the key makes later reads return the false default, which matches the false sent to
     * the view here.
     */
    fun clearDataSharedFlag() {
        presenterScope.launch {
            val editor = insensitiveKeyValueRepository.edit()
            editor.remove("was_data_shared")
            editor.apply()
            viewState.setProgressVisible(false)
        }
    }

    /**
     * Same effect as setSyncModeZero, but reaches the singleton directly instead of through the
     * app field.
     */
    fun setSyncModeZeroAgain() {
        presenterScope.launch {
            TermiusStorage.getInstance().setSyncMode(0)
        }
    }

    /**
     * Deletes one id at a time, in list order. Each delete call completes before the next starts,
     * and the application context is fetched again on every iteration.
     */
    private suspend fun persistVaultKeys(list: List<VaultKeyId>) {
        list.forEach { id ->
            val context = TermiusApplication.getTermiusAppContext()
            vaultKeyInteractor.delete(context, id)
        }
    }

    /**
     * Backs the lambda given to SettingsInteractor.
     */
    private fun isSyncEnabled(): Boolean {
        return TermiusStorage.getInstance().isSyncEnabled()
    }

    /**
     * The three factories exist only to feed the lazy properties above; two return singletons, and
     * createAppStorage builds a new instance.
     */
    private fun createSyncInteractor(): SessionLogUploadChunksRepository {
        return SessionLogUploadChunksRepository.getInstance()
    }

    private fun createSyncRepository(): SessionLogRepository {
        return SessionLogRepository.getInstance()
    }

    private fun createAppStorage(): SessionLogsStorageRepository {
        return SessionLogsStorageRepository()
    }

    /**
     * debugEnabled lives in the companion, so it is shared by every presenter instance and
     * outlives a single presenter within the process.
     */
    companion object {
        private var debugEnabled = false

        fun setDebugEnabled(enabled: Boolean) {
            debugEnabled = enabled
        }
    }
}
