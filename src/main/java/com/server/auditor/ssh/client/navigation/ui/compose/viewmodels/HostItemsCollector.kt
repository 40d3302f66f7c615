/*
 * Converts each screen state into the sectioned list that the host selector shows. Group items and
 * host items are each mapped to GroupHostItemData and put under their own header, with groups
 * first. Subtitles and icons come from the application resources and from use cases held by the
 * view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Application
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import java.text.MessageFormat
import kotlinx.coroutines.flow.FlowCollector
import app.meltaren.MeltaRen

internal class HostItemsCollector(
    private val collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>,
    private val application: Application,
    private val model: PortForwardingHostSelectorScreenViewModel
) : FlowCollector<HostsScreenViewModel.HostsScreenState> {
    override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
        val groupItems = value
            .items
            .filterIsInstance<GroupItem>()
        // The hosts_plurals string is read as a MessageFormat pattern and formatted with
        // countAllNestedHosts as its only argument.
        val targetGroups = groupItems.map { group ->
            GroupHostItemData(
                id = group.group.idInDatabase,
                itemType = "GROUP_ITEM_TYPE",
                headerText = group.group.title,
                subtitle = application.resources.getString(
                    R.string.hosts_plurals
                ).run {
                    MessageFormat.format(
                        this,
                        group.group.countAllNestedHosts
                    )
                },
                meltaRen = MeltaRen.GroupIcon.instance
            )
        }
        val hostItems = value
            .items
            .filterIsInstance<HostItem>()
        // Host subtitles come from buildLabelText, which gets the state's tags and tagHosts. The
        // icon is picked from the connection's osModelType.
        val hosts = hostItems.map { host ->
            GroupHostItemData(
                id = host.connection.id,
                itemType = "HOST_ITEM_TYPE",
                headerText = host.connection.headerText,
                subtitle = model.getConnectionTagsUseCase.buildLabelText(
                    application,
                    host.connection,
                    value.tags,
                    value.tagHosts
                ),
                meltaRen = model.getMeltaRenUseCase.getMeltaRen(host.connection.osModelType)
            )
        }
        // A header is added only when its list is non-empty, so a state with no items yields an
        // empty map. mutableMapOf keeps insertion order, so Groups always comes before Hosts, and
        // toMap returns a read-only map.
        val target = mutableMapOf<GroupsAndHostsHeader, List<GroupHostItemData>>().apply {
            if (targetGroups.isNotEmpty()) {
                put(GroupsAndHostsHeader("Groups"), targetGroups)
            }
            if (hosts.isNotEmpty()) {
                put(GroupsAndHostsHeader("Hosts"), hosts)
            }
        }.toMap()
        collector.emit(target)
    }

}
