/*
 * Builds the terminal screen from the ssh_terminal_main_content layout and wires the extra panel's
 * callbacks to the session last interacted with. ExtraKeyboardPanel gathers key groups, appearance
 * and toggle state into TerminalExtraKeyboardPanel, along with the manage-keys, snippets and
 * history dialogs. sendPanelKey then routes each panel key by its value: to the assistant, the
 * upload picker, the session, or the terminal view's key handling. Run scripts get "\r" appended;
 * pasted ones are sent as they are.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import com.server.auditor.ssh.client.navigation.ui.compose.ManageKeysDialogKt
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.di.ServiceLocator
import app.session3.SessionRegistry
import sftp.presentation.SftpContainerFragment
import app.instantupload.showUploadToast
import app.terminal.extrapanel.ExtraPanelState
import app.terminal.presentation.TerminalExtraKeyboardPanel
import theme.AppTheme
import app.ui.binding.SshTerminalMainContentBinding
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.connections.ConnectionType
import ui.theme.TerminalPaletteLocalKt
import ui.theme.TerminalPalettes
import app.history.model.TerminalHistoryViewState
import app.history.search.SessionHistoryLoader
import com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsFlowKt

/**
 * The terminal screen's main content (ssh_terminal_main_content): the session's terminal (an SFTP
 * session's SftpContainerFragment) is the page of the terminal pager, and for a terminal the extra
 * panel's pager (extra keys, snippets, history, appearance) is shown in extended_keyboard_panel, its
 * keys and picks sent to the session.
 */
