package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The terminal palette as the Kotlin panel slides read it: the palette provided through
 * TerminalPaletteLocalKt, its colours as Compose colours, under the roles the slides name.
 */
class TerminalPaletteColors(private val palette: TerminalPalette) {
    val background: Color get() = Color(palette.background.toULong())
    val uiColor: Color get() = Color(palette.uiColor.toULong())
    val uiTintColor: Color get() = Color(palette.uiTintColor.toULong())
    val placeholderColor: Color get() = Color(palette.placeholderColor.toULong())
    val accent: Color get() = Color(palette.ansi2Color.toULong())
    val highlightColor: Color get() = accent
    val menuBackground: Color get() = background
    val popupBackground: Color get() = background
    val searchBarBackground: Color get() = background
    val hint: Color get() = placeholderColor
    val uiSelection: Color get() = uiTintColor
    val iconBackground: Color get() = uiTintColor
}

object LocalTerminalPalette {
    /** The palette handed to the content, as CompositionLocalProvider takes it. */
    @Suppress("UNCHECKED_CAST")
    infix fun provides(palette: TerminalPalette): androidx.compose.runtime.ProvidedValue<*> =
        (TerminalPaletteLocalKt.getLocalTerminalPalette() as androidx.compose.runtime.ProvidableCompositionLocal<TerminalPalette>) provides palette

    val current: TerminalPaletteColors
        @Composable
        @ReadOnlyComposable
        get() = TerminalPaletteColors(TerminalPaletteLocalKt.getLocalTerminalPalette().current as TerminalPalette)
}

val localTerminalPalette: LocalTerminalPalette get() = LocalTerminalPalette
