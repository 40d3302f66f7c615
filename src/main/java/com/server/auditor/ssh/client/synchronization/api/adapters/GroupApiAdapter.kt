/*
 * Builds the bulk entry for one group: only the title goes into the content, with a null title as
 * an empty string, while the SSH config, telnet config and parent group travel beside it as links.
 * GroupConverter casts the result to GroupBulkV5, so the return type must stay that class.
 */
package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.group.GroupContent

/**
 * The cloud side of the groups: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class GroupApiAdapter(dbAdapter: GroupDBAdapter) : ApiAdapterAbstract<GroupDBModel>(dbAdapter) {

    override val kind = "group_set"

    override fun toBulk(item: GroupDBModel): Any {
        val container = ServiceContainer.getInstance()
        // The parent links through this same adapter: a parent with server id 120 gives 120, a
        // parent with only local id 7 gives group_set/7, and no parent gives null.
        return GroupBulkV5(
            content = contentJson.encodeToString(GroupContent.serializer(), GroupContent(item.title.orEmpty())),
            sshConfigId = link(container.sshConfigApiAdapter, item.sshConfigId),
            telnetConfigId = link(container.telnetConfigApiAdapter, item.telnetConfigId),
            parentGroupId = link(this, item.parentGroupId),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
            credentialsMode = item.credentialsMode,
            sharingMode = item.sharingMode,
        )
    }
}
