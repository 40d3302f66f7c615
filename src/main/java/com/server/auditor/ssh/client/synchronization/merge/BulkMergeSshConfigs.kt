/*
 * Merges decoded SSH configs from a bulk answer into the SSH config table by overriding
 * BulkDataMergeService. store parses the JSON content into SshConfigContent and calls save with
 * two lambdas. One builds an empty SshRemoteConfigDBModel. The other copies each connection
 * setting from the content and maps the proxy and startup snippet ids to local ones.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.sshconfig.SshConfigContent
import kotlinx.serialization.json.Json

/**
 * Merges the SSH configs of a bulk answer into their table.
 */
class BulkMergeSshConfigs(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val proxyDBAdapter: ProxyDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<SshConfigFullData>(remoteCryptor, teamCryptors, SshConfigFullData::class.java) {

    override val table get() = sshConfigDBAdapter

    /**
     * isShared is nullable, and comparing it with true counts a missing flag as not shared. store
     * applies the same rule to the flag it passes to save.
     */
    override fun sharedKey(item: SshConfigFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.sshConfigs

    override fun store(item: SshConfigFullData) {
        // Null content skips the config entirely. Undecodable JSON throws from decodeFromString.
        val content = jsonConverter.decodeFromString(SshConfigContent.serializer(), item.content ?: return)
        // The builder takes no arguments, so the content values reach the model only through the
        // updater below.
        save(sshConfigDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { SshRemoteConfigDBModel() }) {
            it.setPort(content.port)
            it.setCharset(content.charset)
            it.setColorScheme(content.colorScheme)
            it.setFontSize(content.fontSize)
            it.setIsCursorBlink(content.cursorBlink)
            it.setIsPortForwarding(content.portForwarding)
            it.setKeepAlivePackages(content.keepAlivePackages)
            it.setUseSshKey(content.useSshKey)
            it.setTimeout(content.timeout)
            it.setStrictCheckHostKey(content.strictHostKeyCheck)
            it.setUseMosh(content.useMosh)
            it.setMoshServerCommand(content.moshServerCommand)
            it.setUseAgentForwarding(content.agentForwarding)
            it.setEnvironmentVariables(content.environmentVariables)
            // A proxy or startup snippet with no local row does not stop the merge. The setters
            // get localIdOf's result, possibly null.
            it.setProxyId(localIdOf(proxyDBAdapter, item.proxyId))
            it.setStartupSnippetId(localIdOf(snippetDBAdapter, item.startupSnippetId))
        }
    }
}
