/*
 * Runs the local port-forwarding wizard step for choosing an intermediate host, hosting a fragment
 * inside a Compose scaffold, and registers that step as a navigation destination. The registration
 * decodes the typed route and reads any selected host id from the back stack entry, then renders
 * the screen with callbacks that pop or dismiss on back and navigate on events. The screen passes
 * the view model's Forward events to onEvent. When a non-null host id arrives, it writes the id
 * into the wizard data and requests the destination-host route. The fragment's arguments are built
 * from the same wizard data.
 */
package portforwarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.utils.collectAsEffect
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRuleArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLocalIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalIntermediateHostScreenViewModel

@Composable
fun ComposePortForwardingLocalIntermediateHostScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    hostId: Long?,
    onBack: () -> Unit = {},
    onEvent: (Any) -> Unit = {},
    model: PortForwardingLocalIntermediateHostScreenViewModel = viewModel()
) {

    // This runs on every recomposition, so setup and the inPanel assignment are repeated each time
    // the screen recomposes, not just once.
    PortForwardingLocalIntermediateHostScreenViewModel.setup(model)
    model.inPanel = inPanel

    // Each Forward event's value goes straight to onEvent, which the navigation registration below
    // turns into navController.navigate, so the value must be a valid route.
    model.fragmentActions.collectAsEffect { event ->
        when (event) {
            is PortForwardingLocalIntermediateHostScreenViewModel.Event.Forward -> onEvent(event.value)
        }
    }

    // Once a host has been selected, store it and continue to the destination host step.
    LaunchedEffect(hostId) {
        // The effect re-runs only when hostId changes. A null id means no host has been chosen
        // yet, so nothing happens and the screen stays visible.
        hostId?.let {
            // The wizard data is changed in place before it is passed on, so the next route
            // carries the chosen intermediate host along with the earlier wizard fields.
            wizardData.intermediateHostId = hostId
            onEvent(PortForwardingNavGraphRoute.DestinationHostForLocalRuleRoute(wizardData))
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = { LocalForwardingTopBar(inPanel, onBack) },
        content = { innerPaddings ->
            HostActivityContent(
                data = wizardData,
                modifier = Modifier,
                innerPaddings = innerPaddings
            )
        },
    )
}

@Composable
private fun LocalForwardingTopBar(
    inPanel: Boolean,
    onBack: () -> Unit
) = RuleWizardTopBar(
    inPanel = inPanel,
    title = stringResource(R.string.local_forwarding_title),
    closeClicked = onBack
)

@Composable
private fun HostActivityContent(
    data: PortForwardingWizardData,
    modifier: Modifier,
    innerPaddings: PaddingValues
) {
    // The fragment reads the wizard state from these bundle arguments rather than from the view
    // model.
    val fragmentArgs = PortForwardingDataForLocalRuleArgs.Builder(data).build()
    AndroidFragment<PortForwardingLocalIntermediateHost>(
        arguments = fragmentArgs.toBundle(),
        modifier = modifier
            .padding(innerPaddings)
            .fillMaxSize()
    ) {}
}

fun NavGraphBuilder.registerPortForwardingLocalIntermediateHost(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The type map entry lets the navigation library decode the PortForwardingWizardData argument
    // inside the route. Without it, the custom type in this route could not be decoded.
    composable<PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.typeMapEntry()),
        deepLinks = listOf(),
        enterTransition = { DialogAnimationSpecs.INSTANCE.enterAnimation },
        exitTransition = { DialogAnimationSpecs.INSTANCE.exitAnimation },
        popEnterTransition = { DialogAnimationSpecs.INSTANCE.enterAnimation },
        popExitTransition = { DialogAnimationSpecs.INSTANCE.exitAnimation }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute>()
        // The host id is read under the selected_host_id key from this entry's saved state and may
        // be null when no host has been returned to this screen.
        val hostId = navBackStackEntry.consumeSavedState<Long?>("selected_host_id")
        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // inPanel is true only when the navigation suite is a NavigationRail. Back pops the
            // stack when there is a previous entry and otherwise dismisses the detail pane.
            ComposePortForwardingLocalIntermediateHostScreen(
                modifier = Modifier.fillMaxSize(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                wizardData = route.wizardData,
                hostId = hostId,
                onBack = {
                    if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
                },
                onEvent = { event ->
                    navController.navigate(event)
                }
            )
        }
    }
}
