/*
 * Maps each team flag to a vault name. True looks up the name of the view model's vaultKeyId
 * through VaultRepository, and false sends null.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.connections.VaultRepository
import kotlinx.coroutines.flow.FlowCollector

internal class VaultNameCollector(
    private val collector: FlowCollector<String?>,
    private val model: PortForwardingHostSelectorScreenViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val vaultKeyName =
            if (value) {
                VaultRepository.getVaultName(model.vaultKeyId)
            } else {
                null
            }
        collector.emit(vaultKeyName)
    }
}
