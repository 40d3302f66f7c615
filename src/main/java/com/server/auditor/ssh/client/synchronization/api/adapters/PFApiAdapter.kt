package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.pfrule.RuleContent

/**
 * The cloud side of the port forwarding rules: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class PFApiAdapter(dbAdapter: PFRulesDBAdapter) : ApiAdapterAbstract<RuleDBModel>(dbAdapter) {

    override val kind = "pfrule_set"

    override fun toBulk(item: RuleDBModel): Any {
        val container = ServiceContainer.getInstance()
        return RuleBulkV5(
            content = contentJson.encodeToString(
                RuleContent.serializer(),
                RuleContent(item.type.orEmpty(), item.boundAddress, item.localPort, item.host, item.remotePort, item.label)
            ),
            hostId = link(container.hostsApiAdapter, item.hostId),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
