package app.melsalia.details

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ui.components.ComposeButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData
import com.server.auditor.ssh.client.ui.sshid.data.SshIdNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys
import com.server.auditor.ssh.client.ui.sshid.presentation.SshIdNavigationActivity
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaPasskeysGenerationViewModel
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.fetchMelsaLiaData
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.runPasskeysRegeneration
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.uploadPasskeys
import kotlinx.coroutines.launch
import melsalia.components.ListOfDevicesAndStatusesKt.ListOfDevicesAndStatuses

/**
 * Makes this device's passkeys as it opens; Retry makes them again after a failure. With [validate]
 * (a device that joins an SSH ID set up elsewhere) the setup goes on to its ready step.
 */
@Composable
fun MelsaLiaPasskeysGenerationScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
    onNavigationIconClick: () -> Unit,
    validate: Boolean = false,
    isSecondDevice: Boolean = false,
) {
    // Scoped to the setup's activity, as the setup's own view model: the ready step's pop of the graph
    // doesn't cancel the upload.
    val generationModel = viewModel<MelsaLiaPasskeysGenerationViewModel>(viewModelStoreOwner = LocalActivity.current as SshIdNavigationActivity)
    val generationState by generationModel.generationState.collectAsState()
    val devices by generationModel.devices.collectAsState()
    LaunchedEffect(generationModel) {
        generationModel.setUsername(model.username.value)
        generationModel.fetchMelsaLiaData()
        generationModel.makeAndUploadPasskeys()
    }
    showPasskeysGenerationScreen(
        devices,
        generationState,
        false,
        { _, _ -> },
        { generationModel.makeAndUploadPasskeys() },
        {
            navController.navigate(
                if (validate || isSecondDevice) SshIdNavGraphRoute.ReadyScreenRoute else SshIdNavGraphRoute.UseBiometricsRoute
            )
        },
        onNavigationIconClick,
    )
}

/**
 * Makes this device's passkeys; once made and the step's fetch has ended, they are sent to the
 * account's SSH ID (signed in), in the view model's scope, so leaving the step as soon as Continue
 * shows doesn't stop the upload.
 */
private fun MelsaLiaPasskeysGenerationViewModel.makeAndUploadPasskeys() {
    viewModelScope.launch {
        runPasskeysRegeneration()
        fetch?.join()
        if (generationState.value != StateOfGenerationPasskeys.KEY_GENERATION_RETRY_NEEDED) uploadPasskeys()
    }
}

/** The devices and their passkeys; Continue and Finish later show once this device's passkeys are made. */
@Composable
fun showPasskeysGenerationScreen(
    devices: List<DeviceStatusData>,
    generationState: StateOfGenerationPasskeys,
    isPaidFeatureVisible: Boolean,
    onDeviceLogout: (Long, UserDeviceType) -> Unit,
    onRetryClick: () -> Unit,
    onContinueClick: () -> Unit,
    onFinishLaterClick: () -> Unit,
) {
    SetupStep(stringResource(R.string.ssh_id_details_passkeys_title), onFinishLaterClick) {
        ListOfDevicesAndStatuses(devices, generationState, isPaidFeatureVisible, onDeviceLogout, onRetryClick, currentComposer, 0)
        if (generationState != StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS &&
            generationState != StateOfGenerationPasskeys.KEY_GENERATION_RETRY_NEEDED
        ) {
            ComposeButton.accentTermiusButton(
                onContinueClick, Modifier.fillMaxWidth(), true,
                PasskeysGenerationComposables.INSTANCE.continueButtonComposable, currentComposer, 0, 0
            )
            ComposeButton.transparentTermiusButton(
                onFinishLaterClick, Modifier.fillMaxWidth(), false, null, null, null, null, null, null,
                PasskeysGenerationComposables.INSTANCE.finishLaterButtonComposable, currentComposer, 0, 508
            )
        }
    }
}
