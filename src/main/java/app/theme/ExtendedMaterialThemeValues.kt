package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import theme.BrandTypography

/** ExtendedMaterialTheme's values as the Kotlin panel slides read them. */
object ExtendedMaterialThemeValues {
    val typography: BrandTypography
        @Composable
        get() = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0)
}
