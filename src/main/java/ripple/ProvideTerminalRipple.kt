/*
 * Makes Material 3 components inside content draw their ripples in the given color, by providing a
 * ripple configuration through a composition local.
 */
package ripple

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** Gives the ripples of [content] the terminal palette's [color]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProvideTerminalRipple(color: Color, content: @Composable () -> Unit) {
    // Only composables inside content read this configuration; those outside keep the default
    // ripple.
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(color = color), content = content)
}
