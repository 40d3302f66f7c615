package portforwarding

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The wizard's steps from the rule type to the label ([registerIntermediateHostSelectorRoute] and
 * [registerEditRuleRoute] are registered beside them): for a local rule its port and address, the
 * host it runs through and the destination; for a remote rule the host, the port and address there
 * and the destination; for a dynamic rule its local port and the host. [dismissDetailPane] closes
 * the wizard.
 */
fun NavGraphBuilder.ruleTypeSelectionDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The steps' Java screens take the suite type as its underlying string (as the keychain's do).
    val suiteType = navigationSuiteType.toString()

    PortForwardingTypeSelectorScreenKt.registerTypeSelectionScreenRoute(this, navController, suiteType, dismissDetailPane)
    PortForwardingLocalPortForDynamicScreenKt.registerLocalPortForDynamicRuleRoute(this, navController, suiteType, dismissDetailPane)
    registerIntermediateHostForDynamicRuleRoute(navController, navigationSuiteType, dismissDetailPane)
    PortForwardingDataForLocalRuleScreenKt.registerPortAndAddressForLocalRuleRoute(this, navController, suiteType, dismissDetailPane)
    registerPortForwardingLocalIntermediateHost(navController, navigationSuiteType, dismissDetailPane)
    ComposePortForwardingLocalDestinationHostScreenKt.registerPortForwardingLocalDestinationHost(this, navController, suiteType, dismissDetailPane)
    registerRemoteHostForRemoteRuleRoute(navController, navigationSuiteType, dismissDetailPane)
    PortForwardingPortAndAddressScreenKt.registerPortAndAddressForRemoteRuleRoute(this, navController, suiteType, dismissDetailPane)
    ComposePortForwardingRemoteDestinationHostScreenKt.registerDestinationHostForRemoteRuleRoute(this, navController, suiteType, dismissDetailPane)
    PortForwardingLabelForRuleScreenKt.registerPortForwardingLabelForRuleRoute(this, navController, suiteType, dismissDetailPane)
}

// The detail pane's field-by-field editors and its host, group and identity pickers: no file holds
// their screens or routes, and nothing the pane shows navigates to them, so they register nothing.

fun NavGraphBuilder.bindAddressEditorDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

fun NavGraphBuilder.localPortEditorDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

fun NavGraphBuilder.destinationHostEditorDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

fun NavGraphBuilder.destinationPortEditorDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

fun NavGraphBuilder.labelEditorDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

fun NavGraphBuilder.hostCreationDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

fun NavGraphBuilder.groupSelectionDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

fun NavGraphBuilder.identitySelectionDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit

fun NavGraphBuilder.hostEditorDestination(navController: NavHostController, navigationSuiteType: NavigationSuiteType, dismissDetailPane: () -> Unit) = Unit
