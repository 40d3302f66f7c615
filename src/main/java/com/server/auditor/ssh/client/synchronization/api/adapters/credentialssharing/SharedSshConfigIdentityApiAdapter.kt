package com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityBulk

/**
 * The cloud side of the identities shared on the SSH configs of shared hosts: a link row goes in a bulk put with both ends by remote id or local
 * reference.
 */
class SharedSshConfigIdentityApiAdapter(dbAdapter: SharedSshConfigIdentityDBAdapter) : ApiAdapterAbstract<SharedSshConfigIdentityDBModel>(dbAdapter) {

    override val kind = "sharedsshconfigidentity_set"

    override fun toBulk(item: SharedSshConfigIdentityDBModel): Any {
        val container = ServiceContainer.getInstance()
        return SharedSshConfigIdentityBulk(
            link(container.identityApiAdapter, item.identityId),
            link(container.sshConfigApiAdapter, item.sshConfigId),
            item.idInDatabase,
            maxOf(item.idOnServer, 0),
            item.updatedAtTime,
            item.vaultKeyId?.id,
        )
    }
}
