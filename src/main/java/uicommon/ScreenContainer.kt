/*
 * Fills the available space with a background colour, sets the default content colour for
 * everything inside, and routes Back to a callback.
 */
package uicommon

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ExtendedMaterialTheme

/** A full-size screen of the theme's background and text colours around [content]; Back runs [onBack]. */
@Composable
@JvmName("ScreenContainer")
fun ScreenContainer(
    backgroundColor: Color = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong()),
    contentColor: Color = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).textPrimary.toULong()),
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    BackHandler(onBack = onBack)
    // Material3 text and icons use LocalContentColor when no colour is given, so the content takes
    // contentColor without being passed it.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // The caller's modifier comes first, so its padding or size apply before the fill and the
        // background.
        Box(modifier.fillMaxSize().background(backgroundColor)) {
            content()
        }
    }
}
