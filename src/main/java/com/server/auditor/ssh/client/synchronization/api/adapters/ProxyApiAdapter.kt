package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.proxycommand.ProxyCommandContent

/**
 * The cloud side of the proxies: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class ProxyApiAdapter(dbAdapter: ProxyDBAdapter) : ApiAdapterAbstract<ProxyDBModel>(dbAdapter) {

    override val kind = "proxycommand_set"

    override fun toBulk(item: ProxyDBModel): Any {
        val container = ServiceContainer.getInstance()
        return ProxyBulkV5(
            content = contentJson.encodeToString(
                ProxyCommandContent.serializer(),
                ProxyCommandContent(item.type.orEmpty(), item.host.orEmpty(), item.port)
            ),
            identityId = link(container.identityApiAdapter, item.identityId),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
