/*
 * Turns a flow of package ids into label strings by wrapping the downstream collector in a new
 * PackageLabelMapper on each collection.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PackageLabelFlow(private val source: Flow<Long>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        source.collect(PackageLabelMapper(collector))

}
