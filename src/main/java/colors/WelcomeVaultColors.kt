package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.colors.ColorTokens
import theme.AppTheme

/** The init-vault step's colours: the dark theme's primary text (the welcome is drawn dark) and the accent for the notice icons. */
val textPrimary: Color
    @Composable
    get() = Color(ColorTokens.getPaletteK().toULong())

val iconAccent: Color
    @Composable
    get() = AppTheme.colors.accent
