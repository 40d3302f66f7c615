package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.portforwardingwizard.saveWizardRule
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import portforwarding.ComposePortForwardingLocalDestinationHostScreenKt
import portforwarding.ComposePortForwardingRemoteDestinationHostScreenKt
import portforwarding.PortForwardingDataForLocalRuleScreenKt
import portforwarding.PortForwardingLabelForRuleScreenKt
import portforwarding.PortForwardingLocalPortForDynamicScreenKt
import portforwarding.PortForwardingPortAndAddressScreenKt
import portforwarding.PortForwardingTypeSelectorScreenKt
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
    // The rule editor that follows the label (the first commit's waits): the rule the wizard
    // gathered is saved and the wizard closes. The type step's Skip (a rule the wizard did not
    // gather, to be filled in the editor) has nothing to save yet and closes.
    composable<PortForwardingNavGraphRoute.EditRuleRoute>(typeMap = typeMap) { entry ->
        val data = entry.toRoute<PortForwardingNavGraphRoute.EditRuleRoute>().wizardData
        LaunchedEffect(data) {
            if (data.ruleCreatedByWizard) saveWizardRule(data)
            close()
        }
    }
}
