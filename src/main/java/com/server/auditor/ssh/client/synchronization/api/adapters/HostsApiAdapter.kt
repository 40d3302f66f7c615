/*
 * Builds the bulk entry for one host: the title, address, OS type, backspace type and interaction
 * date form the content, with null strings as empty strings and a null backspace type as default.
 * The SSH config, telnet config and group go as links. HostConverter casts the result to
 * HostBulkV5.
 */
package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.host.HostContent

/**
 * The cloud side of the hosts: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class HostsApiAdapter(dbAdapter: HostsDBAdapter) : ApiAdapterAbstract<HostDBModel>(dbAdapter) {

    /**
     * PFApiAdapter and SnippetHostApiAdapter link to hosts through this adapter, so a host that is
     * not synced appears in their entries as host_set/3 for local id 3.
     */
    override val kind = "host_set"

    override fun toBulk(item: HostDBModel): Any {
        val container = ServiceContainer.getInstance()
        return HostBulkV5(
            content = contentJson.encodeToString(
                HostContent.serializer(),
                HostContent(item.title.orEmpty(), item.address.orEmpty(), item.osModelType.orEmpty(), item.backspaceType ?: "default", item.interactionDate)
            ),
            sshConfigId = link(container.sshConfigApiAdapter, item.sshConfigId),
            telnetConfigId = link(container.telnetConfigApiAdapter, item.telnetConfigId),
            groupId = link(container.groupApiAdapter, item.groupId),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
            credentialsMode = item.credentialsMode,
        )
    }
}
