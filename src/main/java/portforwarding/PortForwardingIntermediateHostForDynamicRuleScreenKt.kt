/*
 * Shows the dynamic-forwarding wizard step for choosing an intermediate host, with a legacy
 * fragment embedded in a Compose scaffold, and registers that screen as a typed navigation
 * destination. The route builder decodes the wizard data from the back stack entry and reads a
 * host id result from that entry's saved state. It passes both to the composable. The composable
 * forwards navigation events and the close action to the nav controller. When a host id arrives,
 * it writes the id into the wizard data and moves to the label step.
 */
package portforwarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleIntermediateHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleIntermediateHostArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingIntermediateHostForDynamicRuleScreenViewModel
import app.utils.collectAsEffect

/**
 * Gets its navigation and close behaviour from callbacks, so the caller decides whether a close
 * pops the stack or dismisses the pane; the view model defaults to the one scoped to the current
 * owner.
 */
@Composable
internal fun ComposePortForwardingIntermediateHostForDynamicRuleScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    selectedHostId: Long?,
    dismissDetailPane: () -> Unit = {},
    onNavigate: (Any) -> Unit = {},
    model: PortForwardingIntermediateHostForDynamicRuleScreenViewModel = viewModel()
) {
    PortForwardingIntermediateHostForDynamicRuleScreenViewModel.attach(model)
    // Runs on every recomposition, so the view model always sees the current layout mode.
    model.setInPanel(inPanel)

    // Handle fragment actions
    model.fragmentActions.collectAsEffect { event ->
        when (event) {
            is PortForwardingIntermediateHostForDynamicRuleScreenViewModel.FragmentAction.Navigate -> onNavigate(event.destination)
        }
    }

    // Handle host selection result
    LaunchedEffect(selectedHostId) {
        // Null means no host has been chosen yet. Because the effect is keyed on the id, the same
        // id arriving again does not navigate a second time.
        if (selectedHostId != null) {
            // Mutates the wizard data object that is then handed to the label route, so the chosen
            // host travels forward with the rest of the rule.
            wizardData.intermediateHostId = selectedHostId
            onNavigate(
                PortForwardingNavGraphRoute.LabelForRuleRoute(
                    wizardData = wizardData
                )
            )
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            RuleWizardTopBar(
                inPanel = inPanel,
                title = stringResource(R.string.dynamic_forwarding_title),
                closeClicked = dismissDetailPane
            )
        }
    ) { paddingValues ->
        val arguments = PortForwardingDynamicRuleIntermediateHostArgs.Builder(wizardData)
            .build()
            .toBundle()

        // The fragment receives the wizard data only through this bundle, built from the same
        // object on each recomposition of the content.
        AndroidFragment<PortForwardingDynamicRuleIntermediateHost>(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
            arguments = arguments,
            onUpdate = {}
        )
    }
}

fun NavGraphBuilder.registerIntermediateHostForDynamicRuleRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The destination has no deep links, so it can only be reached by navigating with a route
    // object.
    val deepLinks: List<NavDeepLink> = emptyList()
    // The same dialog animations are reused below for both pop transitions, so going back looks
    // the same as going forward.
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { DialogAnimationSpecs.INSTANCE.enterAnimation }
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { DialogAnimationSpecs.INSTANCE.exitAnimation }

    // The type map lets the navigation library encode the custom wizard data type inside the
    // route.
    composable<PortForwardingNavGraphRoute.IntermediateHostForDynamicRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.typeMap()),
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = enterTransition,
        popExitTransition = exitTransition,
    ) { entry ->
        val navArgs = entry.toRoute<PortForwardingNavGraphRoute.IntermediateHostForDynamicRuleRoute>()
        // This reads the host id that a host picker left on this entry under the key
        // selected_host_id; it is null when there is none.
        val selectedHostId = consumeSavedState<Long>( entry, "selected_host_id")

        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // The screen is laid out as a panel only when the navigation suite is a rail.
            ComposePortForwardingIntermediateHostForDynamicRuleScreen(
                modifier = Modifier.fillMaxWidth(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                wizardData = navArgs.wizardData,
                selectedHostId = selectedHostId,
                dismissDetailPane = {
                    if (navController.previousBackStackEntry != null) {
                        // If there is an earlier entry, closing returns to it; otherwise this is
                        // the first destination, and the whole detail pane is dismissed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigate = { navController.navigate(it) },
            )
        }
    }
}
