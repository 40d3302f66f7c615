package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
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

/**
 * The font style dialog's content (SettingsFontStyleDialogContent's): the font controls and the
 * colour scheme grid; a font not yet read shows as none.
 */
@Composable
fun FontStyleDialogContent(
    modifier: Modifier,
    backGround: Color,
    themes: List<TerminalThemePreviewColors>,
    onThemeSelectedAction: (String) -> Unit,
    onFontSelectedAction: (TypefaceModel) -> Unit,
    availableFonts: List<TypefaceModel>,
    onIncreaseFontSizeAction: () -> Unit,
    onDecreaseFontSizeAction: () -> Unit,
    currentTypeface: TypefaceModel?,
    fontSize: Int,
) {
    SettingsFontStyleDialogContent.FontStyleDialogContent(
        backGround.value.toLong(), themes,
        { theme: Any? -> onThemeSelectedAction(if (theme is TerminalThemePreviewColors) theme.name else theme as String); Unit },
        { font: Any? -> onFontSelectedAction(font as TypefaceModel); Unit },
        availableFonts, onIncreaseFontSizeAction, onDecreaseFontSizeAction,
        currentTypeface ?: TypefaceModel("", ""), fontSize, modifier, currentComposer, 0, 0,
    )
}
