/*
 * Emits one access flag per snippet id.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.di.ServiceLocator

class VaultPermissionMapper(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: SnippetsScreenViewModel
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // Id -1 grants access without any lookup.
        val hasAccess = if (value == -1L) {
            true
        } else {
            // The item loads on the cache dispatcher, and its vault key id then goes to the view
            // model's vaultsPermissionsHelper; a null from the load or from the check gives false.
            withContext(ServiceLocator.instance.cacheDispatcher) {
                SnippetLoader(value).invoke(this)
            }?.let { model ->
                viewModel.vaultsPermissionsHelper
                    .checkVaultAccess(model.getVaultKeyId())
            } ?: false
        }

        collector.emit(hasAccess)
    }

}
