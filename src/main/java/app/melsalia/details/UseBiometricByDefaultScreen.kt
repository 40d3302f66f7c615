/*
 * Shows the step that offers this device's biometric passkeys as the SSH ID's default.
 * UseBiometricsScreen turns both buttons into actions, and onAction picks between them. Setting
 * the default waits for the setup view model's callback before opening the ready step, while Not
 * now opens it at once. showScreenContent lays out the device list and the two buttons inside
 * SetupStep, with no back arrow.
 */
package app.melsalia.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.ui.components.ComposeButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.melsalia.data.actions.MelsaLiaUseBiometricScreenActions
import com.server.auditor.ssh.client.ui.sshid.data.DeviceBiometricData
import com.server.auditor.ssh.client.ui.sshid.data.SshIdNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel
import melsalia.components.ListOfDevicesAndBiometricInfoKt.ListOfDevicesAndBiometricInfo

/** Offers this device's biometric passkeys as the SSH ID's default; either choice goes on to the ready step. */
@Composable
fun UseBiometricsScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
) {
    // Compares against the action's single INSTANCE; any other action, ShowReadyScreen included,
    // takes the else branch.
    val onAction: (MelsaLiaUseBiometricScreenActions) -> Unit = { action ->
        if (action == MelsaLiaUseBiometricScreenActions.SetBiometricKeysAsDefaultAndShowReadyScreen.INSTANCE) {
            // Navigation sits inside the callback, so the ready step opens only after
            // useBiometricPasskeysByDefault calls back.
            model.useBiometricPasskeysByDefault { navController.navigate(SshIdNavGraphRoute.ReadyScreenRoute) }
        } else {
            navController.navigate(SshIdNavGraphRoute.ReadyScreenRoute)
        }
    }
    // The account's other devices come from the cloud's device list, which nothing here fetches.
    showScreenContent(
        devices = emptyList(),
        onUseBiometricClick = { onAction(MelsaLiaUseBiometricScreenActions.SetBiometricKeysAsDefaultAndShowReadyScreen.INSTANCE) },
        onNotNowClick = { onAction(MelsaLiaUseBiometricScreenActions.ShowReadyScreen.INSTANCE) },
    )
}

@Composable
fun showScreenContent(
    modifier: Modifier = Modifier,
    devices: List<DeviceBiometricData>,
    onUseBiometricClick: () -> Unit,
    onNotNowClick: () -> Unit,
) {
    SetupStep(stringResource(R.string.ssh_id_use_biometrics_title), null) {
        // With the empty list that UseBiometricsScreen passes, no device rows are shown. The
        // modifier goes only to this list, not to the buttons.
        ListOfDevicesAndBiometricInfo(modifier, devices, currentComposer, 0, 0)
        ComposeButton.accentTermiusButton(
            onUseBiometricClick, Modifier.fillMaxWidth(), true,
            UseBiometricByDefaultComposables.INSTANCE.accentButtonComposable, currentComposer, 0, 0
        )
        ComposeButton.transparentTermiusButton(
            onNotNowClick, Modifier.fillMaxWidth(), false, null, null, null, null, null, null,
            UseBiometricByDefaultComposables.INSTANCE.transparentButtonComposable, currentComposer, 0, 508
        )
    }
}
