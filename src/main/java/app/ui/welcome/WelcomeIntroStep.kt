package app.ui.welcome

import androidx.compose.runtime.Composable
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeIntroViewModel

/**
 * The welcome flow's first step as its host shows it: the intro screen.
 */
@Composable
fun WelcomeIntroStep(
    navigateToSignUpChooserScreen: (WelcomeIntroViewModel.SignUpChoice) -> Unit,
    onNotInitiatedFinish: () -> Unit
) {
    WelcomeIntroScreen(navigateToSignUpChooserScreen, onNotInitiatedFinish)
}
