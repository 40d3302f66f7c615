package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.navigation.compose.composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreenKt
import androidx.lifecycle.viewmodel.compose.viewModel
import app.knownhosts.KnownHostsFragment
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.vaults.selector.VaultsSelectorState
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.ContextActionsState
import com.server.auditor.ssh.client.navigation.ui.compose.components.ListPaneTopAppBar
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SettingsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.LogsNavGraphRoute
import ui.sessionlogs.presentation.SessionLogsScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.CharsetManagerScreenKt
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerEditHostRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerEditGroupRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerGroupSelectRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerEditZennoLiaRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerSelectZennoLiaRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerNsdSearchRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerEditLocalHostRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerColorSchemeManagerRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerEditProxyRoute
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerTagSelectRoute

/** Registers the host editor (new and saved hosts) in a tab's graph; leaving it pops the tab's stack. */
fun NavGraphBuilder.hostEditorDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    dismissEditor: () -> Unit = { navController.popBackStack() },
) {
    registerEditHostRoute(
        navController = navController,
        onEditingIdChanged = {},
        navigationSuiteType = NavigationSuiteType.NavigationBar,
        onDataChanged = {},
        dismissDetailPane = dismissEditor,
    )
    CharsetManagerScreenKt.registerCharsetManagerRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        { navController.popBackStack() },
    )
    // The picker hands the group to the editor below it (the keys its route reads).
    registerGroupSelectRoute(
        navController = navController,
        navigationSuiteType = NavigationSuiteType.NavigationBar,
        onSelectedGroup = { groupId ->
            navController.previousBackStackEntry?.savedStateHandle?.set("is_group_selected", true)
            navController.previousBackStackEntry?.savedStateHandle?.set("selected_group_id", groupId)
        },
        dismissDetailPane = { navController.popBackStack() },
    )
    registerNsdSearchRoute(navController)
    registerEditLocalHostRoute(navController, {}, NavigationSuiteType.NavigationBar, {}, dismissEditor)
    registerColorSchemeManagerRoute(navController, NavigationSuiteType.NavigationBar, { navController.popBackStack() })
    registerEditProxyRoute(navController, NavigationSuiteType.NavigationBar, { navController.popBackStack() })
    registerEditZennoLiaRoute(navController, NavigationSuiteType.NavigationBar, { navController.popBackStack() })
    registerSelectZennoLiaRoute(navController, NavigationSuiteType.NavigationBar, { navController.popBackStack() })
    registerTagSelectRoute(navController)
}

/**
 * The group editor (new and saved groups), opened from the group picker's add button; a saved
 * group asks the screen it goes back to to read its list again ("need_update_list").
 */
fun NavGraphBuilder.groupEditorDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    registerEditGroupRoute(
        navController = navController,
        onEditingIdChanged = {},
        navigationSuiteType = NavigationSuiteType.NavigationBar,
        onDataChanged = { navController.currentBackStackEntry?.savedStateHandle?.set("need_update_list", true) },
        dismissDetailPane = { navController.popBackStack() },
    )
    registerEditProxyRoute(navController, NavigationSuiteType.NavigationBar, { navController.popBackStack() })
}

/**
 * The vault's other lists that the dashboard opens (port forwarding rules, snippets), registered
 * beside the hosts in the vaults tab.
 */
fun NavGraphBuilder.connectionDestinations(
    navController: NavHostController,
    isInPanel: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
    portForwardingDestinations(navController)
    snippetsDestinations(navController)
    logsDestinations(navController)
    knownHostsDestinations(navController)
}

/**
 * The settings' routes: the settings screen, the first commit's ProfileScreen (the SettingsFragment
 * with its preference handlers under its top bar, and the notifications, help, manage keys, debug
 * panel and font style dialogs its rows open through the activity's ProfileScreenViewModel).
 */
fun NavGraphBuilder.settingsDestinations(navController: NavHostController, isInPanel: Boolean) {
    composable<SettingsNavGraphRoute.SettingsRoute> {
        ProfileScreen()
    }
}

/** The session logs' route: the list the vaults dashboard's Logs row opens; its top bar's back returns to the dashboard. */
fun NavGraphBuilder.logsDestinations(navController: NavHostController) {
    composable<LogsNavGraphRoute.LogsRoute> {
        SessionLogsScreen(topBarEnabled = true, onBackClick = { navController.popBackStack() })
    }
}

/**
 * The known hosts' route: the list the vaults dashboard's Known Hosts row opens, the first
 * commit's KnownHostsFragment, which talks to the screen's view model (registered as the active
 * one while the route shows); a row opens the first commit's known host screen, a selection
 * shows its actions in the top bar.
 */
fun NavGraphBuilder.knownHostsDestinations(navController: NavHostController) {
    composable<KnownHostsNavGraphRoute.KnownHostsRoute> {
        val viewModel: KnownHostsScreenViewModel = viewModel()
        // Registered while composing, before the fragment below asks for it in its onCreate.
        remember(viewModel) { KnownHostsScreenViewModel.register(viewModel) }
        DisposableEffect(viewModel) {
            onDispose { if (KnownHostsScreenViewModel.getActiveInstance() === viewModel) KnownHostsScreenViewModel.register(null) }
        }
        // A tapped row opens the known host's details; Add host opens the new host editor at its address.
        LaunchedEffect(viewModel) {
            viewModel.fragmentActions.collect { action ->
                if (action is KnownHostsScreenViewModel.FragmentAction.NavigateToHost) navController.navigate(action.route)
                if (action is KnownHostsScreenViewModel.FragmentAction.RemoveByName) navController.navigate(HostsNavGraphRoute.EditHostRoute(initialHostPort = action.hostName))
            }
        }
        val actionMode by viewModel.actionMode.collectAsStateWithLifecycle()
        var contextActions by remember { mutableStateOf<ContextActionsState>(ContextActionsState.Hidden) }
        Scaffold(topBar = {
            // In selection, the fragment's contextual menu in the first commit's list pane bar (its
            // action mode bar, the actions under More); a tapped action and the close go to the fragment.
            if (actionMode is ActionModeState.ActionMode) ListPaneTopAppBar(
                stringResource(R.string.vaults_navigation_known_hosts), true, actionMode, false, "", false, {}, {},
                TextFieldValue(), {}, {}, { viewModel.sendCommand(KnownHostsScreenViewModel.Command.ExitSelection) }, {}, {},
                { id -> viewModel.sendCommand(KnownHostsScreenViewModel.Command.MenuItem(id)) },
                TermiusSortType.ByNameAscending, VaultsSelectorState(false, emptyList<Any>()),
                { options -> @Suppress("UNCHECKED_CAST") run { contextActions = ContextActionsState.Expanded(options as List<OptionsItem>) } },
                false, {}, {}, contextActions, { contextActions = ContextActionsState.Hidden },
            )
        }) { padding ->
            AndroidFragment(
                clazz = KnownHostsFragment::class.java,
                modifier = Modifier.padding(padding).fillMaxSize(),
                fragmentState = rememberFragmentState(),
                arguments = Bundle.EMPTY,
            )
        }
    }
    ComposeKnownHostInfoViewScreenKt.registerViewKnownHostRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        {},
        { navController.popBackStack() },
    )
}
