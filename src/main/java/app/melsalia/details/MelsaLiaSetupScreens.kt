package app.melsalia.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.melsalia.data.actions.MelsaLiaGreetingScreenActions
import com.server.auditor.ssh.client.ui.melsalia.data.actions.MelsaLiaUseBiometricScreenActions
import com.server.auditor.ssh.client.ui.sshid.data.SshIdNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo.SetupSSHidSource
import kotlinx.coroutines.launch
import theme.AppTheme

/*
 * The SSH ID setup steps MelsaLiaSetupNavigationRoot registers: greeting, username, this device's
 * passkeys, biometric passkeys by default, ready; and the finish-setup step a setup left unfinished
 * opens with.
 */

@Composable
private fun SetupStep(
    title: String,
    onNavigationIconClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background).padding(16.dp),
    ) {
        if (onNavigationIconClick != null) {
            IconButton(onClick = onNavigationIconClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppTheme.colors.accent)
            }
        }
        Text(title, color = AppTheme.colors.textPrimary)
        content()
    }
}

@Composable
fun MelsaLiaGreetingScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
    source: SetupSSHidSource,
    onNavigationIconClick: () -> Unit,
) {
    val onAction: (MelsaLiaGreetingScreenActions) -> Unit = { action ->
        when (action) {
            MelsaLiaGreetingScreenActions.ShowSetUsernameScreen.INSTANCE -> navController.navigate(SshIdNavGraphRoute.SetUsernameScreenRoute)
            MelsaLiaGreetingScreenActions.CloseFlow.INSTANCE -> onNavigationIconClick()
            else -> Unit
        }
    }
    SetupStep(stringResource(R.string.ssh_id_details_screen_title), onNavigationIconClick) {
        Text(stringResource(R.string.ssh_id_greeting_description), color = AppTheme.colors.descriptionText)
        Button(onClick = { onAction(MelsaLiaGreetingScreenActions.ShowSetUsernameScreen.INSTANCE) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.ssh_id_greeting_get_started))
        }
    }
}

@Composable
fun MelsaLiaSetUsernameScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
) {
    val username by model.username.collectAsState()
    val isUsernameInvalid by model.isUsernameInvalid.collectAsState()
    SetupStep(stringResource(R.string.ssh_id_set_username_title), null) {
        OutlinedTextField(
            value = username,
            onValueChange = model::onUsernameChanged,
            label = { Text(stringResource(R.string.ssh_id_settings_editor_username_placeholder)) },
            isError = isUsernameInvalid,
            supportingText = if (isUsernameInvalid) {
                { Text(stringResource(R.string.ssh_id_set_username_empty)) }
            } else null,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = { if (model.onSetUsername()) navController.navigate(SshIdNavGraphRoute.PasskeysGenerationScreenRoute) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.continue_title))
        }
    }
}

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
    val generationState by model.generationState.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(model) { model.generatePasskeys() }
    SetupStep(stringResource(R.string.ssh_id_details_passkeys_title), onNavigationIconClick) {
        when (generationState) {
            StateOfGenerationPasskeys.KEY_GENERATION_RETRY_NEEDED -> {
                Text(stringResource(R.string.ssh_id_pass_keys_could_not_generate), color = AppTheme.colors.error)
                Button(onClick = { scope.launch { model.generatePasskeys() } }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.ssh_id_pass_keys_retry))
                }
            }
            StateOfGenerationPasskeys.KEY_GENERATION_IN_PROGRESS ->
                Text(stringResource(R.string.ssh_id_pass_keys_generating_passkeys), color = AppTheme.colors.descriptionText)
            else -> {
                Text(stringResource(R.string.ssh_id_pass_keys_generated), color = AppTheme.colors.descriptionText)
                Button(
                    onClick = {
                        navController.navigate(
                            if (validate || isSecondDevice) SshIdNavGraphRoute.ReadyScreenRoute else SshIdNavGraphRoute.UseBiometricsRoute
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.continue_title))
                }
            }
        }
    }
}

@Composable
fun MelsaLiaFinishSetupScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
    source: SetupSSHidSource,
    onNavigationIconClick: () -> Unit,
) {
    SetupStep(stringResource(R.string.ssh_id_finish_setup_title), onNavigationIconClick) {
        Button(onClick = { navController.navigate(SshIdNavGraphRoute.ReadyScreenRoute) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.continue_title))
        }
    }
}

@Composable
fun UseBiometricsScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
) {
    val onAction: (MelsaLiaUseBiometricScreenActions) -> Unit = { action ->
        if (action == MelsaLiaUseBiometricScreenActions.SetBiometricKeysAsDefaultAndShowReadyScreen.INSTANCE) {
            model.useBiometricPasskeysByDefault { navController.navigate(SshIdNavGraphRoute.ReadyScreenRoute) }
        } else {
            navController.navigate(SshIdNavGraphRoute.ReadyScreenRoute)
        }
    }
    SetupStep(stringResource(R.string.ssh_id_use_biometrics_title), null) {
        Button(
            onClick = { onAction(MelsaLiaUseBiometricScreenActions.SetBiometricKeysAsDefaultAndShowReadyScreen.INSTANCE) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.use_biometrics_confirm_title))
        }
        TextButton(onClick = { onAction(MelsaLiaUseBiometricScreenActions.ShowReadyScreen.INSTANCE) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.use_biometrics_decline_title))
        }
    }
}

/** Done completes the setup and opens the details screen; Finish later leaves it to be finished. */
@Composable
fun MelsaLiaReadyScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
    onNavigationIconClick: () -> Unit,
) {
    SetupStep(stringResource(R.string.ssh_id_ready_title), onNavigationIconClick) {
        Button(
            onClick = {
                model.completeSetup {
                    navController.navigate(SshIdNavGraphRoute.DetailsScreenRoute) {
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.ssh_id_finish_setup_ready_button_title))
        }
        TextButton(onClick = onNavigationIconClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.ssh_id_complete_setup_finish_later))
        }
    }
}
