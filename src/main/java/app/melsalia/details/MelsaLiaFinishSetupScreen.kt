/*
 * Shows the last SSH ID setup step for this device. MelsaLiaFinishSetupScreen feeds
 * finishSetupScreenContent a fixed, already-finished state and wires Done to the view model's
 * completeSetup. finishSetupScreenContent draws the step: a titled SetupStep whose cancel action
 * is the navigation icon, the device list with its statuses, and an accent Done button. Its
 * callbacks only report clicks; the caller decides what logout, retry and Done do.
 */
package app.melsalia.details

import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.ui.components.ComposeButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData
import com.server.auditor.ssh.client.ui.sshid.data.SshIdNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo.SetupSSHidSource
import melsalia.components.ListOfDevicesAndStatusesKt.ListOfDevicesAndStatuses

/**
 * A setup left before its end opens here: this device's passkeys are made, so Done completes the
 * setup and opens the details screen.
 */
@Composable
fun MelsaLiaFinishSetupScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
    source: SetupSSHidSource,
    onNavigationIconClick: () -> Unit,
) {
    // The list holds one entry for this device (GOOGLE, Build.MODEL, READY). The state is fixed at
    // ALL_DEVICES_ARE_READY, so the Done button always shows. Logout and retry are no-ops here.
    finishSetupScreenContent(
        listOf(DeviceStatusData(UserDeviceType.GOOGLE, Build.MODEL, DeviceStatus.READY, 0)),
        StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY,
        false,
        { _, _ -> },
        {},
        onNavigationIconClick,
        {
            // Navigation sits inside completeSetup's callback, so it runs only if and when the
            // view model invokes it.
            model.completeSetup {
                navController.navigate(SshIdNavGraphRoute.DetailsScreenRoute) {
                    // Popping up to the graph's own id, inclusive, clears the whole setup back
                    // stack, so Back from the details screen does not return into the setup.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        },
    )
}

@Composable
fun finishSetupScreenContent(
    devices: List<DeviceStatusData>,
    generationState: StateOfGenerationPasskeys,
    isPaidFeatureVisible: Boolean,
    onDeviceLogout: (Long, UserDeviceType) -> Unit,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    SetupStep(stringResource(R.string.ssh_id_finish_setup_title), onCancelClick) {
        ListOfDevicesAndStatuses(devices, generationState, isPaidFeatureVisible, onDeviceLogout, onRetryClick, currentComposer, 0)
        // Done is offered only when every device is ready; any other state shows just the list.
        if (generationState == StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY) {
            ComposeButton.accentTermiusButton(
                onDoneClick, Modifier.fillMaxWidth(), true,
                MelsaLiaFinishSetupComposables.INSTANCE.accentButtonLambda, currentComposer, 0, 0
            )
        }
    }
}
