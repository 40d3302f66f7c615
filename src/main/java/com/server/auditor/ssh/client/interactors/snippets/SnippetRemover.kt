/*
 * Removes a snippet on the IO dispatcher: unsets it as startup snippet in non-deleted SSH configs,
 * deletes its non-deleted host links, deletes the snippet through the API adapter, then starts a
 * full sync.
 */
package com.server.auditor.ssh.client.interactors.snippets

import app.di.ServiceContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnippetRemover(
    private val saFactory: ServiceContainer = ServiceContainer.getInstance()
) {
    suspend fun removeSnippet(localId: Long) {
        withContext(Dispatchers.IO) {
            // An unknown local id changes nothing and starts no sync.
            saFactory.getSnippetDBAdapter().getItemByLocalId(localId)?.let { snippet ->
                saFactory.getSshConfigDBAdapter().getItemListWhichNotDeleted().forEach { sshConfig ->
                    sshConfig.startupSnippetId?.let {
                        // Only matching configs are changed and saved.
                        if (it == localId) {
                            sshConfig.startupSnippetId = null
                            saFactory.getSshConfigApiAdapter().putItem(sshConfig)
                        }
                    }
                }

                saFactory.getSnippetHostDBAdapter().getItemListWhichNotDeleted().forEach { snippetHost ->
                    if (snippetHost.snippetId == localId) {
                        saFactory.getSnippetHostApiAdapter().deleteItem(snippetHost)
                    }
                }

                // The snippet is deleted only after its references are handled.
                saFactory.also {
                    it.getSnippetApiAdapter().deleteItem(snippet)
                    it.getSyncServiceHelper().startFullSync()
                }
            }
        }
    }
}
