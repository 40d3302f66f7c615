/*
 * Saves each opened pairing of an SSH config and an identity as a row that holds both local ids.
 * Both ends are looked up by remote id, and the pairing is saved only when both have local rows,
 * so configs and identities must be merged first. store decodes no content here, and the remote id
 * comes from getId() widened to Long.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityFullData

/**
 * Merges the identities set on SSH configs of shared hosts of a bulk answer into their table.
 */
class BulkMergeSharedSshConfigIdentities(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val sharedSshConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
) : BulkDataMergeService<SharedSshConfigIdentityFullData>(remoteCryptor, teamCryptors, SharedSshConfigIdentityFullData::class.java) {

    override val table get() = sharedSshConfigIdentityDBAdapter

    /**
     * isShared is a plain Boolean here and is taken as is. A false value sends the object to the
     * personal cryptor.
     */
    override fun sharedKey(item: SharedSshConfigIdentityFullData) = Pair(item.isShared, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.sharedSshConfigIdentities

    override fun store(item: SharedSshConfigIdentityFullData) {
        val configId = localIdOf(sshConfigDBAdapter, item.sshConfigId) ?: return
        // A missing identity skips the pairing just as a missing config does, leaving any existing
        // row untouched.
        val identityId = localIdOf(identityDBAdapter, item.identityId) ?: return
        save(sharedSshConfigIdentityDBAdapter, item.getId().toLong(), item.localId, item.updatedAt, item.isShared, item.encryptedWith, { SharedSshConfigIdentityDBModel(configId, identityId) }) {
            it.setSshConfigId(configId)
            it.setIdentityId(identityId)
        }
    }
}
