/*
 * Cold Flow of vault names. Each collect re-collects the has-team flag upstream through a
 * VaultNameCollector for the given view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VaultNameFlow(
    private val upstream: Flow<Boolean>,
    private val model: GroupSelectScreenViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(VaultNameCollector(collector, model))
    }
}
