/*
 * Merges the links between tags and hosts from a bulk answer into their join table by overriding
 * BulkDataMergeService. store maps the remote tag and host to local ids. It then passes save a
 * lambda that builds a TagHostDBModel and a lambda that updates a model, both fed those two ids.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.taghost.TagHostFullData

/**
 * Merges the tags set on hosts of a bulk answer into their table.
 */
class BulkMergeTagHosts(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val tagHostDBAdapter: TagHostDBAdapter,
    private val hostDBAdapter: HostsDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
) : BulkDataMergeService<TagHostFullData>(remoteCryptor, teamCryptors, TagHostFullData::class.java) {

    override val table get() = tagHostDBAdapter

    override fun sharedKey(item: TagHostFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.tagHosts

    override fun store(item: TagHostFullData) {
        // If the tag or the host has no local row, localIdOf gives null and the link is skipped.
        // The host is looked up only after the tag has resolved.
        val tagId = localIdOf(tagDBAdapter, item.tag) ?: return
        val hostId = localIdOf(hostDBAdapter, item.host) ?: return
        save(tagHostDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { TagHostDBModel(tagId, hostId) }) {
            it.setTagId(tagId)
            it.setHostId(hostId)
        }
    }
}
