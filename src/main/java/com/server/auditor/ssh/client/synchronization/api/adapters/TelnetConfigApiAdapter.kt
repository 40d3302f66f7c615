package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulkV5
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.telnetconfig.TelnetConfigContent

/**
 * The cloud side of the Telnet configs: a row goes in a bulk put with its content encrypted and its links
 * by remote id or local reference.
 */
class TelnetConfigApiAdapter(dbAdapter: TelnetConfigDBAdapter) : ApiAdapterAbstract<TelnetRemoteConfigDBModel>(dbAdapter) {

    override val kind = "telnetconfig_set"

    override fun toBulk(item: TelnetRemoteConfigDBModel): Any {
        return TelnetConfigBulkV5(
            content = contentJson.encodeToString(
                TelnetConfigContent.serializer(),
                TelnetConfigContent(item.port, item.charset, item.colorScheme)
            ),
            localId = item.idInDatabase,
            remoteId = maxOf(item.idOnServer, 0),
            updatedAt = item.updatedAtTime,
            encryptedWith = item.vaultKeyId?.id,
        )
    }
}
