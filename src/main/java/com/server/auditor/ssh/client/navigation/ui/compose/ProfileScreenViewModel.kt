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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import com.server.auditor.ssh.client.app.TermiusStorage
import app.terminal2.TerminalSchemeRepository
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel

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
        if (show) readTerminalAppearance()
        _showFontStyleDialog.value = show
    }

    // The font style dialog opens on the stored terminal appearance (the preferences the terminal
    // settings read), under a new version each time so that its view model starts from those
    // values; its result is stored and the settings show it.
    private val terminalPreferences get() = TermiusStorage.getInstance().preferences

    private val _fontStyleDialogVersion = MutableStateFlow(0)
    val fontStyleDialogVersion: StateFlow<Int> = _fontStyleDialogVersion.asStateFlow()

    private val _currentColorScheme = MutableStateFlow("")
    val currentColorScheme: StateFlow<String> = _currentColorScheme.asStateFlow()

    private val _currentFontTypeName = MutableStateFlow("")
    val currentFontTypeName: StateFlow<String> = _currentFontTypeName.asStateFlow()

    private val _currentFontSize = MutableStateFlow(0)
    val currentFontSize: StateFlow<Int> = _currentFontSize.asStateFlow()

    private fun readTerminalAppearance() {
        val prefs = terminalPreferences
        _currentColorScheme.value = prefs.getString("color_scheme_settings", null) ?: TerminalSchemeRepository.defaultScheme().name
        _currentFontTypeName.value = prefs.getString("fontTerminal", null) ?: "fonts/SourceCodePro-Medium.ttf"
        _currentFontSize.value = prefs.getString("fontSize", null)?.toIntOrNull() ?: 10
        _fontStyleDialogVersion.value++
    }

    /** The dialog's font size, colour scheme and font (kept when none was read) become the terminal settings. */
    fun updateData(fontSize: Int, colorScheme: String, typefaceModel: TypefaceModel?) {
        val editor = terminalPreferences.edit()
            .putString("color_scheme_settings", colorScheme)
            .putString("fontSize", fontSize.toString())
        typefaceModel?.let { editor.putString("fontTerminal", it.typefacePath) }
        editor.apply()
        _composeActions.tryEmit(UiState.Loaded)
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

    val manageKeyGroups: StateFlow<List<KeyGroup>> =
        shortcuts.presetGroupsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Whether the profile screen's window is a tablet's, as the screen reports it on each composition.
    var isTablet: Boolean = false
        private set

    fun setTablet(isTablet: Boolean) {
        this.isTablet = isTablet
    }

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
