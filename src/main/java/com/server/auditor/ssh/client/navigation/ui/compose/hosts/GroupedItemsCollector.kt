/*
 * Converts each hosts-screen state into the header-to-rows map that the group picker list
 * displays. Group containers and host containers become GroupHostItemData rows under a "Groups"
 * header and a "Hosts" header. Host subtitles and icons come from the view model's label builder
 * and icon mapper.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.app.Application
import app.meltaren.MeltaRen
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.text.MessageFormat

internal class GroupedItemsCollector(
    private val collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>,
    private val application: Application,
    private val model: GroupSelectScreenViewModel,
) : FlowCollector<HostsScreenViewModel.HostsScreenState> {
    override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
        // The two filterIsInstance passes drop items that are neither GroupItem nor HostItem, and
        // each list keeps the order of value.items.
        val groups =
            value
                .items
                .filterIsInstance<GroupItem>()
                .map {
                    // The hosts_plurals resource is used as a MessageFormat pattern whose first
                    // argument is the group's count of all nested hosts.
                    val hostCount =
                        application.resources.getString(R.string.hosts_plurals).let { pluralizedHost ->
                            MessageFormat.format(pluralizedHost, it.group.getCountAllNestedHosts())
                        }

                    GroupHostItemData(
                        id = it.group.getIdInDatabase(),
                        itemType = "GROUP_ITEM_TYPE",
                        headerText = it.group.getTitle(),
                        subtitle = hostCount,
                        meltaRen = MeltaRen.GroupIcon.instance,
                    )
                }

        val hosts =
            value
                .items
                .filterIsInstance<HostItem>()
                .map {
                    GroupHostItemData(
                        id = it.host.getId(),
                        itemType = "HOST_ITEM_TYPE",
                        headerText = it.host.getHeaderText(),
                        subtitle = model.getConnectionTagsUseCase.buildLabelText(application, it.host, value.tags, value.tagHosts),
                        meltaRen = model.getMeltaRenUseCase.getMeltaRen(it.host.getOsModelType())
                    )
                }

        // buildMap keeps insertion order, so Groups comes before Hosts. A header with no rows is
        // left out, and a state with neither groups nor hosts emits an empty map.
        val items =
            buildMap {
                if(groups.isNotEmpty())
                put(
                    GroupsAndHostsHeader(
                        title = "Groups",
                    ),
                    groups
                )

                if(hosts.isNotEmpty())
                put(
                    GroupsAndHostsHeader(
                        title = "Hosts",
                    ),
                    hosts,
                )
            }

        collector.emit(items.toMap())
    }
}
