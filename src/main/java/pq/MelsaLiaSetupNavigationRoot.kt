/*
 * Runs a multi-screen SSH ID setup flow inside a popup that is handed a mobile layout and a tablet
 * layout. The root gets a view model scoped to the hosting activity and one remembered nav
 * controller, and builds both layout lambdas around them. Both layouts host the same nested
 * navigation graph. The graph's first screen is picked from the SSH ID state passed in. Every
 * screen shares the nav controller and view model, and screens given the close callback can end
 * the flow through it.
 */
package pq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.ui.sshid.data.AppNavGraph
import com.server.auditor.ssh.client.ui.sshid.data.SshIdNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.domain.SshIdStateInteractor.MelsaLiaState as SshIdState
import com.server.auditor.ssh.client.ui.sshid.presentation.SshIdNavigationActivity
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo.SetupSSHidSource
import app.ui.components.PopUpWhenTabletKt.PopUpWhenTabletMobile
import androidx.activity.compose.LocalActivity
import theme.AppTheme as ExtendedMaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.melsalia.details.MelsaLiaDetailsScreenKt.MelsaLiaDetailsScreen
import app.melsalia.details.MelsaLiaGreetingScreen
import app.melsalia.details.MelsaLiaPasskeysGenerationScreen
import app.melsalia.details.MelsaLiaSetUsernameScreen
import app.melsalia.details.MelsaLiaReadyScreen
import app.melsalia.details.MelsaLiaFinishSetupScreen
import app.melsalia.details.UseBiometricsScreen
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.unit.dp

/**
 * Entry point for the flow: it passes the dismiss handler and both layouts to
 * PopUpWhenTabletMobile, which decides which layout is displayed.
 */
@Composable
fun MelsaLiaSetupNavigationRoot(
    melsaLiaState: SshIdState,
    setupSource: SetupSSHidSource,
    isSecondDevice: Boolean,
    onCloseAction: () -> Unit,
) {
    // The cast throws if this root is hosted by any activity other than SshIdNavigationActivity.
    // The view model is scoped to that activity, so every screen in the flow and the dismiss
    // handler share one MelsaLiaSetupFlowViewModel instance.
    val activity = LocalActivity.current as SshIdNavigationActivity
    val viewModel = viewModel<MelsaLiaSetupFlowViewModel>(viewModelStoreOwner = activity)
    // Remembered across recompositions and captured by both layout lambdas, so whichever layout is
    // displayed drives the same controller and back stack.
    val navController = rememberNavController()
    // Phone layout lambda; it only forwards this root's parameters to ContentForMobile, so
    // changing a parameter here means changing it in popUpContent too.
    val sheetContent: @Composable () -> Unit = {
            ContentForMobile(
                navController = navController,
                state = melsaLiaState,
                model = viewModel,
                source = setupSource,
                isSecondDevice = isSecondDevice,
                onCloseAction = onCloseAction,
            )
        }
    // Tablet counterpart of sheetContent, with the same arguments routed to ContentForTablet.
    val popUpContent: @Composable () -> Unit = {
            ContentForTablet(
                navController = navController,
                state = melsaLiaState,
                model = viewModel,
                source = setupSource,
                isSecondDevice = isSecondDevice,
                onCloseAction = onCloseAction,
            )
        }
    // Defaults: the content colour and the properties (bits 2 and 4).
    @Suppress("UNCHECKED_CAST")
    PopUpWhenTabletMobile(
        ExtendedMaterialTheme.colors.background.value.toLong(), 0L, null,
        viewModel::onHandleDismissPopupRequest,
        sheetContent as Function2<Composer, Int, Unit>,
        popUpContent as Function2<Composer, Int, Unit>,
        currentComposer, 0, 6,
    )
}

@Composable
private fun ContentForMobile(
    navController: NavHostController,
    state: SshIdState,
    model: MelsaLiaSetupFlowViewModel,
    source: SetupSSHidSource,
    isSecondDevice: Boolean,
    onCloseAction: () -> Unit,
) {
    // systemBarsPadding keeps the flow clear of the status and navigation bars, and the scaffold's
    // content paddings are applied to the Column below so screens do not sit under scaffold slots.
    Scaffold(
        containerColor = ExtendedMaterialTheme.colors.background,
        modifier = Modifier.systemBarsPadding(),
    ) { contentPaddings ->
        Column(
            modifier = Modifier.padding(contentPaddings)
        ) {
            MelsaLiaNavGraph(
                navController = navController,
                melsaLiaState = state,
                setupFlowViewModel = model,
                setupSource = source,
                isSecondDevice = isSecondDevice,
                onCloseAction = onCloseAction,
            )
        }
    }
}

/**
 * Unlike the mobile layout, no Scaffold or system-bar insets are used; the graph is top-aligned,
 * full width, with a fixed 10.dp padding.
 */
@Composable
private fun ContentForTablet(
    navController: NavHostController,
    state: SshIdState,
    model: MelsaLiaSetupFlowViewModel,
    source: SetupSSHidSource,
    isSecondDevice: Boolean,
    onCloseAction: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        MelsaLiaNavGraph(
            navController = navController,
            melsaLiaState = state,
            setupFlowViewModel = model,
            setupSource = source,
            isSecondDevice = isSecondDevice,
            onCloseAction = onCloseAction,
        )
    }
}

