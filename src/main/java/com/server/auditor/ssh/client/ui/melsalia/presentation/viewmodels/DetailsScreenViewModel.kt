/*
 * Draws on two sources. A flow of the account's stored record, filtered to non-null, fills the
 * username, the SK flag and the default type on each emission. A one-time read of this device's
 * keys fills the key list, the distinct key types and the enabled count. The selected type starts
 * as the first stored default and then follows setSelectedPasskeyType. Each change reruns
 * updateSetAsDefaultSection, which decides whether the set-as-default section shows.
 */
package com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cache.MelsaLiaRepository2
import app.melsalia.sync.PublicKeyCopier
import app.state.ClipboardWriter
import com.server.auditor.ssh.client.help.ClipBoardRepository
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The SSH ID details screen: the account's SSH ID (username, default passkey type) and the passkeys
 * kept on this device, by type; the selected type can be made the default.
 */
class DetailsScreenViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One row per key in this device's key table; the device type is always GOOGLE and the name is
     * Build.MODEL.
     */
    data class DeviceKeyData(
        val deviceType: UserDeviceType,
        val deviceName: String,
        val keyBody: String,
        val createdAt: String,
        val keyType: String,
    )

    /**
     * Replaced whole by updateSetAsDefaultSection and by onSetAsDefaultRequested, except for the
     * in-progress step, which copies it.
     */
    data class SetAsDefaultSectionState(
        val isVisible: Boolean = false,
        val isChecked: Boolean = false,
        val isInProgress: Boolean = false,
        val isErrorHappened: Boolean = false,
        val isSuccessfullyChanged: Boolean = false,
    )

    private val database = AppDatabase.getDatabase(application)
    // The username is stored encrypted with the local key: the repository's flow decrypts it.
    private val sshId = MelsaLiaRepository2(database.melsaLiaDao).melsaLiaFlow.filterNotNull()

    private val _devicesKeysData = MutableStateFlow<List<DeviceKeyData>>(emptyList())
    val devicesKeysData: StateFlow<List<DeviceKeyData>> = _devicesKeysData
    private val _passkeyTypes = MutableStateFlow<List<String>>(emptyList())
    val passkeyTypes: StateFlow<List<String>> = _passkeyTypes
    private val _username = MutableStateFlow("")
    val username: StateFlow<String> = _username
    private val _isSkPasskeysEnabled = MutableStateFlow(false)
    val isSkPasskeysEnabled: StateFlow<Boolean> = _isSkPasskeysEnabled
    private val _selectedPasskeyType = MutableStateFlow<String?>(null)
    private val _keyTypeForSharedLink = MutableStateFlow<String?>(null)
    val keyTypeForSharedLink: StateFlow<String?> = _keyTypeForSharedLink
    private val _setAsDefaultSectionUiState = MutableStateFlow(SetAsDefaultSectionState())
    val setAsDefaultSectionUiState: StateFlow<SetAsDefaultSectionState> = _setAsDefaultSectionUiState
    private val _isBottomSheetVisible = MutableStateFlow(false)
    val isBottomSheetVisible: StateFlow<Boolean> = _isBottomSheetVisible

    val defaultPasskeyType: Flow<String> = sshId.map { it.defaultPasskeyType }
    /**
     * Emits nothing until a selection exists, that is, until the first stored record arrives or a
     * type is picked.
     */
    val selectedPasskeyType: Flow<String> = _selectedPasskeyType.filterNotNull()
    val devicesCountWithMelsaLia = MutableStateFlow(0)

    /**
     * Two independent coroutines in viewModelScope: the first collects for as long as the record
     * flow emits, and the second ends after its one read.
     */
    init {
        viewModelScope.launch {
            sshId.collect { model ->
                _username.value = model.username
                _isSkPasskeysEnabled.value = model.isSkPasskeysEnabled
                // Only the first record seeds the selection, so a user's pick survives later
                // emissions, such as the one that follows a default change.
                if (_selectedPasskeyType.value == null) _selectedPasskeyType.value = model.defaultPasskeyType
                updateSetAsDefaultSection(model.defaultPasskeyType)
            }
        }
        viewModelScope.launch {
            // Read once, so keys added later are not shown until a new view model is made.
            val keys = database.deviceKeyDao().getAll().map {
                DeviceKeyData(UserDeviceType.GOOGLE, Build.MODEL, it.publicKey, "", it.type)
            }
            _devicesKeysData.value = keys
            // E.g. keys of types A, A, B give [A, B], in first-seen order.
            _passkeyTypes.value = keys.map { it.keyType }.distinct()
            devicesCountWithMelsaLia.value = database.melsaLiaRepository().observeAll().count { it.isEnabled }
        }
    }

    /**
     * E.g. with default A, selecting B shows the section unchecked and selecting A again hides it.
     * The shared-link type is set to the selection on each run.
     */
    private fun updateSetAsDefaultSection(defaultType: String) {
        val selected = _selectedPasskeyType.value
        _keyTypeForSharedLink.value = selected
        val current = _setAsDefaultSectionUiState.value
        // The stored change is seen again here: the success it showed stays.
        _setAsDefaultSectionUiState.value = if (current.isSuccessfullyChanged && selected == defaultType) current
        else SetAsDefaultSectionState(isVisible = selected != null && selected != defaultType)
    }

    fun setSelectedPasskeyType(type: String) {
        _selectedPasskeyType.value = type
        // The selection is set first; the section is then judged against the default in the first
        // record the flow gives.
        viewModelScope.launch { updateSetAsDefaultSection(sshId.first().defaultPasskeyType) }
    }

    fun setPasskeyBottomSheetVisibility(visible: Boolean) {
        _isBottomSheetVisible.value = visible
    }

    /** Copies the public keys of the selected type, one a line (PublicKeyCopier). */
    fun copyKeysToClipBoard() {
        val clipboard = getApplication<Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only keys whose type equals the selection are copied, so none match before a selection
        // exists.
        PublicKeyCopier(ClipboardWriter(ClipBoardRepository(clipboard)))
            .copyPublicKeys(_devicesKeysData.value.filter { it.keyType == _selectedPasskeyType.value })
    }

    /**
     * The section shows as checked and in progress until the DAO call returns, then shows success.
     * The record flow's next emission keeps that success while the selection equals the new
     * default.
     */
    fun onSetAsDefaultRequested(type: String) {
        viewModelScope.launch {
            _setAsDefaultSectionUiState.value = _setAsDefaultSectionUiState.value.copy(isChecked = true, isInProgress = true)
            // The DAO's member under this name runs "UPDATE ssh_id SET default_passkey_type = ?".
            database.melsaLiaDao.deleteMelsaLia(type)
            _setAsDefaultSectionUiState.value = SetAsDefaultSectionState(isVisible = true, isChecked = true, isSuccessfullyChanged = true)
        }
    }

    fun sendClickPublicProfileAnalyticsEvent() {
    }
}
