/*
 * Calls onSearchModeChange once, only when isSearchModeState reads true at call time; when it is
 * false, nothing happens.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.HostsCollectEffect(
    isSearchModeState: State<Boolean>,
    onSearchModeChange: () -> Unit,
) {
    if (isSearchModeState.value) {
        onSearchModeChange()
    }
}
