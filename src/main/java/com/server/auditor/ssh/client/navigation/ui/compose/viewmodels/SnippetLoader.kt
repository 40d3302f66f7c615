/*
 * Fetches one item by local id from snippetPackageDBAdapter; VaultPermissionMapper reads the vault
 * key id of the result.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.CoroutineScope
import app.di.ServiceContainer

class SnippetLoader(private val id: Long) {

    suspend operator fun invoke(scope: CoroutineScope) =
        ServiceContainer.getInstance().snippetPackageDBAdapter.getItemByLocalId(id)

}
