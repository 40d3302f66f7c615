/*
 * Shows the username step. MelsaLiaSetUsernameScreen reads the setup view model's username and
 * validity flows and hands drawScreenContent plain values and callbacks. An invalid username both
 * shows the empty-username error under the field and disables Continue. Typing goes to
 * onUsernameChanged. Continue asks the view model to accept the username and opens the passkeys
 * generation step only when onSetUsername returns true.
 */
package app.melsalia.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.ui.components.ComposeButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.sshid.data.SshIdNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetUsernameViewModel.ContinueButtonState
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel
import theme.AppTheme

/** The username step; Cancel goes back to the greeting. */
@Composable
fun MelsaLiaSetUsernameScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
) {
    val username by model.username.collectAsState()
    val isUsernameInvalid by model.isUsernameInvalid.collectAsState()
    // The error text and the button state both come from the one flag. For example, an invalid
    // username gives the error string and Disabled, and a valid one gives null and Enabled.
    drawScreenContent(
        username,
        if (isUsernameInvalid) stringResource(R.string.ssh_id_set_username_empty) else null,
        if (isUsernameInvalid) ContinueButtonState.Disabled else ContinueButtonState.Enabled,
        model::onUsernameChanged,
        { if (model.onSetUsername()) navController.navigate(SshIdNavGraphRoute.PasskeysGenerationScreenRoute) },
        { navController.popBackStack() },
    )
}

@Composable
fun drawScreenContent(
    username: String,
    errorText: String?,
    continueButtonState: ContinueButtonState,
    onUsernameChanged: (String) -> Unit,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // No navigation icon is passed, so this step has no back arrow and is left through Cancel.
    SetupStep(stringResource(R.string.ssh_id_set_username_title), null) {
        // supportingText is a composable lambda only when there is error text. With null, no
        // supporting text is shown and isError is false.
        OutlinedTextField(
            value = username,
            onValueChange = onUsernameChanged,
            label = { Text(stringResource(R.string.ssh_id_settings_editor_username_placeholder)) },
            isError = errorText != null,
            supportingText = errorText?.let { { Text(it, color = AppTheme.colors.error) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        ComposeButton.accentTermiusButton(
            onContinueClick, Modifier.fillMaxWidth(), continueButtonState == ContinueButtonState.Enabled,
            PasskeysGenerationComposables.INSTANCE.continueButtonComposable, currentComposer, 0, 0
        )
        ComposeButton.transparentTermiusButton(
            onCancelClick, Modifier.fillMaxWidth(), false, null, null, null, null, null, null,
            MelsaLiaSetUsernameComposables.INSTANCE.transparentButtonLambda, currentComposer, 0, 508
        )
    }
}
