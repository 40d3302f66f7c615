/*
 * Saves each opened pairing of a Telnet config and an identity as a row that holds both local ids.
 * Each end is resolved by its remote id, and the pairing is saved only when both resolve, so
 * Telnet configs and identities must be merged first. No content is decoded, and the remote id is
 * getId() widened to Long.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedTelnetConfigIdentityFullData

/**
 * Merges the identities set on Telnet configs of shared hosts of a bulk answer into their table.
 */
class BulkMergeSharedTelnetConfigIdentities(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val sharedTelnetConfigIdentityDBAdapter: SharedTelnetConfigIdentityDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
) : BulkDataMergeService<SharedTelnetConfigIdentityFullData>(remoteCryptor, teamCryptors, SharedTelnetConfigIdentityFullData::class.java) {

    override val table get() = sharedTelnetConfigIdentityDBAdapter

    /**
     * isShared is non-null here and used directly. False routes the object to the personal cryptor
     * in decrypt.
     */
    override fun sharedKey(item: SharedTelnetConfigIdentityFullData) = Pair(item.isShared, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.sharedTelnetConfigIdentities

    override fun store(item: SharedTelnetConfigIdentityFullData) {
        val configId = localIdOf(telnetConfigDBAdapter, item.telnetConfigId) ?: return
        // Either missing end skips the pairing, and any row it already has stays as it was.
        val identityId = localIdOf(identityDBAdapter, item.identityId) ?: return
        save(sharedTelnetConfigIdentityDBAdapter, item.getId().toLong(), item.localId, item.updatedAt, item.isShared, item.encryptedWith, { SharedTelnetConfigIdentityDBModel(configId, identityId) }) {
            it.setTelnetConfigId(configId)
            it.setIdentityId(identityId)
        }
    }
}
