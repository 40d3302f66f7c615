package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.colors.ColorTokens

/** The welcome screens' text colours: the dark theme's primary and secondary text, as the welcome is drawn dark. */
val TextPrimary: Color
    @Composable
    get() = Color(ColorTokens.getPaletteK().toULong())

val TextSecondary: Color
    @Composable
    get() = Color(ColorTokens.getPaletteLowerH().toULong())
