/*
 * Hosts the editor screen for the route's MelsaLia parameters and wires its callbacks to
 * navigation. Back runs in the given coroutine scope: it navigates up when an earlier back-stack
 * entry exists and otherwise calls the fallback. Cancel calls navigateUp directly, without that
 * check. Save hands an SshIdHostParameters to the previous back-stack entry through its saved
 * state handle and does not navigate by itself.
 */
package app.melsalia.details

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType as NavigationSuiteItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MelsaLiaParametersRouteContent(
    private val route: KeychainNavGraphRoute.MelsaLiaParametersRoute,
    private val selectedItem: NavigationSuiteItem,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val onFallback: () -> Unit,
) {

    @Composable
    fun renderContent(item: NavigationSuiteItem) {
        val parameters = route.melsaLiaParameters
        val groupNavigationItem = route.isGroupEditing
        // The editor is told it edits a shared group only when the selected navigation item is
        // Shared; any other item gives false.
        val isSharedGroup = selectedItem == NavigationSuiteItem.Shared
        val launchFallback: () -> Unit = {
            launchBackStackFallback(
                scope = scope,
                navController = navController,
                onFallback = onFallback,
            )
        }

        MelsaLiaParametersEditorScreen(
            parameters = parameters,
            groupNavigationItem = groupNavigationItem,
            isSharedGroup = isSharedGroup,
            onBack = launchFallback,
            onSave = { username, password, passkeyType ->
                saveMelsaLiaParameters(
                    navController = navController,
                    username = username,
                    password = password,
                    passkeyType = passkeyType,
                )
            },
            onCancel = { navigateBack(navController) },
        )
    }

    private fun launchBackStackFallback(
        scope: CoroutineScope,
        navController: NavHostController,
        onFallback: () -> Unit,
    ) {
        scope.launch {
            // Navigating up is used only when an earlier entry exists; on the first entry the
            // caller-supplied fallback handles leaving the screen.
            if (navController.previousBackStackEntry != null) {
                navController.navigateUp()
            } else {
                onFallback()
            }
        }
    }

    private fun saveMelsaLiaParameters(
        navController: NavHostController,
        username: String,
        password: String,
        passkeyType: String,
    ) {
        val updatedParameters =
            SshIdHostParameters(
                username,
                password,
                passkeyType,
            )
        // The result is keyed for the previous entry to read from its saved state. If there is no
        // previous entry, the safe calls skip the write and the values are dropped.
        navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set("updated_ssh_id_parameters", updatedParameters)
    }

    private fun navigateBack(navController: NavHostController) {
        navController.navigateUp()
    }
}
