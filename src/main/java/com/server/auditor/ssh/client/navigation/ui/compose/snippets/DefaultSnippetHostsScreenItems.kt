package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import app.hosts.model.VaultKeyDbModel
import app.hosts.search.HostsScreenRepository
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification

/**
 * The hosts pickers' list of the group [groupId]: the hosts screen's list of that level, less the
 * hosts in [excludedHostIds], with the picked [selectedHostIds] marked.
 */
fun HostsScreenRepository.buildHostsScreen(
    allHostsDBModels: HostsScreenRepository.HostScreenDbItems,
    groupId: Long?,
    isSelectKnownHosts: Boolean,
    excludedHostIds: List<Long>,
    isEditMode: Boolean,
    isSelectDefaultsSnippetHosts: Boolean,
    isForPlatformHosts: Boolean,
    highlightedHostId: Long?,
    selectionSpecification: VaultKeyIdSpecification,
    vaultKeys: List<VaultKeyDbModel>,
    baseSortKey: String,
    selectedHostIds: List<Long>,
): HostsScreenViewModel.HostsScreenState {
    val state = buildScreenState(allHostsDBModels, groupId)
    val items = state.items.filterNot { it is HostItem && it.host.id in excludedHostIds }
    return state.copy(items = items, selectedIds = selectedHostIds, hasEditPermissions = true)
}
