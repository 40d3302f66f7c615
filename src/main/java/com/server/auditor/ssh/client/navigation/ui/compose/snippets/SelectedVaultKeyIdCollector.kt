/*
 * For each flag, emits the vault name looked up from the view model's targetVaultKeyId when true,
 * and null when false; the id is read at emission time.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import kotlinx.coroutines.flow.FlowCollector
import app.connections.VaultRepository

class SelectedVaultKeyIdCollector(
    private val collector: FlowCollector<String?>,
    private val model: ComposeRunSnippetHostsSelectViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val vaultName = if (value) VaultRepository.getVaultName(model.targetVaultKeyId) else null
        collector.emit(vaultName)
    }
}
