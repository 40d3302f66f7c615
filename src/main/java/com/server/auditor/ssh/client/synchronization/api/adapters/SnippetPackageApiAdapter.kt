package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet.PackageContent

/**
 * The cloud side of the snippet packages: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class SnippetPackageApiAdapter(dbAdapter: SnippetPackageDBAdapter) : ApiAdapterAbstract<SnippetPackageDBModel>(dbAdapter) {

    override val kind = "snippetpackage_set"

    override fun toBulk(item: SnippetPackageDBModel): Any {
        return PackageBulkV5(
            content = contentJson.encodeToString(PackageContent.serializer(), PackageContent(item.label.orEmpty())),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
