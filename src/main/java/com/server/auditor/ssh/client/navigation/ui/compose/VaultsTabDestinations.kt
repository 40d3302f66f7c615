package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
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
import app.evletec.KnownHostsFragment
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute
import app.privatestorage.SettingsFragment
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
 * The settings' routes: the settings screen, the first commit's SettingsFragment (its preference
 * handlers), hosted as ProfileScreen hosts it, with ProfileScreen's notifications, help, manage keys and font
 * style dialogs. ProfileScreen itself waits in src/pending (its top bar, window size class and Java dialogs' calls).
 */
fun NavGraphBuilder.settingsDestinations(navController: NavHostController, isInPanel: Boolean) {
    composable<SettingsNavGraphRoute.SettingsRoute> {
        // The activity's model, registered as ProfileScreen registers it: the fragment's
        // Notifications and Help and feedback rows open their dialogs through it.
        val model: ProfileScreenViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner)
        ProfileScreenViewModel.register(model)
        val showNotificationsDialog by model.showNotificationsDialog.collectAsStateWithLifecycle()
        val showHelpAndFeedback by model.showHelpAndFeedback.collectAsStateWithLifecycle()
        AndroidFragment(
            clazz = SettingsFragment::class.java,
            modifier = Modifier.fillMaxSize().statusBarsPadding(),
            fragmentState = rememberFragmentState(),
            arguments = Bundle.EMPTY,
            onUpdate = ProfileScreenFragmentAcceptor
        )
        NotificationsDialog(
            show = showNotificationsDialog,
            onDismiss = { model.updateShowNotificationsDialog(false) }
        )
        HelpAndFeedbackScreenKt.HelpAndFeedbackScreen(
            showHelpAndFeedback, { model.updateShowHelpAndFeedback(false) }, currentComposer, 0
        )
        // The terminal settings' keyboard shortcuts row opens the key groups, as ProfileScreen shows them.
        val showManageKeys by model.showManageKeys.collectAsStateWithLifecycle()
        val manageKeyGroups by model.manageKeyGroups.collectAsStateWithLifecycle(emptyList())
        ManageKeysDialogKt.manageKeysDialog(
            showManageKeys, manageKeyGroups, { model.updateShowManageKeys(false) },
            { model.reorderManageKeyGroups(it as List<KeyGroup>) }, { model.deleteManageKeyGroup((it as KeyGroup).id) },
            { model.resetManageKeysToDefaults() }, { name, command -> model.saveManageKeysCustomKey(name as String, command as String) },
            currentComposer, 0
        )
        // The About section's debug panel row (shown in debuggable builds) opens the panel, as ProfileScreen shows it.
        val showDebugPanel by model.showDebugPanel.collectAsStateWithLifecycle()
        DebugPanelDialogKt.DebugPanelDialog(showDebugPanel, { model.updateShowDebugPanel(false) }, null, currentComposer, 0, 4)
        // The terminal settings' font row opens the font style dialog, as ProfileScreen shows it: its
        // result is stored once it closes.
        val showFontStyleDialog by model.showFontStyleDialog.collectAsStateWithLifecycle()
        val fontStyleDialogVersion by model.fontStyleDialogVersion.collectAsStateWithLifecycle()
        val currentColorScheme by model.currentColorScheme.collectAsStateWithLifecycle()
        val currentFontTypeName by model.currentFontTypeName.collectAsStateWithLifecycle()
        val currentFontSize by model.currentFontSize.collectAsStateWithLifecycle()
        FontStyleDialog(showFontStyleDialog, fontStyleDialogVersion, currentColorScheme, currentFontTypeName, currentFontSize, { fontSize, colorScheme, typeface ->
            model.updateData(fontSize, colorScheme, typeface)
            model.updateShowFontStyleDialog(false)
        })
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
 * one while the route shows); a row opens the first commit's known host screen.
 */
fun NavGraphBuilder.knownHostsDestinations(navController: NavHostController) {
    composable<KnownHostsNavGraphRoute.KnownHostsRoute> {
        val viewModel: KnownHostsScreenViewModel = viewModel()
        // Registered while composing, before the fragment below asks for it in its onCreate.
        remember(viewModel) { KnownHostsScreenViewModel.register(viewModel) }
        DisposableEffect(viewModel) {
            onDispose { if (KnownHostsScreenViewModel.getActiveInstance() === viewModel) KnownHostsScreenViewModel.register(null) }
        }
        // A tapped row opens the known host's details.
        LaunchedEffect(viewModel) {
            viewModel.fragmentActions.collect { action ->
                if (action is KnownHostsScreenViewModel.FragmentAction.NavigateToHost) navController.navigate(action.route)
            }
        }
        AndroidFragment(
            clazz = KnownHostsFragment::class.java,
            modifier = Modifier.fillMaxSize().statusBarsPadding(),
            fragmentState = rememberFragmentState(),
            arguments = Bundle.EMPTY,
        )
    }
    ComposeKnownHostInfoViewScreenKt.registerViewKnownHostRoute(
        this,
        navController,
        NavigationSuiteType.NavigationBar.toString(),
        {},
        { navController.popBackStack() },
    )
}
