/*
 * Registers the navigation destination for the chain-host editor and shows that editor, which is a
 * Fragment, inside a Compose Scaffold. The registered route decodes its arguments, turns the
 * stored chaining host ids into host objects through the session manager, and passes everything to
 * the screen composable. The screen binds its view model, collects the model's fragment actions
 * and turns each one into a navigation callback. A host id picked on the select route returns here
 * as a navigation result and is forwarded to the model. The editor's final result is stored on the
 * previous back stack entry under "edit_chain_host_result" before this entry is popped.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.chainhosts.ZennoLiaEditor
import com.server.auditor.ssh.client.navigation.chainhosts.ZennoLiaEditorArgs
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.getNavigationResult
import com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

import app.di.ServiceContainer
import theme.AppTheme as ExtendedMaterialTheme
import app.utils.collectAsEffect

/**
 * Adds the editor route to the hosts graph, with dialog-style animations for both push and pop.
 * When there is no earlier entry to pop back to, dismissDetailPane is called instead.
 */
fun NavGraphBuilder.registerEditZennoLiaRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    composable<HostsNavGraphRoute.ZennoLiaEditRoute>(
        typeMap = HostsNavGraphRoute.ZennoLiaEditRoute.typeMap,
        deepLinks = emptyList(),
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() },
        sizeTransform = null,
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.ZennoLiaEditRoute>()
        // Null until a value has been stored under "selected_host_id" on this entry's saved state,
        // so the first composition sends no selection.
        val selectedHostId = navBackStackEntry.getNavigationResult<Long>("selected_host_id")
        // If chainingHostIds is null the host list stays null rather than empty. Each id is looked
        // up again whenever this destination recomposes.
        val chainingHost = ChainingHost(
            route.sshConfigId,
            route.chainingHostIds?.map { ServiceContainer.getInstance().sessionManager.getHostById(it) }
        )

        run { // TabletPanelWrapper is Java and takes no Kotlin composable: the editor shows unwrapped
            // inPanel is true only when the navigation suite is a NavigationRail, and it controls
            // the app bar colour and the model's panel flag.
            ComposeZennoLiaEditorScreen(
                modifier = Modifier.fillMaxWidth(),
                inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                targetVaultKeyId = route.vaultKeyId,
                chainingType = route.chainingType,
                editedHostId = route.editedHostId,
                finalHostForChain = route.finalHostForChain,
                host = chainingHost,
                selectedHostId = selectedHostId,
                onNavigateBack = {
                    if (navController.previousBackStackEntry != null) {
                        // Popping is done only when an earlier entry exists, because otherwise
                        // nothing would be left on the back stack.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigationRequest = { navController.navigate(it) },
                onResult = { result ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "edit_chain_host_result",
                        result
                    )
                    if (navController.previousBackStackEntry != null) {
                        // The result is written before the pop so the earlier entry can read it
                        // when it resumes. If there is no earlier entry, the safe-call chain
                        // stores nothing and only the pane is dismissed.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                }
            )
        }
    }
}

/**
 * Hosts the ZennoLiaEditor fragment below a top bar and connects the fragment's view model actions
 * to the caller's navigation lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeZennoLiaEditorScreen(
    modifier: Modifier,
    inPanel: Boolean,
    targetVaultKeyId: VaultKeyId,
    chainingType: String? = "host",
    editedHostId: Long?,
    finalHostForChain: String,
    host: ChainingHost?,
    selectedHostId: Long?,
    onNavigateBack: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    onResult: (ChainingHostResult) -> Unit,
    model: ZennoLiaEditorScreenViewModel = viewModel()
) {
    // Binding runs on every recomposition, so the instance held by ZennoLiaEditorScreenViewModel
    // always tracks the model in use here.
    ZennoLiaEditorScreenViewModel.bindInstance(model)
    // Called on every recomposition, so the model always holds the current layout mode.
    model.setInPanel(inPanel)

    // Each action the model emits leads to exactly one navigation callback: close, open the select
    // route with the current vault and host ids, or deliver a result.
    model.fragmentActions.collectAsEffect {
        when (it) {
            // A Close from the model leads to the same callback as the back arrow.
            ZennoLiaEditorScreenViewModel.ViewAction.Close -> onNavigateBack()
            is ZennoLiaEditorScreenViewModel.ViewAction.NavigateToSelect ->
                onNavigationRequest(
                    HostsNavGraphRoute.ZennoLiaSelectRoute(
                        it.vaultKeyId,
                        it.chainingHostIds
                    )
                )

            is ZennoLiaEditorScreenViewModel.ViewAction.Result -> onResult(it.result)
        }
    }

    // The close icon sends a Close action to the model, while the back arrow calls onNavigateBack
    // directly. Navigation for close therefore happens only once the model emits its own Close
    // action.
    val onCloseClick = { model.sendComposeAction(ZennoLiaEditorScreenViewModel.ComposeAction.Close) }

    // Keyed on the id, so the effect runs again only when the value changes. A second result with
    // the same id does not send HostSelected again.
    LaunchedEffect(selectedHostId) {
        selectedHostId?.let {
            model.sendComposeAction(ZennoLiaEditorScreenViewModel.ComposeAction.HostSelected(it))
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { onNavigateBack() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { onCloseClick() }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor =
                        if (inPanel) ExtendedMaterialTheme.colors.surface
                        else ExtendedMaterialTheme.colors.background,
                )
            )
        }
    ) { innerPaddings ->
        AndroidFragment(
            clazz = ZennoLiaEditor::class.java,
            arguments = ZennoLiaEditorArgs.Builder(targetVaultKeyId).apply {
                // The edited host id is passed only for the "host" chain target. For example,
                // finalHostForChain "host" with editedHostId 7 calls setEditedHostId(7), while any
                // other target leaves it unset.
                if ("host" == finalHostForChain) {
                    editedHostId?.let { setEditedHostId(it) }
                }
                // chainingType may be null and is passed through unchanged; the "host" default
                // applies only when the caller leaves the argument out.
                setChainingType(chainingType)
                host?.let { setChainingHost(it) }
                setFinalHostForChain(finalHostForChain)
            }.build().toBundle(),
            modifier = modifier.padding(innerPaddings),
            onUpdate = {}
        )
    }
}
