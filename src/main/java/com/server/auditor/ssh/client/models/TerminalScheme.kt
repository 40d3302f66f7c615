package com.server.auditor.ssh.client.models

import kotlinx.serialization.Serializable

/**
 * A terminal colour scheme as it is stored in JSON: colours are "#RRGGBB" (the selection colour
 * "#RRGGBBAA"), the palette holds the 16 ANSI colours in order.
 */
@Serializable
data class TerminalScheme(
    val name: String,
    val colorPaletteOverrides: List<String>,
    val backgroundColor: String,
    val foregroundColor: String,
    val cursorColor: String,
    val selectionColor: String,
    val app: TerminalSchemeAppField? = null,
)

/**
 * The colours a scheme gives the app around the terminal.
 */
@Serializable
data class TerminalSchemeAppField(
    val terminalUIColor: String,
)
