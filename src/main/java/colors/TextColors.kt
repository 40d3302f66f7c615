package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The welcome screens' text colours: the theme's primary and secondary text. */
val TextPrimary: Color
    @Composable
    get() = AppTheme.colors.textPrimary

val TextSecondary: Color
    @Composable
    get() = AppTheme.colors.secondaryText
