/*
 * Three coroutines started in init fill the state: one checks the local logs size for a promotion,
 * one refreshes the stored settings from the cloud, and one combines the vault list, the vaults
 * with a change in flight and a revision counter into per-vault rows. Each row's enabled state is
 * read from the settings store, not from the vaults flow, so every settings change bumps
 * settingsRevision to rebuild the rows. The vaults field caches the latest list so the callbacks
 * can find a vault by remote id; until the first emission it is empty and changes are ignored.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connections.VaultRepository
import app.di.ServiceLocator
import app.hosts.model.VaultKeyDbModel
import app.sessionlog.VaultLogsSettingState
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.VaultSessionLogsCleaner
import app.sessionlogs.VaultsWithLogsOffCleaner
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.ssh.DataSize
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion
import com.server.auditor.ssh.client.ui.util.DataSizeUnit
import usecases.IsLogsStorageOversizedUseCase
import app.sessionlogs.VaultLogsSettingsSaver
import app.sessionlogs.VaultLogsSettingsSynchronizer
import app.sessionlogs.VaultLogsSettingsValidator
import app.sync.vault.PersonalVaultLogsSettingUseCase
import app.sync.vault.RequestVaultsUseCase
import app.sync.vault.UpdatePersonalVaultUseCase
import app.sync.vault.VaultUpdater
import app.vault.sharing.VaultKeyAccessChecker
import app.vaults.VaultKeyFilters
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import ui.sessionlogs.presentation.ConfirmDisablingLogsDialogState
import ui.sessionlogs.presentation.LogsStorageUiState
import usecases.CanChangeVaultLogsSettingUseCase

/**
 * The logs storage screen's model: each vault with its session logs switch, which a user who may
 * change it turns on, or off after confirming; the change goes to the cloud and, once accepted, to
 * the stored settings (turned off, the logs of the vaults whose logs are off are deleted).
 */
class LogsStorageViewModel : ViewModel() {

    private val termiusStorage = TermiusStorage.getInstance()
    private val vaultsRepository = VaultRepository.getInstance()
    private val vaultLogsSettingsDao = VaultLogsSettingRepository.getInstance()
    /**
     * Used only through validateSessionLog, which reads whether a vault's logs are on from the
     * stored settings.
     */
    private val isVaultLogsSettingEnabledUseCase = VaultLogsSettingsValidator(vaultLogsSettingsDao)
    /**
     * Built on first use: the first row build or the first change request.
     */
    private val canChangeVaultLogsSettingUseCase by lazy {
        CanChangeVaultLogsSettingUseCase(termiusStorage, VaultKeyAccessChecker(vaultsRepository, termiusStorage = termiusStorage))
    }

    /**
     * Starts with sync unavailable, the dialog hidden, no promotion, no retention message and no
     * rows until the combine below emits.
     */
    private val _uiState = MutableStateFlow(
        LogsStorageUiState(false, ConfirmDisablingLogsDialogState.Hidden, null, false, emptyList<VaultLogsSettingState>())
    )
    val uiState: StateFlow<LogsStorageUiState> = _uiState.asStateFlow()

    /**
     * Remote ids of vaults whose change awaits the cloud; a row whose id is here shows as in
     * progress.
     */
    private val vaultsInProgress = MutableStateFlow(emptySet<Long>())
    /**
     * Only retriggers the combine when stored settings change; its value is ignored.
     */
    private val settingsRevision = MutableStateFlow(0)
    /**
     * Latest vault list, written by the combine below and read by the change callbacks.
     */
    private var vaults: List<VaultKeyDbModel> = emptyList()

