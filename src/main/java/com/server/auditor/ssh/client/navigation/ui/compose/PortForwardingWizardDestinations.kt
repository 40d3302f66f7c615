package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.portforwardingwizard.saveWizardRule
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import portforwarding.ComposePortForwardingLocalDestinationHostScreenKt
import portforwarding.ComposePortForwardingRemoteDestinationHostScreenKt
import portforwarding.PortForwardingDataForLocalRuleScreenKt
import portforwarding.PortForwardingLabelForRuleScreenKt
import portforwarding.PortForwardingLocalPortForDynamicScreenKt
import portforwarding.PortForwardingPortAndAddressScreenKt
import portforwarding.RuleWizardTopBar
import portforwarding.registerIntermediateHostForDynamicRuleRoute
import portforwarding.registerIntermediateHostSelectorRoute
import portforwarding.registerPortForwardingLocalIntermediateHost
import portforwarding.registerRemoteHostForRemoteRuleRoute

/**
 * The port forwarding wizard's steps in a tab's graph, opened by the rules list's add action: the
 * rule type, then for a local rule its port and address, the host it runs through (picked from the
 * hosts) and the destination; for a remote rule the host, the port and address there and the
 * destination; for a dynamic rule its local port and the host; then the label, after which the rule
 * is saved and the wizard goes back to the list.
 */
fun NavGraphBuilder.portForwardingWizardDestinations(navController: NavHostController) {
    val close: () -> Unit = { navController.popBackStack(PortForwardingNavGraphRoute.PortForwardingRoute, false) }
    val typeMap = mapOf(PortForwardingWizardData.typeMap())
    // The steps' screens take the suite type as its underlying string (as the keychain's do).
    val suiteType = NavigationSuiteType.NavigationBar.toString()

    composable<PortForwardingNavGraphRoute.TypeSelectionScreenRoute> {
        PortForwardingTypeSelection(close) { navController.navigate(it) }
    }
    PortForwardingLocalPortForDynamicScreenKt.registerLocalPortForDynamicRuleRoute(this, navController, suiteType, close)
    registerIntermediateHostForDynamicRuleRoute(navController, NavigationSuiteType.NavigationBar, close)
    PortForwardingDataForLocalRuleScreenKt.registerPortAndAddressForLocalRuleRoute(this, navController, suiteType, close)
    registerPortForwardingLocalIntermediateHost(navController, NavigationSuiteType.NavigationBar, close)
    ComposePortForwardingLocalDestinationHostScreenKt.registerPortForwardingLocalDestinationHost(this, navController, suiteType, close)
    registerRemoteHostForRemoteRuleRoute(navController, NavigationSuiteType.NavigationBar, close)
    PortForwardingPortAndAddressScreenKt.registerPortAndAddressForRemoteRuleRoute(this, navController, suiteType, close)
    ComposePortForwardingRemoteDestinationHostScreenKt.registerDestinationHostForRemoteRuleRoute(this, navController, suiteType, close)
    registerIntermediateHostSelectorRoute(navController, NavigationSuiteType.NavigationBar, close)
    PortForwardingLabelForRuleScreenKt.registerPortForwardingLabelForRuleRoute(this, navController, suiteType, close)
    // The rule editor that follows the label (the first commit's waits): the rule the wizard
    // gathered is saved and the wizard closes.
    composable<PortForwardingNavGraphRoute.EditRuleRoute>(typeMap = typeMap) { entry ->
        val data = entry.toRoute<PortForwardingNavGraphRoute.EditRuleRoute>().wizardData
        LaunchedEffect(data) {
            saveWizardRule(data)
            close()
        }
    }
}

/**
 * The rule type: local, remote or dynamic (the wizard's type numbers 0, 1, 2, in that tab order).
 * Continue starts the chosen type's steps in the personal vault.
 */
@Composable
private fun PortForwardingTypeSelection(onClose: () -> Unit, onNavigate: (Any) -> Unit) {
    var type by rememberSaveable { mutableIntStateOf(0) }
    val descriptions = listOf(R.string.local_port_forwarding_description, R.string.remote_port_forwarding_description, R.string.dynamic_port_forwarding_description)
    Scaffold(topBar = { RuleWizardTopBar(false, stringResource(R.string.port_forwarding_title), onClose) }) { padding ->
        Column(Modifier.padding(padding)) {
            PrimaryTabRow(selectedTabIndex = type) {
                listOf(R.string.port_forwarding_tab_local, R.string.port_forwarding_tab_remote, R.string.port_forwarding_tab_dynamic).forEachIndexed { index, title ->
                    Tab(selected = type == index, onClick = { type = index }, text = { Text(stringResource(title)) })
                }
            }
            Text(stringResource(descriptions[type]), Modifier.padding(16.dp))
            Button(onClick = {
                val data = PortForwardingWizardData(type)
                onNavigate(
                    when (type) {
                        0 -> PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute(data)
                        1 -> PortForwardingNavGraphRoute.RemoteHostForRemoteRuleRoute(data)
                        else -> PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute(data)
                    }
                )
            }, modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.label_continue_button))
            }
        }
    }
}
