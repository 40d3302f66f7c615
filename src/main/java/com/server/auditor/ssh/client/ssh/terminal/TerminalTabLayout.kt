package com.server.auditor.ssh.client.ssh.terminal

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.terminal.presentation.TerminalSidePanel
import app.terminal.ui.TerminalTabIndicatorLayout
import app.ui.binding.SshTerminalMainContentBinding
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpAnnouncementViewModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager

/**
 * The session tabs (the first commit's TerminalTabIndicatorLayout over compose_terminal_tab_layout):
 * a selected tab's terminal is shown, snippets and picked commands go to the session last used, an
 * SFTP session it starts opens on its own screen; in the expanded window its side panel button
 * opens the side panel (tablet_side_panel), whose keys go to the terminal.
 */
internal fun TerminalActivity.showConnectionTabs(mainContent: SshTerminalMainContentBinding) {
    TerminalTabIndicatorLayout(
        homeViewModel,
        terminalActivityViewModel,
        ViewModelProvider(this)[SftpAnnouncementViewModel::class.java],
        mainContent.contentRoot,
        onStylesUpdated = {},
        onTabSelected = { position -> showSelectedTab(position) },
        onExecuteSnippetRequest = { command, runImmediately -> typeIntoSession(if (runImmediately) command + "\r" else command) },
        onCommandPaste = { command, _ -> typeIntoSession(command) },
        onSnippetVariablesProvided = { command -> typeIntoSession(command + "\r") },
        onSftpSessionConnected = { id -> TerminalConnectionManager.openActiveTerminalSession(this, id.sessionId) },
        onUpdateTabs = {},
        onKeyboardButtonClick = { showSoftKeyboard(true) },
    )
    mainContent.tabletSidePanel.setContent {
        val isPanelOpened by terminalActivityViewModel.isSidePanelOpened.collectAsStateWithLifecycle()
        // The panel is composed while it is open only.
        if (isPanelOpened) TerminalSidePanel(
            terminalActivityViewModel = terminalActivityViewModel,
            homeScreenViewModel = homeViewModel,
            isPanelVisible = isPanelOpened,
            onKeyPress = ::sendKeyCode,
            onDoubleKeyPress = ::sendKeyCode,
            onCustomizeKeyboardClick = {},
            onSoftKeyboardOpenClick = { showSoftKeyboard(true) },
            onSoftKeyboardCloseClick = { showSoftKeyboard(false) },
        )
    }
}

/** The tab at the position is a terminal: its session is shown. */
private fun TerminalActivity.showSelectedTab(position: Int) {
    val tab = SessionManager.getInstance().terminalSessionHelper.connectionTabBarItems.value.items.getOrNull(position) ?: return
    if (tab.typedSessionId is TypedSessionId.Terminal) showTerminal(tab.typedSessionId.sessionId)
}

private fun typeIntoSession(text: String) {
    val sessionManager = SessionManager.getInstance()
    sessionManager.lastInteractedSessionId?.let { sessionManager.getTerminalSession(it) }?.sendChars(text.toCharArray())
}

private fun TerminalActivity.sendKeyCode(keyCode: Int) {
    binding.terminalView.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
}

internal fun TerminalActivity.showSoftKeyboard(show: Boolean) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        binding.terminalView.requestFocus()
        inputMethodManager.showSoftInput(binding.terminalView, 0)
    } else {
        inputMethodManager.hideSoftInputFromWindow(binding.terminalView.windowToken, 0)
    }
}
