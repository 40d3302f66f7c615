/*
 * Decodes each opened group's JSON content and writes the group row through save. The row gets its
 * label, its links to a parent group and to SSH and Telnet configs, and its credentials and
 * sharing modes. Each link becomes a local id by looking up the remote id, and is null when the
 * target has no local row yet.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.connections.SessionLogRepository
import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.group.GroupContent
import kotlinx.serialization.json.Json

/**
 * Merges the groups of a bulk answer into their table.
 */
class BulkMergeGroups(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
    private val jsonConverter: Json,
    private val sessionLogRepository: SessionLogRepository,
) : BulkDataMergeService<GroupFullData>(remoteCryptor, teamCryptors, GroupFullData::class.java) {

    override val table get() = groupDBAdapter

    override fun sharedKey(item: GroupFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.groups

    override fun store(item: GroupFullData) {
        // A group without content is skipped. Malformed JSON makes decodeFromString throw, and
        // nothing in merge catches it, so the rest of the list and the deletions are not reached.
        val content = jsonConverter.decodeFromString(GroupContent.serializer(), item.content ?: return)
        save(groupDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { GroupDBModel() }) {
            it.setTitle(content.label)
            // The parent is looked up in this same table. A child listed before its parent in one
            // answer is stored with a null parent.
            it.setParentGroupId(localIdOf(groupDBAdapter, item.parentGroupId))
            it.setSshConfigId(localIdOf(sshConfigDBAdapter, item.sshConfigId))
            it.setTelnetConfigId(localIdOf(telnetConfigDBAdapter, item.telnetConfigId))
            it.setCredentialsMode(item.credentialsMode)
            it.setSharingMode(item.sharingMode)
        }
    }
}
