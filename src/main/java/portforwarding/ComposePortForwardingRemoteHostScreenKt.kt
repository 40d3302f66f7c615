/*
 * Shows the remote-host step of the remote port forwarding wizard as a Compose screen that hosts
 * the PortForwardingRemoteHost fragment, and registers that screen as a typed navigation
 * destination. The registration decodes the route's wizard data, reads a host id saved on the back
 * stack entry, and passes both to the screen with back and navigate callbacks. The screen copies
 * inPanel and the wizard data into its view model, forwards the view model's Navigate events to
 * onResult, and moves on to the port-and-address route once a host id arrives.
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
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteHost
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteHostArgs
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.consumeSavedState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRemoteHostScreenViewModel
import app.utils.collectAsEffect

/**
 * The onBack and onResult defaults do nothing, so a caller must supply both for closing or
 * navigating to have any effect.
 */
@Composable
internal fun ComposePortForwardingRemoteHostScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    wizardData: PortForwardingWizardData,
    hostId: Long?,
    onBack: () -> Unit = {},
    onResult: (Any) -> Unit = {},
    model: PortForwardingRemoteHostScreenViewModel = viewModel()
) {
    PortForwardingRemoteHostScreenViewModel.attach(model)
    // These assignments run on every recomposition, so the view model always holds the latest
    // panel mode and wizard data.
    with(model) {
        this.inPanel = inPanel
        this.wizardData = wizardData
    }
    // Each Navigate event's value goes straight to onResult, which the registration below passes
    // to navController.navigate.
    model.fragmentActions.collectAsEffect {
        with(onResult) {
            when (it) {
                is PortForwardingRemoteHostScreenViewModel.Event.Navigate -> invoke(it.value)
            }
        }
    }
    // A host picked on another screen moves the wizard on to the port and address step
    LaunchedEffect(hostId) {
        // A null hostId does nothing. Otherwise the id is written into the same wizardData object
        // before that object is placed in the next route, so the next step receives the chosen
        // host.
        hostId?.let {
            wizardData.intermediateHostId = it
            onResult(
                PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute(wizardData)
            )
        }
    }
    // The fragment is placed inside the Scaffold padding so that it sits below RuleWizardTopBar.
    Scaffold(
        modifier = modifier,
        topBar = {
            RuleWizardTopBar(
                inPanel = inPanel,
                title = stringResource(R.string.remote_forwarding_title),
                closeClicked = onBack
            )
        },
        content = { innerPaddings ->
            val bundle = PortForwardingRemoteHostArgs.Builder(wizardData).build().toBundle()
            AndroidFragment<PortForwardingRemoteHost>(
                modifier = Modifier.padding(innerPaddings).fillMaxWidth(),
                arguments = bundle
            )
        }
    )
}

/**
 * Called while building the nav graph. The navigation suite type decides the panel mode, and
 * dismissDetailPane is used when there is no earlier back stack entry.
 */
internal fun NavGraphBuilder.registerRemoteHostForRemoteRuleRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // The typeMap entry lets the route's wizardData property be encoded into and decoded from
    // navigation arguments. Forward and pop transitions share the dialog animations.
    composable<PortForwardingNavGraphRoute.RemoteHostForRemoteRuleRoute>(
        typeMap = mapOf(PortForwardingWizardData.typeMapEntry()),
        enterTransition = { DialogAnimationSpecs.INSTANCE.enterAnimation },
        exitTransition = { DialogAnimationSpecs.INSTANCE.exitAnimation },
        popEnterTransition = { DialogAnimationSpecs.INSTANCE.enterAnimation },
        popExitTransition = { DialogAnimationSpecs.INSTANCE.exitAnimation },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PortForwardingNavGraphRoute.RemoteHostForRemoteRuleRoute>()
        // The value stored under the key "selected_host_id" becomes hostId, which the screen's
        // LaunchedEffect checks for null.
        val hostId = navBackStackEntry.consumeSavedState<Long>("selected_host_id")
        run { // TabletPanelWrapper is Java and takes no Kotlin composable
            // The screen runs in panel mode only when the navigation suite is a NavigationRail.
            ComposePortForwardingRemoteHostScreen(
                modifier = Modifier.fillMaxWidth(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                wizardData = route.wizardData,
                hostId = hostId,
                onBack = {
                    // Leaves the detail pane when there is nothing left to go back to
                    when {
                        navController.previousBackStackEntry != null -> navController.navigateUp()
                        else -> dismissDetailPane()
                    }
                },
                onResult = { navController.navigate(it) }
            )
        }
    }
}
