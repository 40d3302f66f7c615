package app.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.colors.ColorTokens

/** The welcome password step's text and icon colours: the dark theme's, as the welcome is drawn dark. */
object WelcomeColorTokens {
    val textPrimary: Color
        @Composable
        get() = Color(ColorTokens.getPaletteK().toULong())

    val textSecondary: Color
        @Composable
        get() = Color(ColorTokens.getPaletteLowerH().toULong())

    val iconSecondary: Color
        @Composable
        get() = Color(ColorTokens.getPaletteLowerH().toULong())
}
