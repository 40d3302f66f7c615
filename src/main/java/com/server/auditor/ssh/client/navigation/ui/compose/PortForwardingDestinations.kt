package com.server.auditor.ssh.client.navigation.ui.compose

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.di.ServiceContainer
import app.portforwarding.ui.PortForwardingManager
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import portforwarding.PortForwardingScreensKt

/** Registers the port forwarding rules list and its wizard in a tab's graph; back pops the tab's stack. */
fun NavGraphBuilder.portForwardingDestinations(navController: NavHostController) {
    composable<PortForwardingNavGraphRoute.PortForwardingRoute> {
        PortForwardingRulesList(onBack = { navController.popBackStack() }, onAddRule = {
            navController.navigate(PortForwardingNavGraphRoute.TypeSelectionScreenRoute)
            AnalyticsTracker.getInstance().trackPortForwardingCreationStarted()
        }, onEditRule = { navController.navigate(PortForwardingNavGraphRoute.EditRuleRoute(editRuleWizardData(it))) })
    }
    portForwardingWizardDestinations(navController)
}

/**
 * The vault's port forwarding rules, a row each (label, then its description), or the empty screen.
 * A tap starts the rule's forwarding session through [PortForwardingManager], a long press opens the
 * rule in the editor (as the first commit's edit action); a rule whose session
 * was open when the list was last read shows a close button that stops it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PortForwardingRulesList(onBack: () -> Unit, onAddRule: () -> Unit = {}, onEditRule: (Long) -> Unit = {}, model: PortForwardingScreenViewModel = viewModel()) {
    LaunchedEffect(Unit) { model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.Refresh) }
    val state by model.filteredItems.collectAsState()
    val emptyScreenState by model.emptyScreenStateFlow.collectAsState()
    val context = LocalContext.current
    val refresh = { model.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.Refresh) }
    val manager = remember {
        object : PortForwardingManager(context, object : PortForwardingManager.Callback {
            override fun onUpdated() = refresh()
            override fun showMessage(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }, ServiceContainer.getInstance().getPFRulesDBAdapter()) {}
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.vaults_navigation_port_forwarding)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddRule) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.port_forwarding_add_rule))
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            emptyScreenState?.let { PortForwardingScreensKt.PortForwardingEmptyScreen(it, Modifier, currentComposer, 0, 0) }
            LazyColumn {
                items(state.containers, key = { it.id }) { rule ->
                    Row(Modifier.fillMaxWidth().combinedClickable(onLongClick = { onEditRule(rule.id.toLong()) }) {
                        ServiceContainer.getInstance().sessionManager.getHostById(rule.hostId)?.let { manager.startPortForwarding(it, rule.id) }
                    }) {
                        Column(Modifier.weight(1f).padding(16.dp, 12.dp)) {
                            val description = state.descriptions[rule.id] ?: ""
                            Text(if (rule.label.isNullOrEmpty()) description else rule.label, style = MaterialTheme.typography.bodyLarge)
                            Text(description, style = MaterialTheme.typography.bodySmall)
                        }
                        if (rule.id in state.active) {
                            IconButton(onClick = {
                                SessionManager.getInstance().disconnectPFSession(rule.id)
                                refresh()
                            }, Modifier.semantics { contentDescription = "close ${rule.id}" }) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The wizard data of a saved rule opened to edit, as the first commit's rules list builds it
 * (`PortForwardingFragment.buildEditWizardData`).
 */
fun editRuleWizardData(localId: Long): PortForwardingWizardData {
    val rule = ServiceContainer.getInstance().getPFRulesDBAdapter().getItemByLocalId(localId)
    return PortForwardingWizardData(
        portForwardingType = listOf("Local Rule", "Remote Rule", "Dynamic Rule").indexOf(rule.type).coerceAtLeast(0),
        ruleLabel = rule.label,
        localPortNumber = rule.localPort,
        bindAddress = rule.boundAddress,
        intermediateHostId = rule.hostId,
        destinationAddress = rule.host,
        destinationPortNumber = rule.remotePort,
        isOpenToEditExistRule = true,
        idOfExistRule = localId,
        initialVaultKeyId = rule.vaultKeyId,
        targetVaultKeyId = rule.vaultKeyId,
    )
}
