/*
 * Turns each decoded snippet-host link of a bulk answer into a row of the snippet-host table by
 * overriding BulkDataMergeService. store first maps the link's remote snippet and host to local
 * ids. It then calls save with two lambdas: one builds a SnippetHostDBModel and the other writes
 * the ids onto a model. Both lambdas are fed the same two ids.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.snippethost.SnippetHostFullData

/**
 * Merges the snippets run on hosts of a bulk answer into their table.
 */
class BulkMergeSnippetHosts(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val snippetHostDBAdapter: SnippetHostDBAdapter,
    private val hostDBAdapter: HostsDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter,
) : BulkDataMergeService<SnippetHostFullData>(remoteCryptor, teamCryptors, SnippetHostFullData::class.java) {

    override val table get() = snippetHostDBAdapter

    override fun sharedKey(item: SnippetHostFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.snippetHosts

    override fun store(item: SnippetHostFullData) {
        // The link is skipped when either end has no local row, because a null from localIdOf
        // returns early. The host is looked up only after the snippet has resolved.
        val snippetId = localIdOf(snippetDBAdapter, item.snippet) ?: return
        val hostId = localIdOf(hostDBAdapter, item.host) ?: return
        save(snippetHostDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { SnippetHostDBModel(snippetId, hostId) }) {
            it.setSnippetId(snippetId)
            it.setHostId(hostId)
        }
    }
}