    init {
        viewModelScope.launch {
            // Signed out, logs stored beyond the unsynced limit are promoted: an account keeps them
            // in the cloud instead (the session logs screen's rule).
            val megabytes = DataSize.Companion(null).from(
                SessionLogsStorageRepository().calculateStorageSize(TermiusApplication.getTermiusAppContext()),
                DataSizeUnit.BYTES,
            ).toMegabytes().toInt()
            // The size is measured even when signed in, but only a signed-out user gets the
            // promotion, carrying the same megabyte figure the use case judged.
            if (!termiusStorage.isUserLoggedIn() && IsLogsStorageOversizedUseCase().isOversized(megabytes)) {
                val promotion = SessionLogsScreenPromotion.OversizedUnsyncedLogs(megabytes)
                // Only the promotion changes; update reapplies the copy if another coroutine
                // changed the state meanwhile, so no other field is lost.
                _uiState.update { it.copy(it.isSyncAvailable, it.confirmDisablingLogsDialogState, promotion, it.canShowNeedCustomRetentionPoliciesMessage, it.vaultLogsSettingsState) }
            }
        }
        // Runs apart from the row building, so rows first show the stored settings and are rebuilt
        // once the refresh bumps the revision.
        viewModelScope.launch {
            refreshVaultLogsSettings()
        }
        viewModelScope.launch {
            // combine waits for each flow's first value; the two state flows have one at once, so
            // the first rows come with the first vault list, and any later emission rebuilds every
            // row.
            combine(vaultsRepository.observeVaults(), vaultsInProgress, settingsRevision) { vaults, inProgress, _ ->
                this@LogsStorageViewModel.vaults = vaults
                // One row per vault: name, remote id, whether this user may change it, whether a
                // change is in flight, and whether logs are on.
                vaults.map { vault ->
                    VaultLogsSettingState(
                        vault.name,
                        vault.remoteId,
                        canChangeVaultLogsSettingUseCase.canChange(vault),
                        vault.remoteId in inProgress,
                        isVaultLogsSettingEnabledUseCase.validateSessionLog(vault),
                    )
                }
            }.collect { settings ->
                val isSyncAvailable = termiusStorage.isUserLoggedIn() && termiusStorage.isCloudSyncEnabled()
                // Sync availability is reread only here, so a sign-in or sync change shows when
                // one of the three flows next emits.
                _uiState.update { it.copy(isSyncAvailable, it.confirmDisablingLogsDialogState, it.promotion, it.canShowNeedCustomRetentionPoliciesMessage, settings) }
            }
        }
    }

    /**
     * Signed in, the vaults' session logs settings are read again from the cloud and stored: the
     * team vaults' first (their list replaces the stored one), then the personal vault's.
     */
    private suspend fun refreshVaultLogsSettings() {
        // Signed out, nothing is fetched and the revision is not bumped.
        if (!termiusStorage.isUserLoggedIn()) return
        val vaultsResult = RequestVaultsUseCase().fetchVaultsAndSettings()
        // A failed team request skips the team sync, but the personal setting is still fetched.
        if (vaultsResult is RequestVaultsUseCase.Result.Success) {
            val json = ServiceLocator.getJson()
            // Each settings element is cast to JsonObject before decoding it into a payload.
            VaultLogsSettingsSynchronizer(vaultLogsSettingsDao).syncSettingsFromApi(
                vaultsResult.sessionLogsSettings.map { json.decodeFromJsonElement(VaultLogsSettingApiPayload.serializer(), it as JsonObject) }
            )
        }
        val personalResult = PersonalVaultLogsSettingUseCase().fetchPersonalVaultLogsSetting()
        if (personalResult is PersonalVaultLogsSettingUseCase.Result.Success) {
            VaultLogsSettingsSaver(vaultLogsSettingsDao).saveVaultLogsSetting(personalResult.sessionLogsSetting)
        }
        // Bumped whether or not either request succeeded, so the rows reread the store.
        settingsRevision.update { it + 1 }
    }

