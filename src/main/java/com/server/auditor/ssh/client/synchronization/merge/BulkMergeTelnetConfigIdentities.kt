/*
 * Merges the links between Telnet configs and identities from a bulk answer into their join table
 * by overriding BulkDataMergeService. store resolves the remote Telnet config and identity to
 * local ids. It then hands save a lambda that builds a TelnetConfigIdentityDBModel and a lambda
 * that updates a model, each given the same pair of ids.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityFullData

/**
 * Merges the identities set on Telnet configs of a bulk answer into their table.
 */
class BulkMergeTelnetConfigIdentities(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val telnetConfigIdentityDBAdapter: TelnetConfigIdentityDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
) : BulkDataMergeService<TelnetConfigIdentityFullData>(remoteCryptor, teamCryptors, TelnetConfigIdentityFullData::class.java) {

    override val table get() = telnetConfigIdentityDBAdapter

    override fun sharedKey(item: TelnetConfigIdentityFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.telnetConfigIdentities

    override fun store(item: TelnetConfigIdentityFullData) {
        // The link is dropped when either end is missing locally, because a null from localIdOf
        // returns before save. The config is looked up first, so the identity lookup runs only
        // after it succeeds.
        val configId = localIdOf(telnetConfigDBAdapter, item.telnetConfigId) ?: return
        val identityId = localIdOf(identityDBAdapter, item.identityId) ?: return
        save(telnetConfigIdentityDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { TelnetConfigIdentityDBModel(configId, identityId) }) {
            it.setTelnetConfigId(configId)
            it.setIdentityId(identityId)
        }
    }
}
