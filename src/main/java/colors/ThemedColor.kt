package colors

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** [light] or [dark] (Compose colour values, as the palette holds them) by the system's theme. */
@Composable
fun themedColor(light: Long, dark: Long): Color = Color((if (isSystemInDarkTheme()) dark else light).toULong())
