package app.welcome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.passwordstrength.PasswordStrengthPalette

/**
 * The strength component (PasswordStrengthComponent) as the Kotlin password screens call it, by
 * name: the error, the first and the second suggestion rows, the breach check and its "how do we
 * know" link.
 */
@Composable
fun PasswordStrengthContent(
    strengthScore: Int,
    passwordStrengthColors: PasswordStrengthPalette,
    error: String,
    suggestion: String,
    suggestion2: String,
    isCheckingPassword: Boolean,
    showCheckWeb: Boolean,
    showCheckingHints: Boolean,
    onCheckPasswordClick: () -> Unit,
    onHowDoWeKnowClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    PasswordStrengthComponent.PasswordStrengthContent(
        strengthScore, passwordStrengthColors, error, suggestion, suggestion2, isCheckingPassword,
        showCheckWeb, showCheckingHints, onCheckPasswordClick, onHowDoWeKnowClick, modifier,
        currentComposer, 0, 0, 0
    )
}
