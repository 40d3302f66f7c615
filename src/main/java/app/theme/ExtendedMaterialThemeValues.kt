package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.colors.ColorTokens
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

    /** [colors], as the new SFTP connection screen calls it. */
    @Composable
    @JvmName("colorsOf")
    fun getColors(): PanelColors = colors
}

/** The theme colours the panel slides read, as Compose colours. */
class PanelColors(private val colors: ExtendedColors) {
    val foreground: Color get() = Color(colors.textPrimary.toULong())
    val onBackground: Color get() = Color(colors.textPrimary.toULong())
    val surface: Color get() = Color(colors.surface.toULong())
    val background: Color get() = Color(colors.background.toULong())
    val accent: Color get() = Color(colors.accent.toULong())
    val panelBackground: Color get() = Color(colors.panelBackground.toULong())
    val dividerColor: Color get() = Color(colors.divider.toULong())
    val primaryBackground: Color get() = Color(colors.background.toULong())
    val secondaryBackground: Color get() = Color(colors.backgroundAlt.toULong())
    val text: Color get() = Color(colors.textPrimary.toULong())
    val textSecondary: Color get() = Color(colors.textSecondary.toULong())
    val iconTint: Color get() = Color(colors.iconTint.toULong())

    // The SFTP transfer sheet's colours: the palette's fixed tokens under the names it reads; the
    // icon tile runs from the accent to the icon background; a conflicted or cancelled task is
    // drawn in the icon tint, as the tab bar's transfers button draws its warning.
    val paletteLowerB: Color get() = Color(ColorTokens.getPaletteLowerB().toULong())
    val paletteLowerD: Color get() = Color(ColorTokens.getPaletteLowerD().toULong())
    val paletteLowerO0: Color get() = Color(ColorTokens.getPaletteLowerO0().toULong())
    val paletteLowerP0: Color get() = Color(ColorTokens.getPaletteLowerP0().toULong())
    val paletteI0: Color get() = Color(ColorTokens.getPaletteI0().toULong())
    val paletteJ0: Color get() = Color(ColorTokens.getPaletteJ0().toULong())
    val iconGradientStart: Color get() = Color(colors.accent.toULong())
    val iconGradientEnd: Color get() = Color(colors.iconBackground.toULong())
    val conflictTint: Color get() = Color(colors.iconTint.toULong())
}