    fun onVaultLogsSettingChange(vaultRemoteId: Long, isEnabled: Boolean) {
        // A vault missing from the cached list is ignored.
        val vault = vaults.firstOrNull { it.remoteId == vaultRemoteId } ?: return
        // Turning on applies at once; turning off only opens the confirm dialog with the vault's
        // name and sync availability, and nothing changes until it is confirmed.
        if (isEnabled) {
            changeVaultLogsSetting(vault, true)
        } else {
            setConfirmDisablingLogsDialogState(ConfirmDisablingLogsDialogState.Visible(vaultRemoteId, vault.name, _uiState.value.isSyncAvailable))
        }
    }

    fun onConfirmDisablingLogs(vaultRemoteId: Long) {
        // Hidden first, so the dialog closes even if the vault has since left the list.
        setConfirmDisablingLogsDialogState(ConfirmDisablingLogsDialogState.Hidden)
        vaults.firstOrNull { it.remoteId == vaultRemoteId }?.let { changeVaultLogsSetting(it, false) }
    }

    fun onDismissConfirmDisablingLogsDialog() {
        setConfirmDisablingLogsDialogState(ConfirmDisablingLogsDialogState.Hidden)
    }

    private fun setConfirmDisablingLogsDialogState(state: ConfirmDisablingLogsDialogState) {
        // Copies every field but the dialog state.
        _uiState.update { it.copy(it.isSyncAvailable, state, it.promotion, it.canShowNeedCustomRetentionPoliciesMessage, it.vaultLogsSettingsState) }
    }

    /** As the confirm dialog says: the logs of the vaults whose stored setting is now off are deleted. */
    private suspend fun deleteSessionLogsOfVaultsWithLogsOff() = VaultsWithLogsOffCleaner(
        termiusStorage, vaultsRepository, vaultLogsSettingsDao,
        VaultSessionLogsCleaner(LastConnectionRepository.getInstance(), SessionLogRepository.getInstance(), SessionLogsStorageRepository()),
    ).deleteSessionLogsFromVault(TermiusApplication.getTermiusAppContext())

    private fun changeVaultLogsSetting(vault: VaultKeyDbModel, isEnabled: Boolean) {
        // Permission is checked on every call; if the user may not change the vault, nothing
        // happens and no progress shows.
        if (!canChangeVaultLogsSettingUseCase.canChange(vault)) return
        viewModelScope.launch {
            // The row shows in progress from here until the request returns.
            vaultsInProgress.update { it + vault.remoteId }
            // One payload type serves both the personal and the team vault request.
            val setting = PersonalVaultLogsSettingApiPayload(isEnabled)
            if (VaultKeyFilters.isPersonal(vault)) {
                val result = UpdatePersonalVaultUseCase().updatePersonalVault(UpdatePersonalVaultApiRequest(setting))
                if (result is UpdatePersonalVaultUseCase.UpdatePersonalVaultResult.Success) {
                    // Only on success is the stored setting written, and from the server's answer
                    // rather than the requested value; only then are logs deleted when turning
                    // off.
                    VaultLogsSettingsSaver(vaultLogsSettingsDao).saveVaultLogsSetting(result.sessionLogsSetting)
                    if (!isEnabled) deleteSessionLogsOfVaultsWithLogsOff()
                }
            } else {
                val result = VaultUpdater().updateVault(vault.remoteId, UpdateVaultApiRequest(setting))
                if (result is VaultUpdater.VaultUpdateResult.Success) {
                    val json = ServiceLocator.getJson()
                    // For a team vault the answer carries the settings list, which is synced into
                    // the store as in the refresh.
                    VaultLogsSettingsSynchronizer(vaultLogsSettingsDao).syncSettingsFromApi(
                        result.sessionLogsSettings.map { json.decodeFromJsonElement(VaultLogsSettingApiPayload.serializer(), it as JsonObject) }
                    )
                    if (!isEnabled) deleteSessionLogsOfVaultsWithLogsOff()
                }
            }
            // Example: turning off vault 42 adds 42 to the set and the row spins; after the
            // request 42 is removed and the revision bump rereads the store, so a rejected change
            // shows the old value again.
            vaultsInProgress.update { it - vault.remoteId }
            settingsRevision.update { it + 1 }
        }
    }
}
