/*
 * Decodes each opened port forwarding rule's content and saves its type, addresses, ports and
 * label on a rule tied to a local host. A rule can only be saved under a host already in the hosts
 * table, so hosts need merging before rules.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.pfrule.RuleContent
import kotlinx.serialization.json.Json

/**
 * Merges the port forwarding rules of a bulk answer into their table.
 */
class BulkMergeRule(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val hostDBAdapter: HostsDBAdapter,
    private val pfRulesDBAdapter: PFRulesDBAdapter,
    private val jsonConverter: Json,
) : BulkDataMergeService<RuleFullData>(remoteCryptor, teamCryptors, RuleFullData::class.java) {

    override val table get() = pfRulesDBAdapter

    override fun sharedKey(item: RuleFullData) = Pair(item.isShared == true, item.encryptedWith)

    /**
     * Rules named for deletion are removed only where their rows are synced, as merge checks.
     */
    override fun deleted(deleteSet: DeleteSet) = deleteSet.pfRules

    override fun store(item: RuleFullData) {
        // Fields missing from the content decode to RuleContent's defaults. For example, a missing
        // remote_port is saved as 0 and a missing kind as an empty string.
        val content = jsonConverter.decodeFromString(RuleContent.serializer(), item.content ?: return)
        // A rule whose host has no local row is skipped, rather than saved without a host.
        val hostId = localIdOf(hostDBAdapter, item.hostId) ?: return
        save(pfRulesDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { RuleDBModel(hostId, content.type, content.boundAddress, content.localPort, content.host, content.remotePort, content.label) }) {
            it.setHostId(hostId)
            it.setType(content.type)
            it.setBoundAddress(content.boundAddress)
            it.setLocalPort(content.localPort)
            it.setHost(content.host)
            it.setRemotePort(content.remotePort)
            it.setLabel(content.label)
        }
    }
}
