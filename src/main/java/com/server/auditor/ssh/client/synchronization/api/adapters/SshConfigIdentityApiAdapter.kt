package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityBulk

/**
 * The cloud side of the identities set on SSH configs: a link row goes in a bulk put with both ends by remote id or local
 * reference.
 */
class SshConfigIdentityApiAdapter(dbAdapter: SshConfigIdentityDBAdapter) : ApiAdapterAbstract<SshConfigIdentityDBModel>(dbAdapter) {

    override val kind = "sshconfigidentity_set"

    override fun toBulk(item: SshConfigIdentityDBModel): Any {
        val container = ServiceContainer.getInstance()
        return SshConfigIdentityBulk(
            link(container.identityApiAdapter, item.identityId),
            link(container.sshConfigApiAdapter, item.sshConfigId),
            item.idInDatabase,
            maxOf(item.idOnServer, 0),
            item.updatedAtTime,
            item.vaultKeyId?.id,
        )
    }
}
