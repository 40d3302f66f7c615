/*
 * Decodes each opened identity's content (username, password, label and visibility) and saves it
 * with its SSH key link resolved to a local id. create already passes the content's four values,
 * and fill sets them again along with the key link, so a new row and an updated row end up with
 * the same columns.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.identity.IdentityContent
import kotlinx.serialization.json.Json

/**
 * Merges the identities of a bulk answer into their table.
 */
class BulkMergeIdentities(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<IdentityFullData>(remoteCryptor, teamCryptors, IdentityFullData::class.java) {

    override val table get() = identityDBAdapter

    override fun sharedKey(item: IdentityFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.identities

    override fun store(item: IdentityFullData) {
        // A missing content skips the identity, and any row it has stays as it was.
        val content = jsonConverter.decodeFromString(IdentityContent.serializer(), item.content ?: return)
        save(identityDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { IdentityDBModel(content.username, content.password, content.label, content.isVisible) }) {
            it.setUsername(content.username)
            it.setPassword(content.password)
            it.setTitle(content.label)
            it.setVisible(content.isVisible)
            // Null when the identity has no key, or when the key's remote id has no local row.
            it.setSshKeyId(localIdOf(sshKeyDBAdapter, item.sshKeyId))
        }
    }
}
