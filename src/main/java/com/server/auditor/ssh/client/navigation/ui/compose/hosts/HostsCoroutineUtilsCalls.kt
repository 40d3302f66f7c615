@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import navigation.ScreenNavigator

/** [refreshHosts] in the form the list-detail actions call it, the navigator first. */
object HostsCoroutineUtils {
    suspend fun refreshHosts(navigator: ScreenNavigator, searchQuery: Any?) {
        navigator.refreshHosts(searchQuery)
    }
}

/** The handler kept in [state], if it is one. */
internal fun getDiscardChangesHandler(state: androidx.compose.runtime.State<*>) =
    state.value as? com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DiscardChangesHandler
