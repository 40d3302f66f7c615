package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.di.ServiceLocator
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup

/**
 * The settings (profile) screen's state: which of its dialogs are shown (font style, debug panel,
 * help and feedback, notifications, manage keys), the notification bell, and the actions the
 * settings fragment reacts to. One instance is shared with the settings' preference handlers.
 */
class ProfileScreenViewModel : ViewModel() {

    sealed interface UiState {
        /** The terminal's appearance was changed: the terminal settings are shown anew. */
        data object Loaded : UiState
    }

    private val _composeActions = MutableSharedFlow<UiState>(extraBufferCapacity = 1)
    val composeActions: Flow<UiState> = _composeActions.asSharedFlow()

    /** The bell (the settings' Notifications row) shows when the account's features ask for it. */
    val isShowBellLiveData: LiveData<Boolean> = ServiceLocator.showBellRepository.observeShowBell().asLiveData()

    private val _showFontStyleDialog = MutableStateFlow(false)
    val showFontStyleDialog: StateFlow<Boolean> = _showFontStyleDialog.asStateFlow()

    private val _showDebugPanel = MutableStateFlow(false)
    val showDebugPanel: StateFlow<Boolean> = _showDebugPanel.asStateFlow()

    private val _showHelpAndFeedback = MutableStateFlow(false)
    val showHelpAndFeedback: StateFlow<Boolean> = _showHelpAndFeedback.asStateFlow()

    private val _showNotificationsDialog = MutableStateFlow(false)
    val showNotificationsDialog: StateFlow<Boolean> = _showNotificationsDialog.asStateFlow()

    private val _showManageKeys = MutableStateFlow(false)
    val showManageKeys: StateFlow<Boolean> = _showManageKeys.asStateFlow()

    fun updateShowFontStyleDialog(show: Boolean) {
        _showFontStyleDialog.value = show
    }

    fun updateShowDebugPanel(show: Boolean) {
        _showDebugPanel.value = show
    }

    fun updateShowHelpAndFeedback(show: Boolean) {
        _showHelpAndFeedback.value = show
    }

    fun updateShowNotificationsDialog(show: Boolean) {
        _showNotificationsDialog.value = show
    }

    fun updateShowManageKeys(show: Boolean) {
        _showManageKeys.value = show
    }

    // The manage keys dialog's key groups: the selected preset's, changed in the shortcuts store.
    private val shortcuts = ServiceLocator.keyboardShortcutsStateRepository

    val manageKeyGroups: Flow<List<KeyGroup>> = shortcuts.presetGroupsFlow

    fun reorderManageKeyGroups(groups: List<KeyGroup>) {
        viewModelScope.launch { shortcuts.replacePresetGroups(groups) }
    }

    fun deleteManageKeyGroup(id: String) {
        viewModelScope.launch { shortcuts.removeGroup(id) }
    }

    /** The selected preset gets its default keys again. */
    fun resetManageKeysToDefaults() {
        viewModelScope.launch { shortcuts.createPreset(shortcuts.selectedPresetFlow.first()) }
    }

    fun saveManageKeysCustomKey(name: String, command: String) {
        viewModelScope.launch { shortcuts.addCustomShortcut(name, command) }
    }

    companion object {
        private var instance: ProfileScreenViewModel? = null

        /** The model the profile screen registered last, or null before it is shown. */
        @JvmStatic
        fun getInstance(): ProfileScreenViewModel? = instance

        @JvmStatic
        fun register(model: ProfileScreenViewModel) {
            instance = model
        }
    }
}
