/*
 * Loads the six dashboard counts in one coroutine that loadData starts, publishing each through
 * its own read-only state flow for the screen to collect. No count leaves null until loadData is
 * called. Each call reads every source again and overwrites the values.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connections.SessionLogRepository
import app.di.ServiceContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The vaults dashboard's counts: hosts, keys and identities, port forwarding rules, snippets,
 * known hosts and session logs, read from the local data (deleted records left out). A count is
 * null until it is loaded.
 */
class VaultsScreenViewModel : ViewModel() {

    private val _hostsCount = MutableStateFlow<Int?>(null)
    val hostsCount: StateFlow<Int?> = _hostsCount.asStateFlow()

    private val _snippetCount = MutableStateFlow<Int?>(null)
    val snippetCount: StateFlow<Int?> = _snippetCount.asStateFlow()

    private val _portForwardingCount = MutableStateFlow<Int?>(null)
    val portForwardingCount: StateFlow<Int?> = _portForwardingCount.asStateFlow()

    private val _keychainCount = MutableStateFlow<Int?>(null)
    val keychainCount: StateFlow<Int?> = _keychainCount.asStateFlow()

    private val _knownHostsCount = MutableStateFlow<Int?>(null)
    val knownHostsCount: StateFlow<Int?> = _knownHostsCount.asStateFlow()

    private val _logsCount = MutableStateFlow<Int?>(null)
    val logsCount: StateFlow<Int?> = _logsCount.asStateFlow()

    fun loadData() {
        viewModelScope.launch {
            val container = ServiceContainer.getInstance()
            // The counts are read on the IO dispatcher and set there directly, which state flows
            // permit. The screen sees them arrive one at a time as each read finishes.
            withContext(Dispatchers.IO) {
                _hostsCount.value = container.hostDBAdapter.itemsCountWhichNotDeleted
                _snippetCount.value = container.snippetDBAdapter.itemsCountWhichNotDeleted
                _portForwardingCount.value = container.getPFRulesDBAdapter().itemsCountWhichNotDeleted
                // Keys and identities share one keychain count, so 3 keys and 2 identities show as
                // 5.
                _keychainCount.value = container.sshKeyDBAdapter.itemsCountWhichNotDeleted +
                    container.identityDBAdapter.itemsCountWhichNotDeleted
                _knownHostsCount.value = container.knownHostsDBAdapter.itemsCountWhichNotDeleted
                // Session logs are counted by the size of the full list the repository returns,
                // not by a count query.
                _logsCount.value = SessionLogRepository.getInstance().getAllSessionLogs().size
            }
        }
    }
}
