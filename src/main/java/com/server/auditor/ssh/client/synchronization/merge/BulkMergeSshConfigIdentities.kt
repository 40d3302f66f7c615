/*
 * Merges the links between SSH configs and identities from a bulk answer into their join table by
 * overriding BulkDataMergeService. store resolves both remote ends to local ids. It then passes
 * save a lambda that builds an SshConfigIdentityDBModel and a lambda that updates a model, each
 * fed the same config and identity ids.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityFullData

/**
 * Merges the identities set on SSH configs of a bulk answer into their table.
 */
class BulkMergeSshConfigIdentities(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val sshConfigIdentityDBAdapter: SshConfigIdentityDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
) : BulkDataMergeService<SshConfigIdentityFullData>(remoteCryptor, teamCryptors, SshConfigIdentityFullData::class.java) {

    override val table get() = sshConfigIdentityDBAdapter

    override fun sharedKey(item: SshConfigIdentityFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.sshConfigIdentities

    override fun store(item: SshConfigIdentityFullData) {
        // Both ends must already exist locally: a null from localIdOf for the config or the
        // identity returns early and drops the link. The config is resolved first, so the identity
        // lookup happens only when that succeeds.
        val configId = localIdOf(sshConfigDBAdapter, item.sshConfigId) ?: return
        val identityId = localIdOf(identityDBAdapter, item.identityId) ?: return
        save(sshConfigIdentityDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { SshConfigIdentityDBModel(configId, identityId) }) {
            it.setSshConfigId(configId)
            it.setIdentityId(identityId)
        }
    }
}
