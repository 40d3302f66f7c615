/*
 * Decodes each opened snippet package's content and saves its label. create also gives a new
 * package its shared flag and vault key, but save sets both again on every row it writes, so they
 * end the same either way. An existing row only has its label refilled before that.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet.PackageContent
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.serialization.json.Json

/**
 * Merges the snippet packages of a bulk answer into their table.
 */
class BulkMergePackages(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val snippetPackageDBAdapter: SnippetPackageDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<PackageFullData>(remoteCryptor, teamCryptors, PackageFullData::class.java) {

    override val table get() = snippetPackageDBAdapter

    /**
     * A null isShared means personal, so the personal cryptor opens the package.
     */
    override fun sharedKey(item: PackageFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.packages

    override fun store(item: PackageFullData) {
        // A package without content is skipped. Malformed content throws out of merge.
        val content = jsonConverter.decodeFromString(PackageContent.serializer(), item.content ?: return)
        save(snippetPackageDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { SnippetPackageDBModel(content.label, item.isShared == true, VaultKeyId(item.encryptedWith)) }) {
            it.setLabel(content.label)
        }
    }
}
