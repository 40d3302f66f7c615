package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import android.content.Context
import app.hosts.model.VaultKeyDbModel
import app.hosts.search.HostsScreenRepository
import app.meltaren.MeltaRen
import app.session.ConnectionLabelBuilder
import app.session.OsIconMapper
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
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

/** The list's rows under their headers: the groups (with their host counts), then the hosts. */
fun HostsScreenViewModel.HostsScreenState.toItemList(
    context: Context,
    getMeltaRenUseCase: OsIconMapper,
    getConnectionTagsUseCase: ConnectionLabelBuilder
): Map<GroupsAndHostsHeader, List<GroupHostItemData>> {
    val groupItems = items.filterIsInstance<GroupItem>().map { groupItem ->
        GroupHostItemData(
            id = groupItem.group.idInDatabase,
            itemType = "GROUP_ITEM_TYPE",
            headerText = groupItem.group.title,
            subtitle = java.text.MessageFormat.format(
                context.resources.getString(R.string.hosts_plurals),
                groupItem.group.countAllNestedHosts
            ),
            meltaRen = MeltaRen.GroupIcon.instance
        )
    }
    val hostItems = items.filterIsInstance<HostItem>().map { hostItem ->
        GroupHostItemData(
            id = hostItem.host.id,
            itemType = "HOST_ITEM_TYPE",
            headerText = hostItem.host.headerText,
            subtitle = getConnectionTagsUseCase.buildLabelText(context, hostItem.host, tags, tagHosts),
            meltaRen = getMeltaRenUseCase.getMeltaRen(hostItem.host.osModelType),
            isSelected = selectedIds.contains(hostItem.host.id)
        )
    }
    return buildMap {
        if (groupItems.isNotEmpty()) put(GroupsAndHostsHeader("Groups"), groupItems)
        if (hostItems.isNotEmpty()) put(GroupsAndHostsHeader("Hosts"), hostItems)
    }
}
