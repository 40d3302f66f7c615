package com.server.auditor.ssh.client.ssh.terminal

import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import terminal.keys.KeyBinding

/**
 * A volume key's action from the settings that the terminal view leaves to its screen: Close ends
 * the shown session, Hide leaves the screen with the session open, and the tab actions show the
 * next or previous terminal tab.
 */
internal fun TerminalActivity.onTerminalControlAction(action: KeyBinding.ControlAction) {
    val sessionManager = SessionManager.getInstance()
    val sessionId = binding.terminalView.terminalSessionId ?: return
    when (action) {
        KeyBinding.ControlAction.Close -> sessionManager.disconnectTerminalSession(sessionId)
        KeyBinding.ControlAction.Hide -> finish()
        KeyBinding.ControlAction.SwipeRight, KeyBinding.ControlAction.SwipeLeft -> {
            val tabs = sessionManager.terminalSessionHelper.connectionTabBarItems.value.items
                .map { it.typedSessionId }.filterIsInstance<TypedSessionId.Terminal>()
            val position = tabs.indexOfFirst { it.sessionId == sessionId } +
                if (action == KeyBinding.ControlAction.SwipeRight) 1 else -1
            val tab = tabs.getOrNull(position) ?: return
            showTerminal(tab.sessionId)
            sessionManager.terminalSessionHelper
                .updateSelectedConnectionTab(SelectedConnectionTab.ConnectionTabSelected(tab.sessionId.toLong()))
        }
        else -> Unit
    }
}
