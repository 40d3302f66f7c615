/*
 * Turns a flow of id lists into a Boolean flow by collecting the source through
 * AllPositiveIdCollector, one result per list.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllPositiveIdFlow(
    private val source: Flow<List<Any>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AllPositiveIdCollector(collector))
    }
}
