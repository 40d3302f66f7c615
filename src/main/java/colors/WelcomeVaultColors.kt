package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The init-vault step's colours: the theme's primary text and its accent for the notice icons. */
val textPrimary: Color
    @Composable
    get() = AppTheme.colors.textPrimary

val iconAccent: Color
    @Composable
    get() = AppTheme.colors.accent
