package app.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The welcome password step's text and icon colours, taken from the app's theme. */
object WelcomeColorTokens {
    val textPrimary: Color
        @Composable
        get() = AppTheme.colors.textPrimary

    val textSecondary: Color
        @Composable
        get() = AppTheme.colors.secondaryText

    val iconSecondary: Color
        @Composable
        get() = AppTheme.colors.iconTint
}
