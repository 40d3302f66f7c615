/*
 * Bundles the selected connection's style, session id, list position and theme colors into one
 * immutable value.
 */
package com.valmenex.termius.libtermius.wrappers

import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import ui.theme.TerminalPalette

/**
 * Only palette has no default, so callers must always pass it; the other fields start as null, and
 * selectedPosition as -1.
 */
data class SelectedConnectionData(
    val selectedConnectionStyle: ConnectionStyle? = null,
    val connectionId: TypedSessionId? = null,
    val selectedPosition: Int = -1,
    val terminalUIColor: Color? = null,
    val themeForeground: Color? = null,
    val themeBackground: Color? = null,
    val themeName: String? = null,
    val ansi2Color: Color? = null,
    val palette: TerminalPalette,
)
