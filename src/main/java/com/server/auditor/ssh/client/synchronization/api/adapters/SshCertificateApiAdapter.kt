package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.certificates.CertificateContent

/**
 * The cloud side of the SSH certificates: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class SshCertificateApiAdapter(dbAdapter: SshCertificateDBAdapter) : ApiAdapterAbstract<SshCertificateDBModel>(dbAdapter) {

    override val kind = "sshcertificate_set"

    override fun toBulk(item: SshCertificateDBModel): Any {
        val container = ServiceContainer.getInstance()
        return CertificateBulkV5(
            content = contentJson.encodeToString(CertificateContent.serializer(), CertificateContent(item.material.orEmpty())),
            sshKeyId = link(container.sshKeyApiAdapter, item.keyId),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
