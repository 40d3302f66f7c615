/*
 * Decodes each opened known host's content and saves its host names and public key. The row is the
 * one with the object's remote id, the one its own put sent, or a new one. The row links to no
 * other table, so nothing here depends on another kind being merged first.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.knownhost.KnownHostContent
import kotlinx.serialization.json.Json

/**
 * Merges the known hosts of a bulk answer into their table.
 */
class BulkMergeKnownHosts(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val knownHostsDBAdapter: KnownHostsDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<KnownHostFullData>(remoteCryptor, teamCryptors, KnownHostFullData::class.java) {

    override val table get() = knownHostsDBAdapter

    override fun sharedKey(item: KnownHostFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.knownHosts

    override fun store(item: KnownHostFullData) {
        // A null content leaves the known host unstored. Malformed JSON throws out of merge.
        val content = jsonConverter.decodeFromString(KnownHostContent.serializer(), item.content ?: return)
        save(knownHostsDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { KnownHostsDBModel(content.hostnames, content.key) }) {
            it.setHostname(content.hostnames)
            // Both values are set here as well, because save may reuse an existing row instead of
            // the one create builds.
            it.setPublicKey(content.key)
        }
    }
}
