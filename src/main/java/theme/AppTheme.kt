package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.TermiusThemeKt
import app.theme.colors.ExtendedColors

/**
 * The theme as Kotlin composables read it: the colours and typography that ExtendedMaterialTheme
 * hands to Java callers.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppColors(TermiusThemeKt.getLocalExtendedColors().current as ExtendedColors)

    val typography: BrandTypography
        @Composable
        @ReadOnlyComposable
        get() = TypographyProvider.getTypographyState().current
}

/**
 * Puts content inside the app's theme.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    TermiusThemeKt.TermiusTheme(isSystemInDarkTheme(), content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
}

/**
 * ExtendedColors' packed colours as Color values, the form Kotlin callers use.
 */
class AppColors(private val colors: ExtendedColors) {
    val iconTint: Color get() = Color(colors.iconTint.toULong())
    val textPrimary: Color get() = Color(colors.textPrimary.toULong())
    val descriptionText: Color get() = Color(colors.descriptionText.toULong())
    val background: Color get() = Color(colors.background.toULong())
    val cardBackground: Color get() = Color(colors.cardBackground.toULong())
    val panelBackground: Color get() = Color(colors.panelBackground.toULong())

    // The connections screen's quick connect bar and grid.
    val searchBarBackground: Color get() = Color(colors.controlBackground.toULong())
    val searchBarText: Color get() = Color(colors.textSecondary.toULong())
    val listBackground: Color get() = Color(colors.background.toULong())

    // The session log comment editor's sheet.
    val primaryText: Color get() = Color(colors.primaryText.toULong())
    val secondaryText: Color get() = Color(colors.secondaryText.toULong())
    val headerText: Color get() = Color(colors.textPrimary.toULong())
    val accent: Color get() = Color(colors.accent.toULong())

    // The welcome screens' error icon.
    val error: Color get() = Color(colors.error.toULong())
}
