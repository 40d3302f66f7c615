package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet.SnippetContent

/**
 * The cloud side of the snippets: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class SnippetApiAdapter(dbAdapter: SnippetDBAdapter) : ApiAdapterAbstract<SnippetDBModel>(dbAdapter) {

    override val kind = "snippet_set"

    override fun toBulk(item: SnippetDBModel): Any {
        val container = ServiceContainer.getInstance()
        return SnippetBulkV5(
            content = contentJson.encodeToString(
                SnippetContent.serializer(),
                SnippetContent(item.title.orEmpty(), item.expression.orEmpty(), item.closeAfterRunDefault, 1, item.scriptStructure.orEmpty())
            ),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
            packageId = link(container.snippetPackageApiAdapter, item.packageId),
        )
    }
}
