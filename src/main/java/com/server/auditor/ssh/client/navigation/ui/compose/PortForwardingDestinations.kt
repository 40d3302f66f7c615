package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import portforwarding.PortForwardingScreensKt

/** Registers the port forwarding rules list in a tab's graph; back pops the tab's stack. */
fun NavGraphBuilder.portForwardingDestinations(navController: NavHostController) {
    composable<PortForwardingNavGraphRoute.PortForwardingRoute> {
        PortForwardingRulesList(onBack = { navController.popBackStack() })
    }
}

/** The vault's port forwarding rules, a row each (label, then its description), or the empty screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PortForwardingRulesList(onBack: () -> Unit, model: PortForwardingScreenViewModel = viewModel()) {
    LaunchedEffect(Unit) { model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.Refresh) }
    val state by model.filteredItems.collectAsState()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.vaults_navigation_port_forwarding)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            emptyScreenState?.let { PortForwardingScreensKt.PortForwardingEmptyScreen(it, Modifier, currentComposer, 0, 0) }
            LazyColumn {
                items(state.containers, key = { it.id }) { rule ->
                    Column(Modifier.fillMaxWidth().padding(16.dp, 12.dp)) {
                        val description = state.descriptions[rule.id] ?: ""
                        Text(if (rule.label.isNullOrEmpty()) description else rule.label, style = MaterialTheme.typography.bodyLarge)
                        Text(description, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
