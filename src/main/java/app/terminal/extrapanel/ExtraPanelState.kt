package app.terminal.extrapanel

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup

/**
 * What the terminal's extra keys panel shows: the key groups of the chosen keyboard shortcuts, one
 * cell each in the additional keyboard slide.
 */
data class ExtraPanelState(val keyboardShortcuts: List<KeyGroup> = emptyList())
