package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.knownhost.KnownHostContent

/**
 * The cloud side of the known hosts: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class KnownHostsApiAdapter(dbAdapter: KnownHostsDBAdapter) : ApiAdapterAbstract<KnownHostsDBModel>(dbAdapter) {

    override val kind = "knownhost_set"

    override fun toBulk(item: KnownHostsDBModel): Any {
        return KnownHostBulkV5(
            content = contentJson.encodeToString(
                KnownHostContent.serializer(),
                KnownHostContent(item.hostname.orEmpty(), item.publicKey.orEmpty())
            ),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
