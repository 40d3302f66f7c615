package ui.theme

import androidx.compose.ui.graphics.Color

/** The side panel's background: the palette's background. */
val TerminalPaletteColors.backgroundColor: Color get() = background

/** The side panel's ripple: the palette's pressed colour. */
val TerminalPaletteColors.rippleColor: Color
    @androidx.compose.runtime.Composable
    get() = Color((TerminalPaletteLocalKt.getLocalTerminalPalette().current as TerminalPalette).pressedColor.toULong())
