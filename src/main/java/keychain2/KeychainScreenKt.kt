/*
 * Suspend helpers that drive keychain navigation through a three-pane scaffold navigator. Three of
 * them hand a route to refreshHosts: an EditIdentityRoute with the default VaultKeyId, the route
 * state's current value, or a requested route once no unsaved changes block it.
 * clearSessionCoroutine instead sets a flag, hides the keyboard and navigates to the session
 * route.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package keychain2

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.navigation.SessionRoutes
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.refreshHosts
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DiscardChangesHandler
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

internal suspend fun addSshKeyCoroutine(viewNavigator: ThreePaneScaffoldNavigator<Any>) {
    viewNavigator.refreshHosts(
        KeychainNavGraphRoute.EditIdentityRoute(targetVaultKeyId = VaultKeyId.createDefault())
    )
}

internal suspend fun navigateWithDiscardCheckCoroutine(
    viewModel: KeychainScreenViewModel,
    event: KeychainScreenViewModel.NavigationEvent,
    viewNavigator: ThreePaneScaffoldNavigator<Any>,
    discardHandlerState: State<DiscardChangesHandler?>
) {
    // Unsaved changes ask for confirmation before leaving; otherwise navigate right away.
    if (discardHandlerState.value != null) {
        val unsavedChangesCheck = discardHandlerState.value?.unsavedChangesCheck
        // A handler without a check, or a check returning false, falls through to navigation. A
        // true result records the target route for the discard dialog and returns without
        // navigating.
        if (unsavedChangesCheck != null && unsavedChangesCheck()) {
            // Both this path and the fallback below cast the event to NavigateTo, so any other
            // event subtype throws.
            viewModel.updateShowDiscardChangesDialog(
                (event as KeychainScreenViewModel.NavigationEvent.NavigateTo).route
            )
            return
        }
    }
    viewNavigator.refreshHosts((event as KeychainScreenViewModel.NavigationEvent.NavigateTo).route)
}

internal suspend fun clearSessionCoroutine(
    mutableBooleanState: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    viewNavigator: ThreePaneScaffoldNavigator<Any>
) {
    mutableBooleanState.value = true
    // A null keyboard controller just skips hiding.
    keyboardController?.hide()
    viewNavigator.navigateTo(SessionRoutes.route())
}

internal suspend fun navigateCoroutine(viewNavigator: ThreePaneScaffoldNavigator<Any>, routeState: State<KeychainNavGraphRoute>) {
    // The route state is read once when this runs, so later changes to it do not navigate again.
    viewNavigator.refreshHosts(routeState.value)
}
