/*
 * Shows the SSH ID setup greeting and turns its clicks into navigation. MelsaLiaGreetingScreen
 * builds one action handler, and screenContent's close, start and learn-more callbacks each pass a
 * fixed action to it. screenContent only draws a close button above the greeting component and
 * holds no state. skeletonItem is a loading placeholder row, separate from the other two.
 */
package app.melsalia.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.common.MelsaLiaLinksKt
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.melsalia.data.actions.MelsaLiaGreetingScreenActions
import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.MelsaLiaGreetingViewModel.GreetingScreenState
import com.server.auditor.ssh.client.ui.sshid.data.SshIdNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo.SetupSSHidSource
import melsalia.components.GreetingForMainMelsaLiaDeviceKt.GreetingForMainMelsaLiaDevice
import theme.AppTheme

/** The setup's first step: the first commit's greeting under a close button. */
@Composable
fun MelsaLiaGreetingScreen(
    navController: NavHostController,
    model: MelsaLiaSetupFlowViewModel,
    source: SetupSSHidSource,
    onNavigationIconClick: () -> Unit,
) {
    val context = LocalContext.current
    // Each action maps to one outcome. Start goes to the username step, close ends the flow
    // through the navigation icon callback, and learn more opens a web page. Actions that match no
    // branch are ignored.
    val onAction: (MelsaLiaGreetingScreenActions) -> Unit = { action ->
        when (action) {
            MelsaLiaGreetingScreenActions.ShowSetUsernameScreen.INSTANCE -> navController.navigate(SshIdNavGraphRoute.SetUsernameScreenRoute)
            MelsaLiaGreetingScreenActions.ShowPasskeysGenerationScreen.INSTANCE -> navController.navigate(SshIdNavGraphRoute.PasskeysGenerationScreenRoute)
            MelsaLiaGreetingScreenActions.CloseFlow.INSTANCE -> onNavigationIconClick()
            // The URL is read from string resources using the composition's context.
            MelsaLiaGreetingScreenActions.ShowLearnMoreWebPage.INSTANCE -> MelsaLiaLinksKt.openUrl(context, context.getString(R.string.help_documentation_url))
            else -> Unit
        }
    }
    // The greeting is always drawn in its Primary state; this screen never changes it.
    screenContent(
        state = GreetingScreenState.Primary,
        onCloseClick = { onAction(MelsaLiaGreetingScreenActions.CloseFlow.INSTANCE) },
        onStartClick = { onAction(MelsaLiaGreetingScreenActions.ShowSetUsernameScreen.INSTANCE) },
        onLearnMoreClick = { onAction(MelsaLiaGreetingScreenActions.ShowLearnMoreWebPage.INSTANCE) },
    )
}

@Composable
fun screenContent(
    state: GreetingScreenState,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onStartClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // The stored icon is cast without a check to a composable lambda so it can serve as the close
    // button's content.
    @Suppress("UNCHECKED_CAST")
    val icon = MelsaLiaGreetingComposables.instance.iconComposable as @Composable () -> Unit
    // The caller's modifier comes first, so its settings apply before the full-size fill. The
    // background is set before the 16dp padding, so the padded margin is also colored.
    Column(modifier = modifier.fillMaxSize().background(AppTheme.colors.background).padding(16.dp)) {
        IconButton(onClick = onCloseClick, content = icon)
        GreetingForMainMelsaLiaDevice(null, onStartClick, onLearnMoreClick, currentComposer, 0, 1)
    }
}

/** A placeholder row while the greeting's data loads. */
@Composable
fun skeletonItem() {
    // A full-width bar 48dp tall with 8dp rounded corners, tinted with the description text color
    // at 20% alpha.
    Box(
        modifier = Modifier.fillMaxWidth().height(48.dp)
            .background(AppTheme.colors.descriptionText.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
    )
}
