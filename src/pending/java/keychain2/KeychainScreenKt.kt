package keychain2

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.Fragment
import app.navigation.SessionRoutes
import app.navigation.ViewNavigator
import app.ui.MutableBooleanState
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.refreshHosts
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DiscardChangesHandler
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * Ignores the fragment it is given.
 */
object NoOpFragmentConsumer : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
    }
}

internal suspend fun addSshKeyCoroutine(viewNavigator: ViewNavigator) {
    // A new identity opens with a default key id and is editable.
    refreshHosts(
        viewNavigator,
        KeychainNavGraphRoute.EditIdentityRoute(vaultKeyId = VaultKeyId.createDefault(), readOnly = false)
    )
}

internal suspend fun navigateWithDiscardCheckCoroutine(
    viewModel: KeychainScreenViewModel,
    event: KeychainScreenViewModel.NavigationEvent,
    viewNavigator: ViewNavigator,
    discardHandlerState: State<DiscardChangesHandler?>
) {
    // Unsaved changes ask for confirmation before leaving; otherwise navigate right away.
    if (discardHandlerState.value != null) {
        // The handler value is read again here; a missing check counts as no unsaved changes.
        val unsavedChangesCheck = discardHandlerState.value?.unsavedChangesCheck
        if (unsavedChangesCheck != null && unsavedChangesCheck()) {
            // The event must be NavigateTo, since the cast fails for any other type. The route is
            // kept for the dialog instead of being opened now.
            viewModel.updateShowDiscardChangesDialog(
                (event as KeychainScreenViewModel.NavigationEvent.NavigateTo).route
            )
            return
        }
    }
    refreshHosts(viewNavigator, (event as KeychainScreenViewModel.NavigationEvent.NavigateTo).route)
}

internal suspend fun clearSessionCoroutine(
    mutableBooleanState: MutableBooleanState,
    keyboardController: SoftwareKeyboardController?,
    viewNavigator: ViewNavigator
) {
    // Loading is shown and the keyboard hidden before the session route opens. A null controller
    // skips hiding.
    mutableBooleanState.setLoading(true)
    keyboardController?.hide()
    viewNavigator.navigateTo(SessionRoutes.route())
}

internal suspend fun navigateCoroutine(viewNavigator: ViewNavigator, routeState: State<KeychainNavGraphRoute>) {
    refreshHosts(viewNavigator, routeState.value)
}
