/*
 * Turns each connections UI state into one SelectedConnectionData for the downstream collector,
 * describing the tab marked selected. SelectedConnectionFlow builds one of these for each
 * collection and shares the helper with it. When nothing is selected, the helper's current
 * connection style supplies the palette.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionsUiState
import ui.theme.TerminalPalette
import kotlinx.coroutines.flow.FlowCollector

class SelectedConnectionCollector(
    private val collector: FlowCollector<SelectedConnectionData>,
    private val helper: TerminalSessionHelper,
) : FlowCollector<ConnectionsUiState> {
    override suspend fun emit(value: ConnectionsUiState) {
        // Both lookups take the first item flagged selected, so if several are flagged, the
        // earlier one wins. With none flagged, the item is null and the index is -1.
        val selectedConnection = value.connections.find { it.isSelected }
        val selectedIndex = value.connections.indexOfFirst { it.isSelected }
        val selectedColor = selectedConnection?.foregroundColor
        val selectedCursorColor = selectedConnection?.cursorColor
        val selectedBackgroundColor = selectedConnection?.backgroundColor
        val sessionId = selectedConnection?.typedSessionId
        val selectedSnippet = selectedConnection?.colorSchemeName
        val selectedBackgroundGradientColor = selectedConnection?.accentColor
        // Fall back to the default color scheme when no connection is selected
        val terminalPalette = selectedConnection?.let { toTerminalPalette(it) }
            ?: helper.selectedConnectionStyle.value.palette
        collector.emit(
            SelectedConnectionData(
                selectedConnectionStyle = selectedConnection?.let { ConnectionStyle(it.typedSessionId) },
                connectionId = sessionId,
                selectedPosition = selectedIndex,
                terminalUIColor = selectedCursorColor,
                themeForeground = selectedColor,
                themeBackground = selectedBackgroundColor,
                themeName = selectedSnippet,
                ansi2Color = selectedBackgroundGradientColor,
                palette = terminalPalette
            )
        )
    }

    /**
     * Packs the tab's colors into a palette in the order cursor, background, foreground, accent,
     * converting each color's value to Long. The fifth argument is left null.
     */
    private fun toTerminalPalette(item: ConnectionTabBarItem): TerminalPalette = TerminalPalette(
        item.cursorColor.value.toLong(),
        item.backgroundColor.value.toLong(),
        item.foregroundColor.value.toLong(),
        item.accentColor.value.toLong(),
        null,
    )
}
