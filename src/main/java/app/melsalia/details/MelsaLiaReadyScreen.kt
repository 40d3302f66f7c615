/*
 * Shows the setup's last step. MelsaLiaReadyScreen keeps a loading flag and passes a fixed UI
 * state to screenContent, which lays out a spinner and up to three buttons inside SetupStep.
 * Continue and Done share one handler: it sets loading, asks the setup view model to complete the
 * setup and, in that call's callback, opens the details screen with the whole setup graph popped.
 * Finish later and the close icon both use the caller's navigation callback.
 */
package app.melsalia.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.ui.components.ComposeButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.sshid.data.SshIdNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaReadyScreenViewModel.MelsaLiaReadyScreenUiState
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel

/** Continue completes the setup and opens the details screen; Finish later leaves it to be finished. */
@Composable
fun MelsaLiaReadyScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
    onNavigationIconClick: () -> Unit,
) {
    // Kept across recompositions and set only by onComplete; while it is true the spinner shows
    // and every button is disabled.
    var isLoading by remember { mutableStateOf(false) }
    val onComplete: () -> Unit = {
        isLoading = true
        model.completeSetup {
            // This runs as completeSetup's callback, so navigation happens only once completeSetup
            // calls back.
            navController.navigate(SshIdNavGraphRoute.DetailsScreenRoute) {
                // Popping up to the graph's own id, inclusive, clears the whole setup back stack,
                // so Back from the details screen doesn't return into the setup steps.
                popUpTo(navController.graph.id) { inclusive = true }
            }
        }
    }
    // Done is hidden here (isDoneVisible is false), so in this call only Continue reaches
    // onComplete.
    screenContent(
        isContinueVisible = true,
        onContinueClick = onComplete,
        onFinishLaterClick = onNavigationIconClick,
        onDoneClick = onComplete,
        onCloseClick = onNavigationIconClick,
        uiState = MelsaLiaReadyScreenUiState(isLoading, isFinishLaterVisible = true, isDoneVisible = false),
    )
}

@Composable
fun screenContent(
    modifier: Modifier = Modifier,
    isContinueVisible: Boolean,
    onContinueClick: () -> Unit,
    onFinishLaterClick: () -> Unit,
    onDoneClick: () -> Unit,
    onCloseClick: () -> Unit,
    uiState: MelsaLiaReadyScreenUiState,
) {
    val buttons = MelsaLiaReadyScreenSingletonsKt.INSTANCE
    SetupStep(stringResource(R.string.ssh_id_ready_title), onCloseClick) {
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier)
        }
        if (isContinueVisible) {
            ComposeButton.accentTermiusButton(
                onContinueClick, Modifier.fillMaxWidth(), !uiState.isLoading, buttons.continueButtonContent, currentComposer, 0, 0
            )
        }
        if (uiState.isFinishLaterVisible) {
            ComposeButton.transparentTermiusButton(
                onFinishLaterClick, Modifier.fillMaxWidth(), !uiState.isLoading, null, null, null, null, null, null,
                buttons.finishLaterButtonContent, currentComposer, 0, 504
            )
        }
        if (uiState.isDoneVisible) {
            ComposeButton.transparentTermiusButton(
                onDoneClick, Modifier.fillMaxWidth(), !uiState.isLoading, null, null, null, null, null, null,
                buttons.doneButtonContent, currentComposer, 0, 504
            )
        }
    }
}
