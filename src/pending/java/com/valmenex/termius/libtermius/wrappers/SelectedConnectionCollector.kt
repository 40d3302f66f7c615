package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionsUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each UI state into SelectedConnectionData for the selected connection.
 */
class SelectedConnectionCollector(
    private val collector: FlowCollector<SelectedConnectionData>,
    private val helper: TerminalSessionHelper,
) : FlowCollector<ConnectionsUiState> {
    override suspend fun emit(value: ConnectionsUiState) {
        // The first selected connection wins if several are flagged.
        val selectedConnection = value.connections.find { it.isSelected }
        // This is -1 when nothing is selected, so currentPage can be -1.
        val selectedIndex = value.connections.indexOfFirst { it.isSelected }
        // These fields are null when there is no selection.
        val selectedColor = selectedConnection?.foreground
        val selectedCursorColor = selectedConnection?.cursor
        val selectedBackgroundColor = selectedConnection?.background
        val sessionId = selectedConnection?.sessionId
        val selectedSnippet = selectedConnection?.name
        val selectedBackgroundGradientColor = selectedConnection?.activeGradient
        // Fall back to the default color scheme when no connection is selected
        val terminalPalette = selectedConnection?.let { helper.toTerminalPalette(it) }
            ?: helper.toTerminalPalette(
                helper.terminalSchemesRepository.getScheme(
                    helper.getDefaultColorScheme()
                )
            )
        // Emits once per upstream state, even when the selection is unchanged.
        collector.emit(
            SelectedConnectionData(
                selectedConnection = selectedConnection,
                sessionId = sessionId,
                currentPage = selectedIndex,
                selectedColor = selectedColor,
                selectedCursorColor = selectedCursorColor,
                selectedBackgroundColor = selectedBackgroundColor,
                selectedSnippet = selectedSnippet,
                selectedBackgroundGradientColor = selectedBackgroundGradientColor,
                terminalPalette = terminalPalette
            )
        )
    }
}
