package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import portforwarding.ComposePortForwardingLocalDestinationHostScreenKt
import portforwarding.ComposePortForwardingRemoteDestinationHostScreenKt
import portforwarding.PortForwardingDataForLocalRuleScreenKt
import portforwarding.PortForwardingLabelForRuleScreenKt
import portforwarding.PortForwardingLocalPortForDynamicScreenKt
import portforwarding.PortForwardingPortAndAddressScreenKt
import portforwarding.PortForwardingTypeSelectorScreenKt
import portforwarding.registerIntermediateHostForDynamicRuleRoute
import portforwarding.registerEditRuleRoute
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
    // The steps' screens take the suite type as its underlying string (as the keychain's do).
    val suiteType = NavigationSuiteType.NavigationBar.toString()

    PortForwardingTypeSelectorScreenKt.registerTypeSelectionScreenRoute(this, navController, suiteType, close)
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
    // The rule editor that follows the label (and the type step's Skip, and a saved rule opened
    // to edit): its save stores the rule and goes back to the list.
    registerEditRuleRoute(navController, {}, NavigationSuiteType.NavigationBar, {}, close)
}
