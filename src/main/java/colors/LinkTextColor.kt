package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The colour of a link's text (the desktop app promo's download link): the theme's accent. */
val LinkTextColor: Color
    @Composable
    get() = AppTheme.colors.accent
