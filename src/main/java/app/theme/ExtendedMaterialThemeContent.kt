package app.theme

import androidx.compose.runtime.Composable
import theme.AppTheme

/** The app's theme around [content], whose extended colours and type ExtendedMaterialTheme reads. */
@Composable
fun ExtendedMaterialTheme(content: @Composable () -> Unit) {
    AppTheme(content)
}
