/*
 * Emits true only for a non-empty list whose elements, each cast to Number and read as Long,
 * exceed zero.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import kotlinx.coroutines.flow.FlowCollector

class AllPositiveIdCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) = collector.emit(value.isNotEmpty() && value.all { ((it as Number).toLong() > 0) })
}
