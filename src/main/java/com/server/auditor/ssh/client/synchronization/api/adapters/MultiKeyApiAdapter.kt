/*
 * Builds the bulk entry for one multi-key: the name, as an empty string when null, and the
 * username form the content, and there are no links.
 */
package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.multi.MultiKeyBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.key.MultiKeyContent

/**
 * The cloud side of the team's multi-keys: a row goes in a bulk put with its content encrypted.
 */
class MultiKeyApiAdapter(dbAdapter: MultiKeyDBAdapter) : ApiAdapterAbstract<MultiKeyDBModel>(dbAdapter) {

    override val kind = "multikey_set"

    /**
     * remoteId 0 marks a row with no server id, since maxOf turns the -1 that postItem stores into
     * 0.
     */
    override fun toBulk(item: MultiKeyDBModel): Any = MultiKeyBulkV5(
        content = contentJson.encodeToString(MultiKeyContent.serializer(), MultiKeyContent(item.name.orEmpty(), item.username)),
        localId = item.idInDatabase,
        remoteId = maxOf(item.idOnServer, 0),
        updatedAt = item.updatedAtTime,
        encryptedWith = item.vaultKeyId?.id,
    )
}
