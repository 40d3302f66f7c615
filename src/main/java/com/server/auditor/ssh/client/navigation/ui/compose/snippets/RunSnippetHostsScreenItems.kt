package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import app.hosts.model.VaultKeyDbModel
import app.hosts.search.HostsScreenRepository
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification

/**
 * The run-snippet hosts picker's list of the group [groupId], with the picked [selectedHostIds]
 * marked: the same level the default hosts picker shows.
 */
fun HostsScreenRepository.buildScreenState(
    hostDbItems: HostsScreenRepository.HostScreenDbItems,
    groupId: Long?,
    onPersonalSelected: Boolean,
    availableTeamUuids: List<String>,
    showAddHostTeamSelectItem: Boolean,
    showTeamsAsGroupFolders: Boolean,
    showUnderlinedGroupItem: Boolean,
    underlinedGroupInfoText: String?,
    selectedVaultKeyId: VaultKeyIdSpecification,
    availableVaults: List<VaultKeyDbModel>,
    sortingModeKey: String,
    selectedHostIds: List<Long>,
): HostsScreenViewModel.HostsScreenState = buildHostsScreen(
    allHostsDBModels = hostDbItems,
    groupId = groupId,
    isSelectKnownHosts = false,
    excludedHostIds = emptyList(),
    isEditMode = false,
    isSelectDefaultsSnippetHosts = false,
    isForPlatformHosts = true,
    highlightedHostId = null,
    selectionSpecification = selectedVaultKeyId,
    vaultKeys = availableVaults,
    baseSortKey = sortingModeKey,
    selectedHostIds = selectedHostIds
)
