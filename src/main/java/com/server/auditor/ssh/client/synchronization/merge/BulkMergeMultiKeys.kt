/*
 * Decodes each opened multi-key's content and writes its name and username onto the row save
 * picks. That is the row with the object's remote id, the row its own put sent, or a new one from
 * create.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.multi.MultiKeyFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.key.MultiKeyContent
import kotlinx.serialization.json.Json

/**
 * Merges the team's multi-keys of a bulk answer into their table.
 */
class BulkMergeMultiKeys(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val multiKeyDBAdapter: MultiKeyDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<MultiKeyFullData>(remoteCryptor, teamCryptors, MultiKeyFullData::class.java) {

    override val table get() = multiKeyDBAdapter

    override fun sharedKey(item: MultiKeyFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.multiKeys

    override fun store(item: MultiKeyFullData) {
        // Without content the multi-key is skipped. JSON that does not fit MultiKeyContent throws
        // and stops the merge.
        val content = jsonConverter.decodeFromString(MultiKeyContent.serializer(), item.content ?: return)
        save(multiKeyDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { MultiKeyDBModel(content.name, content.username) }) {
            // fill runs on created and found rows alike, so these setters are what updates an
            // existing row.
            it.setName(content.name)
            it.setUsername(content.username)
        }
    }
}
