package com.server.auditor.ssh.client.ssh.terminal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.terminal.extrapanel.ExtraPanelKeyAction
import app.terminal.extrapanel.ExtraPanelState
import app.terminal.extrapanel.ModifierKeysState
import app.terminal.keys.ModifierKeyTogglesKt
import app.terminal.keys.ShortcutMapperKt
import app.terminal.keys.ToggleStateMapperKt
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import terminal.input.ModifierKeys
import terminal.input.ModifierKeysHolder
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.TabletKeyboardButtonState
import com.valmenex.termius.libtermius.wrappers.SessionManager
import extrapanel.PanelToggleState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.server.auditor.ssh.client.ui.terminal.data.TerminalTabKeyboardButtonAction
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The terminal screen's side panel state: the extra keys (the chosen key groups and the slide last
 * shown), the modifier toggles, the arrow keys' repeat speed and the tablet keyboard button; the
 * panel's snippets and history go to the session last used.
 */
class TerminalActivityViewModel : ViewModel() {

    /** The arrow keys' repeat interval in milliseconds, from the terminal settings. */
    val cursorSpeed: StateFlow<Long> = MutableStateFlow(
        TermiusStorage.getInstance().insensitiveKeyValueRepository
            .getString("additional_arrow_keys_cursor_speed", "125")?.toLongOrNull() ?: 125L
    ).asStateFlow()

    private val pageIndex = MutableStateFlow(0)

    val extraPanelState: StateFlow<ExtraPanelState> =
        combine(ServiceLocator.keyboardShortcutsStateRepository.presetGroupsFlow, pageIndex) { groups, page ->
            ExtraPanelState(groups, page)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ExtraPanelState())

    private val _panelToggleState = MutableStateFlow(PanelToggleState(ModifierKeysState(), false))
    val panelToggleState: StateFlow<PanelToggleState> = _panelToggleState.asStateFlow()

    /**
     * The terminal view's modifier keys are the panel's toggles: the view reads them as flags and
     * each key it sends writes back what it leaves (a tapped modifier off, a locked one on).
     */
    val modifierKeys = object : ModifierKeysHolder {
        override fun getKeys(): ModifierKeys = ToggleStateMapperKt.toToggleFlags(_panelToggleState.value.modifierKeys)

        override fun setKeys(modifierKeys: ModifierKeys) =
            _panelToggleState.update { PanelToggleState(ToggleStateMapperKt.toModifierState(modifierKeys), it.isArrowsLocked) }
    }

    /**
     * A toggle key of the panel: a tap on Ctrl, Alt or Shift applies it to the next key, a double
     * tap locks it; Arrows Lock turns the fling arrows on or off. False for any other key.
     */
    fun onToggleKeyPress(key: TerminalKeyboardShortcut, isDoubleTap: Boolean): Boolean {
        val action = ShortcutMapperKt.toShortcutAction(key) ?: return false
        _panelToggleState.update { state ->
            if (action !is ExtraPanelKeyAction.ModifierKeyPressed) PanelToggleState(state.modifierKeys, !state.isArrowsLocked)
            else if (isDoubleTap) PanelToggleState(ModifierKeyTogglesKt.lockModifier(state.modifierKeys, action.key), state.isArrowsLocked)
            else PanelToggleState(ModifierKeyTogglesKt.pressModifier(state.modifierKeys, action.key), state.isArrowsLocked)
        }
        return true
    }

    val tabletKeyboardButtonState: StateFlow<TabletKeyboardButtonState> =
        MutableStateFlow(TabletKeyboardButtonState.SHOW_KEYBOARD).asStateFlow()

    private val _isSidePanelOpened = MutableStateFlow(false)
    val isSidePanelOpened: StateFlow<Boolean> = _isSidePanelOpened.asStateFlow()

    fun onExtraPanelPageChanged(page: Int) {
        pageIndex.update { page }
    }

    fun onExtraPanelSlideSelected(page: Int) {
        pageIndex.update { page }
    }

    fun onExecuteSnippetRequest(snippet: SnippetItem) = send(snippet.script + "\r")

    fun onPasteSnippetRequest(snippet: SnippetItem) = send(snippet.script)

    fun onExecuteHistoryRequest(command: String) = send(command + "\r")

    fun onPasteHistoryRequest(command: String) = send(command)

    /** The session last used keeps the focus: the panel's picks go to it. */
    fun onCurrentSessionFocusRequest() = Unit

    /** The back gesture closes the side panel. */
    fun onBackGestureFromSidePanel() {
        _isSidePanelOpened.update { false }
    }

    /** The tab bar's keyboard button shows the system keyboard. */
    val tabKeyboardButtonAction: StateFlow<TerminalTabKeyboardButtonAction?> =
        MutableStateFlow<TerminalTabKeyboardButtonAction?>(TerminalTabKeyboardButtonAction.SHOW_KEYBOARD).asStateFlow()

    private val _isTabletLayout = MutableStateFlow(false)

    /** Whether the window is expanded (the tablet layout with the side panel's toggle). */
    val isTabletLayout: StateFlow<Boolean> = _isTabletLayout.asStateFlow()

    fun onTabletLayoutChanged(isTablet: Boolean) {
        _isTabletLayout.update { isTablet }
    }

    /** The tab bar's side panel button opens the panel, or closes it when open. */
    fun onSidePanelButtonClick() {
        _isSidePanelOpened.update { !it }
    }

    fun onHistoryCommandPaste(command: String) = onPasteHistoryRequest(command)

    fun onHistoryCommandExecute(command: String) = onExecuteHistoryRequest(command)

    /** Addresses found in the terminal's output, for the URL popup. */
    val detectedUrls: SharedFlow<List<String>> = MutableSharedFlow<List<String>>(extraBufferCapacity = 1).asSharedFlow()

    private fun send(text: String) {
        val sessionManager = SessionManager.getInstance()
        sessionManager.lastInteractedSessionId?.let { sessionManager.getTerminalSession(it) }?.sendChars(text.toCharArray())
    }
}
