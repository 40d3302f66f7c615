package themecolors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Picks a colour by the system's light or dark setting, as the app's theme does.
 */
@Composable
fun colorForTheme(light: Color, dark: Color): Color = if (isSystemInDarkTheme()) dark else light
