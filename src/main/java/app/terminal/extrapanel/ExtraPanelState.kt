package app.terminal.extrapanel

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup

/**
 * What the terminal's extra keys panel shows: the key groups of the chosen keyboard shortcuts, one
 * cell each in the additional keyboard slide; and the slide of the panel last shown.
 */
data class ExtraPanelState(val keyboardShortcuts: List<KeyGroup> = emptyList(), val pageIndex: Int = 0) {
    /** The toggle state of the panel's modifier keys and arrows lock. */
    typealias ExtraPanelToggleState = ExtraPanelState2
}
