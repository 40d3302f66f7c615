package com.server.auditor.ssh.client.ui.terminal.data

/** What the tab bar's keyboard button does: show the system keyboard, or show the extra keys panel. */
enum class TerminalTabKeyboardButtonAction {
    SHOW_KEYBOARD,
    SHOW_PANEL,
}
