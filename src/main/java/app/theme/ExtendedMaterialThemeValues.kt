package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.colors.ExtendedColors
import theme.BrandTypography

/** ExtendedMaterialTheme's values as the Kotlin panel slides read them. */
object ExtendedMaterialThemeValues {
    val typography: BrandTypography
        @Composable
        get() = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0)

    val colors: PanelColors
        @Composable
        get() = PanelColors(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0))
}

/** The theme colours the panel slides read, as Compose colours. */
class PanelColors(private val colors: ExtendedColors) {
    val foreground: Color get() = Color(colors.textPrimary.toULong())
    val onBackground: Color get() = Color(colors.textPrimary.toULong())
    val surface: Color get() = Color(colors.surface.toULong())
    val background: Color get() = Color(colors.background.toULong())
    val panelBackground: Color get() = Color(colors.panelBackground.toULong())
    val dividerColor: Color get() = Color(colors.divider.toULong())
    val primaryBackground: Color get() = Color(colors.background.toULong())
    val secondaryBackground: Color get() = Color(colors.backgroundAlt.toULong())
    val text: Color get() = Color(colors.textPrimary.toULong())
    val textSecondary: Color get() = Color(colors.textSecondary.toULong())
}
