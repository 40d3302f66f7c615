/*
 * Merges decoded Telnet configs from a bulk answer into the Telnet config table by overriding
 * BulkDataMergeService. store parses the JSON content into TelnetConfigContent and calls save with
 * two lambdas. One builds an empty TelnetRemoteConfigDBModel, and the other copies the port,
 * charset and color scheme onto a model.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.telnetconfig.TelnetConfigContent
import kotlinx.serialization.json.Json

/**
 * Merges the Telnet configs of a bulk answer into their table.
 */
class BulkMergeTelnetConfigs(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<TelnetConfigFullData>(remoteCryptor, teamCryptors, TelnetConfigFullData::class.java) {

    override val table get() = telnetConfigDBAdapter

    override fun sharedKey(item: TelnetConfigFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.telnetConfigs

    override fun store(item: TelnetConfigFullData) {
        // Null content skips the config. Invalid JSON throws from decodeFromString.
        val content = jsonConverter.decodeFromString(TelnetConfigContent.serializer(), item.content ?: return)
        // The builder gets no values, so the port, charset and color scheme reach the model only
        // through the updater.
        save(telnetConfigDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { TelnetRemoteConfigDBModel() }) {
            it.setPort(content.port)
            it.setCharset(content.charset)
            it.setColorScheme(content.colorScheme)
        }
    }
}
