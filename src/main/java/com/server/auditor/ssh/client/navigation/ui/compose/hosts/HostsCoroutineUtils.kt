/*
 * Resets a three-pane navigator and then opens its detail pane. It first pops the latest back
 * entry if one can be popped, then navigates to Detail with searchQuery as that pane's content
 * key.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

suspend fun ThreePaneScaffoldNavigator<Any>.refreshHosts(searchQuery: Any?) {
    val conflictTag = BackNavigationBehavior.PopLatest

    if (canNavigateBack(conflictTag)) {
        navigateBack(conflictTag)
    }

    val getHostsRequest = ListDetailPaneScaffoldRole.Detail
    navigateTo(getHostsRequest, searchQuery)
}
