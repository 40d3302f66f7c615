/*
 * Merges decoded snippets from a bulk answer into the snippet table by overriding
 * BulkDataMergeService. store parses the item's JSON content into SnippetContent and then calls
 * save with two lambdas. The first builds a SnippetDBModel from the label, script and auto-close
 * flag. The second writes the content fields and maps the snippet package's remote id to a local
 * one.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet.SnippetContent
import kotlinx.serialization.json.Json

/**
 * Merges the snippets of a bulk answer into their table.
 */
class BulkMergeSnippets(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val snippetDBAdapter: SnippetDBAdapter,
    private val snippetPackageDBAdapter: SnippetPackageDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<SnippetFullData>(remoteCryptor, teamCryptors, SnippetFullData::class.java) {

    override val table get() = snippetDBAdapter

    override fun sharedKey(item: SnippetFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.snippets

    override fun store(item: SnippetFullData) {
        // An item with null content is skipped without touching the table. Malformed JSON makes
        // decodeFromString throw, and nothing here catches it.
        val content = jsonConverter.decodeFromString(SnippetContent.serializer(), item.content ?: return)
        save(snippetDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { SnippetDBModel(content.label, content.script, content.autoClose) }) {
            it.setTitle(content.label)
            it.setExpression(content.script)
            it.setCloseAfterRunDefault(content.autoClose)
            // Script structure and package are set only in the updater, not by the builder's
            // constructor. A package with no local row does not skip the snippet: setPackageId
            // gets whatever localIdOf returns, possibly null.
            it.setScriptStructure(content.scriptStructure)
            it.setPackageId(localIdOf(snippetPackageDBAdapter, item.packageId))
        }
    }
}
