package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.identity.IdentityContent

/**
 * The cloud side of the identities: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class IdentityApiAdapter(dbAdapter: IdentityDBAdapter) : ApiAdapterAbstract<IdentityDBModel>(dbAdapter) {

    override val kind = "identity_set"

    override fun toBulk(item: IdentityDBModel): Any {
        val container = ServiceContainer.getInstance()
        return IdentityBulkV5(
            content = contentJson.encodeToString(
                IdentityContent.serializer(),
                IdentityContent(item.username, item.password, item.isVisible, item.title.orEmpty())
            ),
            sshKeyId = link(container.sshKeyApiAdapter, item.sshKeyId),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
            isVisible = item.isVisible,
        )
    }
}
