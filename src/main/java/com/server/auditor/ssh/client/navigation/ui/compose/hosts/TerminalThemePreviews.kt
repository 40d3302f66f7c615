package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.ui.graphics.Color
import app.terminal2.SessionSettings
import terminal.appearance.TerminalThemePreviewColors

// The colour scheme picker's view model reads a scheme and builds its preview under these names.

/** The scheme's text colour (its foreground colour). */
internal fun SessionSettings.getTextColor(index: Int, bold: Boolean): Int = getForegroundColor(index, bold)

/** The scheme's selection colour. */
internal fun SessionSettings.getSelectionColor(): Int = getHighlightColor()

/** The colour of the terminal's bars drawn with the scheme. */
internal fun SessionSettings.getUiColor(): Int = terminalUIColor

/** A scheme's preview colours, unselected. */
internal fun TerminalThemePreviewColors(
    name: String,
    background: Color,
    text: Color,
    selection: Color,
    highlight: Color,
    cursor: Color,
    uiColor: Color,
    isSelected: Boolean = false,
) = TerminalThemePreviewColors(
    name, background.value.toLong(), isSelected, text.value.toLong(), selection.value.toLong(),
    highlight.value.toLong(), cursor.value.toLong(), uiColor.value.toLong(), null,
)

/** The same preview under another name or selection. */
internal fun TerminalThemePreviewColors.copy(name: String = this.name, isSelected: Boolean = this.isSelected) =
    copy(name, background, isSelected, text, selection, highlight, cursor, uiColor)