/**
 * Shared by both layouts, so any screen or route change made in registerMelsaLiaNavGraph appears
 * in both.
 */
@Composable
fun MelsaLiaNavGraph(
    navController: NavHostController,
    melsaLiaState: SshIdState,
    setupFlowViewModel: MelsaLiaSetupFlowViewModel,
    setupSource: SetupSSHidSource,
    isSecondDevice: Boolean,
    onCloseAction: () -> Unit,
) {
    // The host starts at the nested graph, not at a screen; the concrete first screen comes from
    // startDestinationFor inside registerMelsaLiaNavGraph.
    NavHost(
        navController = navController,
        startDestination = AppNavGraph.MelsaLiaNavGraph,
    ) {
        registerMelsaLiaNavGraph(
            navController = navController,
            state = melsaLiaState,
            model = setupFlowViewModel,
            source = setupSource,
            isSecondDevice = isSecondDevice,
            onCloseAction = onCloseAction,
        )
    }
}

// First screen of the flow for the current SSH ID state.
private fun startDestinationFor(state: SshIdState): SshIdNavGraphRoute = when (state) {
    is SshIdState.SetupRequired -> SshIdNavGraphRoute.GreetingScreenRoute
    is SshIdState.ReadyToUse -> SshIdNavGraphRoute.DetailsScreenRoute
    is SshIdState.PasskeysRequired -> SshIdNavGraphRoute.PasskeysGenerationForSecondDeviceScreenRoute
    is SshIdState.FinishSetupRequired -> SshIdNavGraphRoute.FinishSetupScreenRoute
}

/**
 * Registers every screen as a type-safe destination under AppNavGraph.MelsaLiaNavGraph, and passes
 * each screen the same navController so moves between them stay inside this graph.
 */
private fun NavGraphBuilder.registerMelsaLiaNavGraph(
    navController: NavHostController,
    state: SshIdState,
    model: MelsaLiaSetupFlowViewModel,
    source: SetupSSHidSource,
    isSecondDevice: Boolean,
    onCloseAction: () -> Unit,
) {
    // Chosen from the state given at build time, for example FinishSetupRequired opens
    // FinishSetupScreenRoute, and ReadyToUse opens DetailsScreenRoute.
    navigation<AppNavGraph.MelsaLiaNavGraph>(
        startDestination = startDestinationFor(state)
    ) {
        // The details screen gets neither the nav controller nor the view model, only the close
        // callback, so from here the user can only leave the flow.
        composable<SshIdNavGraphRoute.DetailsScreenRoute> {
            MelsaLiaDetailsScreen(
                null, onCloseAction, currentComposer, 0, 1
            )
        }

        // Start screen when setup is required; it also receives the setup source, whose type comes
        // from the analytics package.
        composable<SshIdNavGraphRoute.GreetingScreenRoute> {
            MelsaLiaGreetingScreen(
                navController = navController,
                model = model,
                source = source,
                onNavigationIconClick = onCloseAction
            )
        }
        // No close callback is passed, so this screen can only move on or back through
        // navController.
        composable<SshIdNavGraphRoute.SetUsernameScreenRoute> {
            MelsaLiaSetUsernameScreen(
                navController = navController,
                model = model
            )
        }
        // Passkey screen in the first-device path, using the screen's default validate and
        // isSecondDevice values.
        composable<SshIdNavGraphRoute.PasskeysGenerationScreenRoute> {
            MelsaLiaPasskeysGenerationScreen(
                navController = navController,
                model = model,
                onNavigationIconClick = onCloseAction
            )
        }
        // Same composable as PasskeysGenerationScreenRoute but with validate set to true and the
        // caller's isSecondDevice flag; PasskeysRequired state starts the flow here.
        composable<SshIdNavGraphRoute.PasskeysGenerationForSecondDeviceScreenRoute> {
            MelsaLiaPasskeysGenerationScreen(
                navController = navController,
                model = model,
                onNavigationIconClick = onCloseAction,
                validate = true,
                isSecondDevice = isSecondDevice
            )
        }
        // Start screen for FinishSetupRequired; like the greeting screen, it also receives the
        // setup source.
        composable<SshIdNavGraphRoute.FinishSetupScreenRoute> {
            MelsaLiaFinishSetupScreen(
                navController = navController,
                model = model,
                source = source,
                onNavigationIconClick = onCloseAction
            )
        }
        // Like the username screen, it is given no close callback and leaves only through
        // navController.
        composable<SshIdNavGraphRoute.UseBiometricsRoute> {
            UseBiometricsScreen(
                navController = navController,
                model = model
            )
        }
        // Ready screen; it can navigate onward and can also close the flow through onCloseAction.
        composable<SshIdNavGraphRoute.ReadyScreenRoute> {
            MelsaLiaReadyScreen(
                navController = navController,
                model = model,
                onNavigationIconClick = onCloseAction
            )
        }
    }
}
