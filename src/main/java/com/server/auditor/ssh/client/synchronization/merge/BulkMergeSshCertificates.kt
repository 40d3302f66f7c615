/*
 * Merges decoded SSH certificates from a bulk answer into the certificate table by overriding
 * BulkDataMergeService. store parses the JSON content into CertificateContent and then calls save
 * with two lambdas. One builds an SshCertificateDBModel from the certificate text and the shared
 * flag. The other writes the certificate and links it to the local SSH key.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates.SshCertificateFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.certificates.CertificateContent
import kotlinx.serialization.json.Json

/**
 * Merges the SSH certificates of a bulk answer into their table.
 */
class BulkMergeSshCertificates(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<SshCertificateFullData>(remoteCryptor, teamCryptors, SshCertificateFullData::class.java) {

    override val table get() = sshCertificateDBAdapter

    override fun sharedKey(item: SshCertificateFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.certificates

    override fun store(item: SshCertificateFullData) {
        // Null content returns before save, so the certificate is not stored. Invalid JSON throws
        // out of decodeFromString.
        val content = jsonConverter.decodeFromString(CertificateContent.serializer(), item.content ?: return)
        save(sshCertificateDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { SshCertificateDBModel(content.certificate, null, item.isShared == true) }) {
            it.setMaterial(content.certificate)
            // The key link is set only here. When the remote key has no local row, the certificate
            // is still saved with whatever localIdOf gives, possibly null.
            it.setKeyId(localIdOf(sshKeyDBAdapter, item.sshKeyId))
        }
    }
}
