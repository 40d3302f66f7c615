/*
 * Binds an SSH-key selection route to the credentials selector list screen and hands it callbacks.
 * These callbacks report results to the previous back-stack entry through its saved state handle,
 * and the pop-back callback leaves the screen or runs the fallback when nothing lies below.
 */
package keyselector.navigation

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose

internal class SshKeySelectRouteContent(
    private val keyTag: NavigationSuiteType,
    private val route: KeychainNavGraphRoute.SshKeySelectRoute,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) {

    /**
     * With no entry below to return to, the caller-supplied fallback runs instead of popping.
     */
    private fun popBackOrFallback() {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            onFallback()
        }
    }

    /**
     * Writes nothing when there is no previous entry; the keys match those used by
     * SshKeySelectResultHandler.
     */
    private fun saveSelectedSshKey(id: Long, purpose: SelectPurpose) {
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("selected_ssh_key_id", id)
            set("selected_ssh_key_purpose", purpose)
        }
    }

    private fun markMelsaLiaAttached() {
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("ssh_id_was_attached", true)
        }
    }

    @Composable
    operator fun invoke(topBarStyles: NavigationSuiteType) {
        // Only the navigation-bar suite type passed to the constructor makes isKeyTagged true;
        // every other type leaves it false.
        val isKeyTagged = keyTag == NavigationSuiteType.NavigationBar

        CredentialsSelectorListScreen(
            targetVaultKeyId = route.targetVaultKeyId,
            isKeyTagged = isKeyTagged,
            navController = navController,
            purpose = route.purpose,
            onPopBack = ::popBackOrFallback,
            onSaveSshKey = ::saveSelectedSshKey,
            onAttached = ::markMelsaLiaAttached,
            isPrivateCredentialsMode = route.isPrivateCredentialsMode
        )
    }
}
