/*
 * Returns a chosen SSH key to the screen below by writing its id and the route's purpose into that
 * entry's saved state, then pops back.
 */
package keyselector.navigation

import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute

fun NavController.SshKeySelectResultHandler(
    selectedSshKeyId: Long?,
    route: KeychainNavGraphRoute.SshKeySelectRoute,
    onFallback: () -> Unit
) {
    // A null id does nothing: no state is written and neither pop nor fallback runs.
    if (selectedSshKeyId != null) {
        previousBackStackEntry?.savedStateHandle?.apply {
            set("selected_ssh_key_id", selectedSshKeyId)
            set("selected_ssh_key_purpose", route.purpose)
        }
        if (previousBackStackEntry != null) popBackStack()
        else onFallback()
    }
}
