package com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract

/**
 * The cloud side of the identities shared on the Telnet configs of shared hosts: a link row goes in a bulk put with both ends by remote id or local
 * reference.
 */
class SharedTelnetConfigIdentityApiAdapter(dbAdapter: SharedTelnetConfigIdentityDBAdapter) : ApiAdapterAbstract<SharedTelnetConfigIdentityDBModel>(dbAdapter) {

    override val kind = "sharedtelnetconfigidentity_set"

    override fun toBulk(item: SharedTelnetConfigIdentityDBModel): Any {
        val container = ServiceContainer.getInstance()
        return linkObject(
            item,
            "identity" to link(container.identityApiAdapter, item.identityId),
            "telnet_config" to link(container.telnetConfigApiAdapter, item.telnetConfigId),
        )
    }
}