internal fun TerminalActivity.showMainContent() {
    // The session shown comes from the "parameter_history" extra, or -1 when it is absent, and -1
    // is then treated as a terminal.
    val mainContent = SshTerminalMainContentBinding.inflate(layoutInflater)
    val sessionId = intent.getIntExtra("parameter_history", -1)
    // A session counts as SFTP only when its id is one of the registry's SFTP holder keys; the
    // same check decides both the pager's page and whether the extra panel is composed.
    val isSftp = sessionId in SessionRegistry.instance.sftpHolderKeys
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the pager
    // holds a single page.
    mainContent.terminalViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = 1
        override fun getItem(position: Int): Fragment =
            if (isSftp) SftpContainerFragment().apply { arguments = Bundle().apply { putInt("session_id_key", sessionId) } } else TerminalFragment()
    }
    // An SFTP session gets no extra panel, so its extended_keyboard_panel is left empty.
    if (!isSftp) mainContent.extendedKeyboardPanel.setContent { ExtraKeyboardPanel() }
    // The lambda is read at each use, so the terminal view sees the current arrows-lock state
    // rather than the state at setup.
    binding.terminalView.setExtraPanel(terminalActivityViewModel.modifierKeys) { terminalActivityViewModel.panelToggleState.value.isArrowsLocked }
    setContentView(mainContent.root)
    // Tabs, the upload toast and the assistant are attached only after the content view is set,
    // since they work on views of mainContent.
    showConnectionTabs(mainContent)
    showUploadToast()
    // The fragment is passed as a lambda, so it is looked up each time the controller asks rather
    // than once here.
    aiAssistantController.attach(mainContent.aiPopupLayout) { currentTerminalFragment() }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TerminalActivity.ExtraKeyboardPanel() {
    // Until the repository's flow emits, the panel shows no key groups.
    val keyGroups by ServiceLocator.keyboardShortcutsStateRepository.presetGroupsFlow.collectAsState(emptyList())
    // The built-in presets are written once, when missing; the selected preset's key groups then show.
    LaunchedEffect(Unit) { ServiceLocator.keyboardShortcutsStateRepository.ensureDefaultPresets() }
    // The panel's page survives recomposition and is updated through onPageChanged.
    var pageIndex by remember { mutableStateOf(0) }
    // The extra keys slide's Customize opens the key groups: reorder, delete, reset, edit a group or add a custom key.
    var showManageKeys by remember { mutableStateOf(false) }
    // The history slide's search on a phone opens the history dialog, searching.
    var historyDialogState by remember { mutableStateOf<TerminalHistoryViewState>(TerminalHistoryViewState.Hidden.INSTANCE) }
    // Coroutines for the manage-keys edits run in this scope, which ends when the panel leaves the
    // composition.
    val scope = rememberCoroutineScope()
    val shortcuts = ServiceLocator.keyboardShortcutsStateRepository
    // The appearance slide's font size and font go to the terminal view.
    val fontSize by appearanceViewModel.fontSize.collectAsState()
    val availableFonts by appearanceViewModel.availableFonts.collectAsState()
    val fontType by appearanceViewModel.fontType.collectAsState()
    // Keyed on both values, so applyAppearance runs again whenever the size or the font changes.
    LaunchedEffect(fontSize, fontType) { applyAppearance(fontSize, fontType) }
    val panelToggleState by terminalActivityViewModel.panelToggleState.collectAsState()
    val palette = TerminalPalettes.INSTANCE.defaultPalette
    // When no session has been interacted with, the id is -1; the panel's id is always typed as an
    // ssh terminal.
    val sessionId = com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance().lastInteractedSessionId ?: -1
    val id = TypedSessionId.Terminal(sessionId, ConnectionType.ssh)
    AppTheme {
        CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette() provides palette) {
            // A key goes to sendPanelKey only when onToggleKeyPress returns false (the second
            // argument is true for a double press). updateFontSize moves a single step in the
            // direction of the new value, so 14 to 16 still only increases once. A missing font
            // becomes an empty TypefaceModel. History search opens only when the session has
            // history.
            TerminalExtraKeyboardPanel(
                extraPanelState = ExtraPanelState(keyGroups, pageIndex),
                panelToggleState = panelToggleState,
                panelBackground = palette.background,
                id = id,
                sessionTitle = "",
                fontSize = fontSize,
                availableFonts = availableFonts,
                selectedTypeface = fontType ?: TypefaceModel("", ""),
                updateFontSize = { if (it > fontSize) appearanceViewModel.increaseFontSize() else appearanceViewModel.decreaseFontSize() },
                onFontSelected = { index -> availableFonts.getOrNull(index)?.let { appearanceViewModel.selectFont(it) } },
                onColorSchemeSelected = { index, _ ->
                    appearanceViewModel.terminalSchemes.value.getOrNull(index)?.let {
                        // The scheme is picked by its index in terminalSchemes, and an
                        // out-of-range index does nothing.
                        appearanceViewModel.updateSelectedTheme(it.name)
                        // The same scheme name is also stored for this panel's session id on the
                        // home view model.
                        homeViewModel.updateTerminalTheme(id, it.name)
                    }
                },
                onPageChanged = { pageIndex = it },
                onSlideSelected = {},
                onKeyboardHideClick = { showSoftKeyboard(false) },
                onKeyPress = { if (!terminalActivityViewModel.onToggleKeyPress(it, false)) sendPanelKey(it.keyValue) },
                onDoubleKeyPress = { if (!terminalActivityViewModel.onToggleKeyPress(it, true)) sendPanelKey(it.keyValue) },
                onCustomizeKeyboardClick = { showManageKeys = true },
                onCreateSnippetRequest = {},
                onEditSnippetRequest = {},
                onSetupSnippetVariablesRequest = ::showSnippetVariablesSetup,
                onExecuteSnippetRequest = { id -> panelSnippet(id)?.let { currentPanelSession()?.sendChars((it.script + "\r").toCharArray()) } },
                onPasteSnippetRequest = { id -> panelSnippet(id)?.let { currentPanelSession()?.sendChars(it.script.toCharArray()) } },
                onFullScreenSnippetsSearchRequest = ::showSnippetsSearch,
                onFullScreenHistorySearchRequest = { if (hasSessionHistory()) historyDialogState = TerminalHistoryViewState.Presented(true) },
                onCurrentSessionFocusRequest = {},
                onExecuteHistoryRequest = { currentPanelSession()?.sendChars((it + "\r").toCharArray()) },
                onPasteHistoryRequest = { currentPanelSession()?.sendChars(it.toCharArray()) },
                onSaveHistoryCommandRequest = {},
                modifier = Modifier.height(240.dp)
            )
            // The lambdas, in order, dismiss the dialog, replace the preset's groups with the
            // reordered list, delete a group by id, reset by creating a preset from the selected
            // preset's current value, and add a custom key from a name and a command.
            ManageKeysDialogKt.manageKeysDialog(
                showManageKeys, keyGroups, { showManageKeys = false },
                { scope.launch { shortcuts.replacePresetGroups(it as List<KeyGroup>) } },
                { scope.launch { shortcuts.removeGroup((it as KeyGroup).id) } },
                { scope.launch { shortcuts.createPreset(shortcuts.selectedPresetFlow.first()) } },
                { name, command -> scope.launch { shortcuts.addCustomShortcut(name as String, command as String) } },
                currentComposer, 0
            )
            // Shown or hidden through snippetsFlowState, which showSnippetVariablesSetup and
            // showSnippetsSearch set.
            TerminalSnippetsDialog()
            // A command picked in the history dialog is run with "\r" or pasted without it;
            // dismissing sets the state back to Hidden.
            TerminalHistoryCommandsFlowKt.TerminalHistoryCommandsFlow(
                historyDialogState, { historyDialogState = TerminalHistoryViewState.Hidden.INSTANCE },
                { command: String -> currentPanelSession()?.sendChars((command + "\r").toCharArray()) },
                { command: String -> currentPanelSession()?.sendChars(command.toCharArray()) },
                currentComposer, 0
            )
        }
    }
}

