package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.tag.TagContent

/**
 * The cloud side of the tags: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class TagApiAdapter(dbAdapter: TagDBAdapter) : ApiAdapterAbstract<TagDBModel>(dbAdapter) {

    override val kind = "tag_set"

    override fun toBulk(item: TagDBModel): Any {
        return TagBulkV5(
            content = contentJson.encodeToString(TagContent.serializer(), TagContent(item.title.orEmpty())),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime ?: CommonBulkShareable.defaultUpdatedAt,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
