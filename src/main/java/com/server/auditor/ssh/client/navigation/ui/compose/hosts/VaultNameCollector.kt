/*
 * Maps each has-team flag to the vault name shown by the group picker. True yields the name of the
 * vault chosen by the view model's vaultKeyIdSpecification, and false yields null.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import com.server.auditor.ssh.client.ui.vaults.data.toVaultKeyId
import app.connections.VaultRepository
import kotlinx.coroutines.flow.FlowCollector

internal class VaultNameCollector(
    private val collector: FlowCollector<String?>,
    private val model: GroupSelectScreenViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val result =
            when {
                value == true -> {
                    val vaultKeyId = model.vaultKeyIdSpecification.toVaultKeyId()

                    // Falls back to "Personal" when the specification gives no vault key id or
                    // when the name lookup returns null.
                    vaultKeyId
                        ?.let {
                            VaultRepository.getVaultName(it)
                        }
                        ?: "Personal"
                }
                else -> null
            }

        collector.emit(result)
    }
}
