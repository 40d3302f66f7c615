/*
 * Merges decoded tags from a bulk answer into the tag table by overriding BulkDataMergeService.
 * store parses the JSON content into TagContent and calls save with two lambdas. One builds a
 * TagDBModel from the label, and the other writes the label as the title.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.tag.TagContent
import kotlinx.serialization.json.Json

/**
 * Merges the tags of a bulk answer into their table.
 */
class BulkMergeTags(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val tagDBAdapter: TagDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<TagFullData>(remoteCryptor, teamCryptors, TagFullData::class.java) {

    override val table get() = tagDBAdapter

    override fun sharedKey(item: TagFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.tags

    override fun store(item: TagFullData) {
        // A tag with null content is not stored. Malformed JSON throws from decodeFromString and
        // is not caught here.
        val content = jsonConverter.decodeFromString(TagContent.serializer(), item.content ?: return)
        save(tagDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { TagDBModel(content.label) }) {
            it.setTitle(content.label)
        }
    }
}
