/*
 * Decodes each opened proxy's content (type, host name and port) and saves it with its identity
 * link, resolved from the identity's remote id. Identities are looked up in their own table, so a
 * proxy merged before its identity is stored with no identity.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.proxycommand.ProxyCommandContent
import kotlinx.serialization.json.Json

/**
 * Merges the proxies of a bulk answer into their table.
 */
class BulkMergeProxies(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val proxyDBAdapter: ProxyDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<ProxyFullData>(remoteCryptor, teamCryptors, ProxyFullData::class.java) {

    override val table get() = proxyDBAdapter

    override fun sharedKey(item: ProxyFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.proxies

    override fun store(item: ProxyFullData) {
        // Missing content skips the proxy. Malformed JSON throws and stops the rest of merge.
        val content = jsonConverter.decodeFromString(ProxyCommandContent.serializer(), item.content ?: return)
        save(proxyDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { ProxyDBModel(content.type, content.hostname, content.port) }) {
            it.setType(content.type)
            it.setHost(content.hostname)
            it.setPort(content.port)
            // A missing identity does not skip the proxy, unlike a rule's missing host: the link
            // is only left null.
            it.setIdentityId(localIdOf(identityDBAdapter, item.identityId))
        }
    }
}
