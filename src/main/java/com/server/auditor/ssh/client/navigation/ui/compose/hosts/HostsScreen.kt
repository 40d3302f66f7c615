package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.groupEditorDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.hostEditorDestinations
import styles.TopBarStyles

/**
 * The hosts graph as another tab registers it in its own nav graph: the host editor and the
 * pickers it opens (and the group editor the group picker opens), so an EditHostRoute navigated to from that tab resolves there. Leaving the
 * editor runs onDismiss. The hosts list with its voice quick connect is the vaults tab's.
 */
fun NavGraphBuilder.HostsScreen(
    navController: NavHostController,
    topBarStyle: TopBarStyles,
    onQuickConnectVoiceCommand: () -> Unit,
    onDismiss: () -> Unit,
) {
    hostEditorDestinations(navController, false, {}, dismissEditor = onDismiss)
    groupEditorDestinations(navController, false, {})
}
