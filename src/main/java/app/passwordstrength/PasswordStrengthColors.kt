package app.passwordstrength

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/**
 * The colours of the password strength bar: one colour for each zxcvbn score (0 to 4) and the
 * colour of the bar's empty segments.
 */
class PasswordStrengthPalette(val scoreColors: List<Color>, val emptyColor: Color) {

    /** The colour a bar filled up to [score] is drawn in. */
    fun colorFor(score: Int): Color = scoreColors[score.coerceIn(0, scoreColors.lastIndex)]
}

/** The strength bar's palettes, as the password screens read them. */
object PasswordStrengthColors {

    /** The palette the strength component falls back to, taken from the app's theme. */
    @Composable
    fun palette(): PasswordStrengthPalette = PasswordStrengthPalette(
        listOf(AppTheme.colors.error, AppTheme.colors.error, Color(0xFFF5A623), AppTheme.colors.accent, Color(0xFF30A46C)),
        AppTheme.colors.descriptionText.copy(alpha = 0.3f)
    )

    val defaultPalette: PasswordStrengthPalette
        @Composable
        get() = palette()
}
