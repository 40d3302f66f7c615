/*
 * Exposes a flow of header-to-rows maps built from a hosts-screen state flow. Every collect call
 * collects the source afresh through a new GroupsAndHostsMapCollector, which shares the given
 * application and view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import android.app.Application
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupsAndHostsMapFlow(
    private val source: Flow<HostsScreenViewModel.HostsScreenState>,
    private val application: Application,
    private val model: ComposeRunSnippetHostsSelectViewModel,
) : Flow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> {

    override suspend fun collect(collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>) {
        // Each source state is mapped and forwarded in order, on the collecting coroutine.
        source.collect(
            GroupsAndHostsMapCollector(
                collector = collector,
                application = application,
                model = model,
            )
        )
    }
}
