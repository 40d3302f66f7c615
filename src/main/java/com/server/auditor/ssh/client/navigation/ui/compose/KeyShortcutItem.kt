/*
 * Draws one keyboard shortcut centred in a box: its icon when the shortcut maps to one, otherwise
 * its display text. The JVM file name lets Java callers reach it as KeyShortcutItem.
 */
@file:JvmName("KeyShortcutItem")

package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import terminal.appearance.TerminalKeyboardShortcutsKt
import theme.AppTheme

/**
 * One key of a key group as the key groups screen shows it: its icon, or else its label.
 */
@Composable
fun keyShortcutItem(shortcut: TerminalKeyboardShortcut, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val icon = TerminalKeyboardShortcutsKt.toKeyIcon(shortcut)
        if (icon != null) {
            // The key's value doubles as the icon's content description, so an icon-only key is
            // still announced.
            Icon(imageVector = icon, contentDescription = shortcut.keyValue, tint = AppTheme.colors.iconTint)
        } else {
            Text(text = TerminalKeyboardShortcutsKt.toDisplayText(shortcut), color = AppTheme.colors.textPrimary)
        }
    }
}
