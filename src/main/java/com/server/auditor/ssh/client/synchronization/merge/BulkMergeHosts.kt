/*
 * Decodes each opened host's JSON content into the host row. The label, address, OS type,
 * backspace type and interaction date come from the decrypted content. The group, SSH config and
 * Telnet config links come from the object's references, turned into local ids. save alone decides
 * whether these values reach an existing row.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.connections.HostInteractionRepository
import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.host.HostContent
import kotlinx.serialization.json.Json

/**
 * Merges the hosts of a bulk answer into their table.
 */
class BulkMergeHosts(
    remoteCryptor: FieldCryptor,
    teamCryptors: TeamCryptors,
    private val hostDBAdapter: HostsDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
    private val hostInteractionRepository: HostInteractionRepository,
    private val jsonConverter: Json,
) : BulkDataMergeService<HostFullData>(remoteCryptor, teamCryptors, HostFullData::class.java) {

    override val table get() = hostDBAdapter

    override fun sharedKey(item: HostFullData) = Pair(item.isShared == true, item.encryptedWith)

    override fun deleted(deleteSet: DeleteSet) = deleteSet.hosts

    override fun store(item: HostFullData) {
        // A host with no content is not stored. The decode throws on malformed JSON, so later
        // hosts and this kind's deletions are not reached.
        val content = jsonConverter.decodeFromString(HostContent.serializer(), item.content ?: return)
        save(hostDBAdapter, item.id, item.localId, item.updatedAt, item.isShared == true, item.encryptedWith, { HostDBModel() }) {
            it.setTitle(content.label)
            it.setAddress(content.address)
            it.setOsModelType(content.osName)
            it.setBackspaceType(content.backspace)
            it.setInteractionDate(content.interactionDate)
            // Each link is null when the reference is null or its target has no local row. Groups
            // and configs therefore need merging before hosts for the links to hold.
            it.setGroupId(localIdOf(groupDBAdapter, item.group))
            it.setSshConfigId(localIdOf(sshConfigDBAdapter, item.sshConfig))
            it.setTelnetConfigId(localIdOf(telnetConfigDBAdapter, item.telnetConfig))
            it.setCredentialsMode(item.credentialsMode)
        }
    }
}
