package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import app.vaults.selector.VaultAccess
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.models.RuleDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The port forwarding rules list: the vault's rules (deleted ones left out), each with its one-line
 * description, read from the local data on [ComposeAction.Refresh].
 */
class PortForwardingScreenViewModel : ViewModel() {

    /** The rules shown, their descriptions by rule id and the ids of those whose session is open. */
    data class ContainersState(val containers: List<RuleDBModel>, val descriptions: Map<Long, String>, val active: Set<Long> = emptySet())

    sealed interface ComposeAction {
        data object Refresh : ComposeAction
    }

    private val _filteredItems = MutableStateFlow(ContainersState(emptyList(), emptyMap()))
    val filteredItems: StateFlow<ContainersState> = _filteredItems.asStateFlow()

    /** Null while there are rules to show; the empty screen's state otherwise. */
    private val _emptyScreenStateFlow = MutableStateFlow<VaultAccess?>(null)
    val emptyScreenStateFlow: StateFlow<VaultAccess?> = _emptyScreenStateFlow.asStateFlow()

    fun sendComposeAction(action: ComposeAction) {
        when (action) {
            ComposeAction.Refresh -> viewModelScope.launch {
                val container = ServiceContainer.getInstance()
                val state = withContext(Dispatchers.IO) {
                    val rules = container.getPFRulesDBAdapter().itemListWhichNotDeleted
                    val hosts = container.hostDBAdapter
                    ContainersState(rules, rules.associate { rule ->
                        val hostTitle = hosts.getItemByLocalId(rule.hostId)?.title ?: ""
                        rule.id to PFRulesDBAdapter.makeDescriptionString(rule.type, rule.localPort, rule.host, rule.remotePort, hostTitle)
                    }, SessionManager.getInstance().pfSessionsIds.map { it.toLong() }.toSet())
                }
                _filteredItems.value = state
                _emptyScreenStateFlow.value = if (state.containers.isEmpty()) VaultAccess.Search("") else null
            }
        }
    }
}