/** Whether the selected tab's session has a command history for the history dialog to list. */
private fun hasSessionHistory(): Boolean = SessionHistoryLoader(com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance()).currentHistory != null

/** The terminal session last used, which the panel's keys and picks go to. */
private fun currentPanelSession(): app.terminal.TerminalSession? {
    // This returns null when no session has been interacted with, so every caller's send is
    // skipped.
    val sessionManager = com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance()
    return sessionManager.lastInteractedSessionId?.let { sessionManager.getTerminalSession(it) }
}

/**
 * The snippet is looked up by its local database id; a missing row gives null, and nothing is
 * sent.
 */
private fun panelSnippet(id: Long): SnippetItem? =
    ServiceContainer.getInstance().getSnippetDBAdapter().getItemByLocalId(id)?.let { SnippetItem(it) }

/** The Android key each named key of the panel stands for; other keys are typed as they read. */
private val panelKeyCodes = mapOf(
    "Esc" to KeyEvent.KEYCODE_ESCAPE, "Tab" to KeyEvent.KEYCODE_TAB, "Enter" to KeyEvent.KEYCODE_ENTER,
    "Back Space" to KeyEvent.KEYCODE_DEL, "Delete" to KeyEvent.KEYCODE_FORWARD_DEL,
    "Insert" to KeyEvent.KEYCODE_INSERT, "Home" to KeyEvent.KEYCODE_MOVE_HOME, "End" to KeyEvent.KEYCODE_MOVE_END,
    "Pg Up" to KeyEvent.KEYCODE_PAGE_UP, "Pg Dn" to KeyEvent.KEYCODE_PAGE_DOWN,
    "Up" to KeyEvent.KEYCODE_DPAD_UP, "Down" to KeyEvent.KEYCODE_DPAD_DOWN,
    "Left" to KeyEvent.KEYCODE_DPAD_LEFT, "Right" to KeyEvent.KEYCODE_DPAD_RIGHT
) + (1..12).associate { "F$it" to KeyEvent.KEYCODE_F1 + it - 1 }

/**
 * The checks run in a fixed order: AI, SFTP, Shift+Tab, the named keys, then text. For example,
 * "F5" maps to KEYCODE_F1 + 4, while "ls" is neither special nor named and goes through sendText.
 */
private fun TerminalActivity.sendPanelKey(keyValue: String) {
    val keyCode = panelKeyCodes[keyValue]
    if (keyValue == "AI") {
        aiAssistantController.toggleAssistant()
    } else if (keyValue == "SFTP") {
        // The paperclip picks a file to upload into the session.
        paperclipUpload.launch(arrayOf("*/*"))
    } else if (keyValue == "Shift+Tab") {
        // Shift+Tab has no entry in panelKeyCodes, so it goes to the session as a key binding.
        currentPanelSession()?.sendKeyEvent(terminal.keys.KeyBinding(keyValue))
    } else if (keyCode != null) {
        // A synthetic key-down goes through the terminal view's own key handling; no matching
        // key-up is sent.
        binding.terminalView.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    } else {
        // Typed through the terminal view, so the panel's modifier keys apply to it.
        binding.terminalView.sendText(keyValue)
    }
}
