/*
 * Decides what a back press does: if a discard-changes handler is registered and its check returns
 * true, the view model is asked to show the discard dialog; otherwise hosts are refreshed through
 * the navigator. Every branch casts state to Pending, so callers must pass a Pending state or a
 * ClassCastException follows.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package portforwarding

import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsCoroutineUtils
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DiscardChangesHandler
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import navigation.ScreenNavigator

internal suspend fun discardChangesCheck(
    model: PortForwardingScreenViewModel,
    state: PortForwardingScreenViewModel.DiscardChangesState,
    navigator: ScreenNavigator,
    holder: State<DiscardChangesHandler?>
) {
    if (holder.value != null) {
        // A missing callback yields null, which fails the true check and falls through to the
        // refresh.
        val showDialog = holder.value?.shouldShowDialogOnBackPress?.invoke()
        if (showDialog == true) {
            model.updateShowDiscardChangesDialog(
                (state as PortForwardingScreenViewModel.DiscardChangesState.Pending<*>).value
            )
        } else {
            HostsCoroutineUtils.refreshHosts(
                navigator,
                (state as PortForwardingScreenViewModel.DiscardChangesState.Pending<*>).value
            )
        }
    } else {
        HostsCoroutineUtils.refreshHosts(
            navigator,
            (state as PortForwardingScreenViewModel.DiscardChangesState.Pending<*>).value
        )
    }
}
