/*
 * Turns a flow of sets into a flow of their sizes through SizeMappingCollector, one count per set.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SizeMappingFlow(
    private val source: Flow<Set<Any>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SizeMappingCollector(collector))
    }
}
