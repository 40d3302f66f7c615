/*
 * Merges decoded SSH keys from a bulk answer into the SSH key table by overriding
 * BulkDataMergeService. store parses the JSON content into SshKeyContent and calls save with two
 * lambdas. One builds an SshKeyDBModel from the label, passphrase, private key and public key. The
 * other writes the same four values, so either lambda leaves the model holding the content's
 * values.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crashreport.Logger2
import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.key.SshKeyContent
import kotlinx.serialization.json.Json

/**
 * Merges the SSH keys of a bulk answer into their table.
 */
class BulkMergeSshKeys(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshCertificateApiAdapter: SshCertificateApiAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val jsonConverter: Json,
    private val logger: Logger2 = Logger2.INSTANCE,
) : BulkDataMergeService<SshKeyFullData>(remoteCryptor, teamCryptors, SshKeyFullData::class.java) {

    override val table get() = sshKeyDBAdapter

    /**
     * The pair is the shared flag, with null counted as false, together with encryptedWith as it
     * arrived. store passes save the same two values.
     */
    override fun sharedKey(item: SshKeyFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.sshKeys

    override fun store(item: SshKeyFullData) {
        // A key without content is skipped, and bad JSON throws out of store.
        val content = jsonConverter.decodeFromString(SshKeyContent.serializer(), item.content ?: return)
        save(sshKeyDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { SshKeyDBModel(content.label, content.passphrase, content.privateKey, content.publicKey) }) {
            it.setLabel(content.label)
            it.setPassphrase(content.passphrase)
            it.setPrivateKey(content.privateKey)
            it.setPublicKey(content.publicKey)
        }
    }
}
