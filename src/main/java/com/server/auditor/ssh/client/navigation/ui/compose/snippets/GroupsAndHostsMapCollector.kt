/*
 * Converts each hosts-screen state into a map from section header to display rows. Group items
 * become rows with a formatted nested host count. Host items become rows with a label from the
 * view model's tag use case, an icon chosen by OS model type, and a selected flag taken from the
 * state's selected ids. Sections with no rows are left out, and one map is emitted per incoming
 * state.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import android.app.Application
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import app.meltaren.MeltaRen
import kotlinx.coroutines.flow.FlowCollector
import java.text.MessageFormat

class GroupsAndHostsMapCollector(
    private val collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>,
    private val application: Application,
    private val model: ComposeRunSnippetHostsSelectViewModel,
) : FlowCollector<HostsScreenViewModel.HostsScreenState> {

    override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
        val groupItems = value.items.filterIsInstance<GroupItem>()
        val groupHostItemsData = groupItems.map { groupItem ->
            val plurals = application.resources.getString(R.string.hosts_plurals)
            val formated = MessageFormat.format(
                plurals,
                groupItem.group.countAllNestedHosts
            )
            GroupHostItemData(
                id = groupItem.group.idInDatabase,
                itemType = "GROUP_ITEM_TYPE",
                headerText = groupItem.group.title,
                subtitle = formated,
                meltaRen = MeltaRen.GroupIcon.instance,
                isSelected = false,
            )
        }

        val hostsItems = value.items.filterIsInstance<HostItem>()
        val hostsGroupHostItemData = hostsItems.map { hostItem ->
            val host = hostItem.host
            val subtitle = model.getConnectionTagsUseCase.buildLabelText(
                application,
                host,
                value.tags,
                value.tagHosts
            )
            val icon = model.getMeltaRenUseCase.getMeltaRen(host.osModelType)
            GroupHostItemData(
                id = host.id,
                itemType = "HOST_ITEM_TYPE",
                headerText = host.headerText,
                subtitle = subtitle,
                meltaRen = icon,
                isSelected = value.selectedIds.contains(host.id),
            )
        }

        // Groups is put before Hosts, and both mutableMapOf and toMap keep insertion order, so a
        // non-empty Groups section always comes first.
        val items = mutableMapOf<GroupsAndHostsHeader, List<GroupHostItemData>>().apply {
            if (groupHostItemsData.isNotEmpty()) {
                put(GroupsAndHostsHeader("Groups"), groupHostItemsData)
            }
            if (hostsGroupHostItemData.isNotEmpty()) {
                put(GroupsAndHostsHeader("Hosts"), hostsGroupHostItemData)
            }
        }.toMap()

        // If the state has neither groups nor hosts, an empty map is still emitted.
        collector.emit(items)
    }

}
