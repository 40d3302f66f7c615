package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import portforwarding.registerEditRuleRoute
import portforwarding.ruleTypeSelectionDestination
import portforwarding.registerIntermediateHostSelectorRoute

/**
 * The port forwarding wizard's steps in a tab's graph, opened by the rules list's add action: the
 * rule type, then for a local rule its port and address, the host it runs through (picked from the
 * hosts) and the destination; for a remote rule the host, the port and address there and the
 * destination; for a dynamic rule its local port and the host; then the label, after which the rule
 * is saved and the wizard goes back to the list.
 */
fun NavGraphBuilder.portForwardingWizardDestinations(navController: NavHostController) {
    val close: () -> Unit = { navController.popBackStack(PortForwardingNavGraphRoute.PortForwardingRoute, false) }

    ruleTypeSelectionDestination(navController, NavigationSuiteType.NavigationBar, close)
    registerIntermediateHostSelectorRoute(navController, NavigationSuiteType.NavigationBar, close)
    // The rule editor that follows the label (and the type step's Skip, and a saved rule opened
    // to edit): its save stores the rule and goes back to the list.
    registerEditRuleRoute(navController, {}, NavigationSuiteType.NavigationBar, {}, close)
}
