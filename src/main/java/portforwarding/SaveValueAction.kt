/*
 * Reads the state's value once, whatever its type, and hands it with the navigator to
 * HostsCoroutineUtils.refreshHosts.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package portforwarding

import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsCoroutineUtils
import navigation.ScreenNavigator

internal suspend fun saveValueAction(navigator: ScreenNavigator, state: State<*>) {
    HostsCoroutineUtils.refreshHosts(navigator, state.value)
}
