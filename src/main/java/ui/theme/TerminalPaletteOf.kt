package ui.theme

import androidx.compose.ui.graphics.Color

/** A palette from Compose colours: the UI colour, foreground, background and the accent (ANSI 2). */
fun TerminalPalette(uiColor: Color, foreground: Color, background: Color, ansi2Color: Color): TerminalPalette =
    TerminalPalette(uiColor.value.toLong(), foreground.value.toLong(), background.value.toLong(), ansi2Color.value.toLong(), null)
