package app.terminal.extrapanel

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut

/**
 * What the terminal's extra keys panel shows: the key groups of the chosen keyboard shortcuts, one
 * cell each in the additional keyboard slide; and the slide of the panel last shown.
 */
data class ExtraPanelState(val keyboardShortcuts: List<KeyGroup> = emptyList(), val pageIndex: Int = 0) {
    /** The keys of every group, in order, as the quick access keys strip lists them. */
    val keyGroups: List<TerminalKeyboardShortcut> get() = keyboardShortcuts.flatMap { it.keys }

    /** The toggle state of the panel's modifier keys and arrows lock. */
    typealias ExtraPanelToggleState = PanelToggleState
}
