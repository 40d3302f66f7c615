/*
 * Forwards each nullable boolean downstream as a non-null one.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // True stays true, while false and null both become false.
        collector.emit(value == true)
    }

}
