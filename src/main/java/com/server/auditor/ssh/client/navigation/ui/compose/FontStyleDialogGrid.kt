package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import terminal.appearance.TerminalThemePreviewColors

/**
 * The settings' colour scheme grid (SettingsFontStyleDialogContent's) for the host editor's
 * picker: each scheme's preview in its own colours; a tapped one's name goes to [onSelectProvider].
 */
@Composable
fun FontStyleDialogGrid(
    itemStyleProviders: List<TerminalThemePreviewColors>,
    onSelectProvider: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsFontStyleDialogContent.FontStyleDialogGrid(
        0L, 0L, 0L, 0L, itemStyleProviders,
        { theme: Any? -> onSelectProvider(if (theme is TerminalThemePreviewColors) theme.name else theme as String); Unit },
        modifier, currentComposer, 0, 15,
    )
}
