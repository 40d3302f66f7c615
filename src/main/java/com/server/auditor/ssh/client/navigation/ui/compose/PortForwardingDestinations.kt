package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.portforwarding.ui.PortForwardingFragment
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import portforwarding.PortForwardingScreensKt

/** Registers the port forwarding rules list and its wizard in a tab's graph; back pops the tab's stack. */
fun NavGraphBuilder.portForwardingDestinations(navController: NavHostController) {
    composable<PortForwardingNavGraphRoute.PortForwardingRoute> {
        PortForwardingRulesList(onBack = { navController.popBackStack() }, onNavigate = { navController.navigate(it) })
    }
    portForwardingWizardDestinations(navController)
}

/**
 * The vault's port forwarding rules: the first commit's `PortForwardingFragment`, which talks to the
 * screen's view model (registered as the active one while the route shows), or the empty screen. The
 * top bar shows the selection's actions while the fragment is in action mode and hands a tapped one
 * to the fragment; the add button asks the fragment for a new rule; the fragment's routes (the
 * wizard, the rule editor) are navigated to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PortForwardingRulesList(onBack: () -> Unit, onNavigate: (PortForwardingNavGraphRoute) -> Unit = {}, model: PortForwardingScreenViewModel = viewModel()) {
    // Registered while composing, before the fragment below asks for it in its onCreate.
    remember(model) { PortForwardingScreenViewModel.register(model) }
    DisposableEffect(model) {
        onDispose { if (PortForwardingScreenViewModel.instance === model) PortForwardingScreenViewModel.register(null) }
    }
    LaunchedEffect(model) {
        model.fragmentActions.collect { action ->
            if (action is PortForwardingScreenViewModel.FragmentAction.Navigate) onNavigate(action.route)
        }
    }
    val emptyScreenState by model.emptyScreenStateFlow.collectAsState()
    val actionMode by model.actionMode.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.vaults_navigation_port_forwarding)) },
                navigationIcon = {
                    val selection = actionMode is ActionModeState.ActionMode
                    IconButton(onClick = {
                        if (selection) model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.CloseActionMode) else onBack()
                    }) { Icon(if (selection) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
                actions = {
                    (actionMode as? ActionModeState.ActionMode)?.options?.filterIsInstance<OptionsItem.OptionsItemData>()?.forEach { option ->
                        TextButton(onClick = {
                            model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.ActionModeClick(option.id))
                        }) { Text(option.name) }
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.AddNewRule) }) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.port_forwarding_add_rule))
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            AndroidFragment(
                clazz = PortForwardingFragment::class.java,
                modifier = Modifier.fillMaxSize(),
                fragmentState = rememberFragmentState(),
                arguments = Bundle.EMPTY,
            )
            emptyScreenState.takeIf { it !is VaultAccess.InvisibleAccess }?.let { PortForwardingScreensKt.PortForwardingEmptyScreen(it, Modifier, currentComposer, 0, 0) }
        }
    }
}
