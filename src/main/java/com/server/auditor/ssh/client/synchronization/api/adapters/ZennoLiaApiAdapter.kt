package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel

/**
 * The cloud side of the chains of jump hosts of the SSH configs: a link row goes in a bulk put with both ends by remote id or local
 * reference.
 */
class ZennoLiaApiAdapter(dbAdapter: ChainHostsDBAdapter) : ApiAdapterAbstract<ChainHostsDBModel>(dbAdapter) {

    override val kind = "hostchain_set"

    override fun toBulk(item: ChainHostsDBModel): Any {
        val container = ServiceContainer.getInstance()
        return linkObject(
            item,
            "ssh_config" to link(container.sshConfigApiAdapter, item.sshConfigId),
            "hosts_chain" to item.chainigHosts.orEmpty().split(' ').filter { it.isNotBlank() }
                .map { link(container.hostsApiAdapter, it.toLong()) },
        )
    }
}
