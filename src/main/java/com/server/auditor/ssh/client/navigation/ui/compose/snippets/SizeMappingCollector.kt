/*
 * Forwards only the size of each incoming set; an empty set emits 0.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import kotlinx.coroutines.flow.FlowCollector

class SizeMappingCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Set<Any>> {
    override suspend fun emit(value: Set<Any>) = collector.emit(value.size)
}
