package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.ssh.key.SshKeyContent

/**
 * The cloud side of the SSH keys: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class SshKeyApiAdapter(dbAdapter: SshKeyDBAdapter) : ApiAdapterAbstract<SshKeyDBModel>(dbAdapter) {

    override val kind = "sshkeycrypt_set"

    override fun toBulk(item: SshKeyDBModel): Any {
        return SshKeyBulkV5(
            content = contentJson.encodeToString(
                SshKeyContent.serializer(),
                SshKeyContent(item.passphrase.orEmpty(), item.privateKey.orEmpty(), item.publicKey.orEmpty(), item.label.orEmpty())
            ),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
