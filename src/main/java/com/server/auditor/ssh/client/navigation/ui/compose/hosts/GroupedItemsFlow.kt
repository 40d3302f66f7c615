/*
 * Cold Flow that maps hosts-screen states into the header-to-rows map shown by the group picker.
 * Each collect starts its own collection of upstream and wraps the downstream collector in a
 * GroupedItemsCollector. That collector uses the application and view model passed here for every
 * state.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.app.Application
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GroupedItemsFlow(
    private val upstream: Flow<HostsScreenViewModel.HostsScreenState>,
    private val application: Application,
    private val model: GroupSelectScreenViewModel,
) : Flow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> {
    override suspend fun collect(collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>) {
        upstream.collect(GroupedItemsCollector(collector, application, model))
    }
}
