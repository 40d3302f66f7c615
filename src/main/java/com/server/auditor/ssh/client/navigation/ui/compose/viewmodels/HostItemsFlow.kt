/*
 * Wraps a screen-state flow so that each collection passes the source through a new
 * HostItemsCollector, giving one header-to-items map for each state. The wrapper holds no state,
 * and each collect call subscribes to the source anew.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Application
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HostItemsFlow(
    private val source: Flow<HostsScreenViewModel.HostsScreenState>,
    private val application: Application,
    private val model: PortForwardingHostSelectorScreenViewModel
) : Flow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> {
    override suspend fun collect(collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>) {
        source.collect(
            collector = HostItemsCollector(collector, application, model)
        )
    }
}
