/*
 * Turns each opened chain into a row of the chain hosts table that points at local ids. The SSH
 * config and each jump host are looked up by the remote ids the server sent, so their own kinds
 * must already be in their tables. save then decides whether the row is written in full, only
 * given its server id, or left as it is.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.chainhost.ChainHostFullData

/**
 * Merges the chains of jump hosts of a bulk answer into their table.
 */
class BulkMergeChainHosts(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val chainHostsDBAdapter: ChainHostsDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val hostDBAdapter: HostsDBAdapter,
) : BulkDataMergeService<ChainHostFullData>(remoteCryptor, teamCryptors, ChainHostFullData::class.java) {

    override val table get() = chainHostsDBAdapter

    /**
     * A null isShared counts as personal, so decrypt opens the chain with the personal cryptor.
     */
    override fun sharedKey(item: ChainHostFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.chainHosts

    override fun store(item: ChainHostFullData) {
        // A chain whose SSH config has no local row is skipped whole, and nothing is saved.
        val sshConfigId = localIdOf(sshConfigDBAdapter, item.sshConfig) ?: return
        // Space-separated local host ids, each followed by a space, as ConnectionIdCodec writes them.
        val hosts = item.hostsChain.mapNotNull { localIdOf(hostDBAdapter, it) }.joinToString("") { "$it " }
        // Example: jump hosts with local ids 3 and 5 give "3 5 ". A host with no local row is
        // dropped from the chain, not saved as a gap.
        save(chainHostsDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { ChainHostsDBModel(sshConfigId, hosts) }) {
            it.setSshConfigId(sshConfigId)
            it.setChainigHosts(hosts)
        }
    }
}
