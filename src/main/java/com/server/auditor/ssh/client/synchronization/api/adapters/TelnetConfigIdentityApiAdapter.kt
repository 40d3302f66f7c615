package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityBulk

/**
 * The cloud side of the identities set on Telnet configs: a link row goes in a bulk put with both ends by remote id or local
 * reference.
 */
class TelnetConfigIdentityApiAdapter(dbAdapter: TelnetConfigIdentityDBAdapter) : ApiAdapterAbstract<TelnetConfigIdentityDBModel>(dbAdapter) {

    override val kind = "telnetconfigidentity_set"

    override fun toBulk(item: TelnetConfigIdentityDBModel): Any {
        val container = ServiceContainer.getInstance()
        return TelnetConfigIdentityBulk(
            link(container.identityApiAdapter, item.identityId),
            link(container.telnetConfigApiAdapter, item.telnetConfigId),
            item.idInDatabase,
            maxOf(item.idOnServer, 0),
            item.updatedAtTime,
            item.vaultKeyId?.id,
        )
    }
}
