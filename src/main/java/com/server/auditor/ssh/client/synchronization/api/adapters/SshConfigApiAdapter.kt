/*
 * Builds the bulk entry for one SSH config: fourteen session settings form the content, and the
 * proxy and startup snippet go as links. Both toSshConfigApiModel converters cast the result to
 * SshConfigBulkV5, so the return type must stay that class.
 */
package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.sshconfig.SshConfigContent

/**
 * The cloud side of the SSH configs: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class SshConfigApiAdapter(dbAdapter: SshConfigDBAdapter) : ApiAdapterAbstract<SshRemoteConfigDBModel>(dbAdapter) {

    /**
     * GroupApiAdapter and HostsApiAdapter link configs through this adapter, so a config that is
     * not synced appears in their entries as sshconfig_set followed by its local id.
     */
    override val kind = "sshconfig_set"

    override fun toBulk(item: SshRemoteConfigDBModel): Any {
        val container = ServiceContainer.getInstance()
        // The settings are passed by position, so their order must match the constructor
        // parameters of SshConfigContent.
        return SshConfigBulkV5(
            content = contentJson.encodeToString(
                SshConfigContent.serializer(),
                SshConfigContent(
                    item.port, item.charset, item.colorScheme, item.fontSize, item.isIsCursorBlink, item.isIsPortForwarding,
                    item.keepAlivePackages, item.isUseSshKey, item.timeout, item.isStrictCheckHostKey, item.isUseMosh,
                    item.moshServerCommand, item.isUseAgentForwarding, item.environmentVariables,
                )
            ),
            proxyId = link(container.proxyApiAdapter, item.proxyId),
            startupSnippetId = link(container.snippetApiAdapter, item.startupSnippetId),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
