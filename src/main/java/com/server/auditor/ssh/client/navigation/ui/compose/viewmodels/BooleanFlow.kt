/*
 * Adapts a flow of nullable booleans into a flow of plain booleans by wrapping each downstream
 * collector in BooleanFlowCollector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFlowCollector(collector))
    }

}
