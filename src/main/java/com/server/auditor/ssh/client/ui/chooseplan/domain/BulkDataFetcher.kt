/*
 * Converts a full bulk data snapshot into a DeactivateTeamTerminalObjects payload. load builds a
 * BulkMapper from the cryptors and passes it to fetchAll. fetchAll starts one coroutine per item
 * in each collection and then awaits them all inside a single coroutineScope. If any conversion
 * throws, the scope cancels its other children and the exception propagates out of load.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.sync.bulk.BulkConverter
import app.sync.bulk.BulkMapper
import app.sync.bulk.BulkModelConverter
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeactivateTeamTerminalObjects
import app.crypto2.AnnotationCryptors
import app.crypto2.FieldCryptor
import app.crypto2.TeamCryptors
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class BulkDataFetcher {

    /**
     * The flag picks only the mapper class: true gives BulkModelConverter, false gives
     * BulkConverter, and both receive the same team and remote cryptors.
     */
    private fun createRepository(
        remote: Boolean,
        remoteCryptor: FieldCryptor,
        teamCryptors: TeamCryptors
    ): BulkMapper {
        return if (remote) {
            BulkModelConverter(teamCryptors, remoteCryptor)
        } else {
            BulkConverter(teamCryptors, remoteCryptor)
        }
    }

    private suspend fun BulkModelFullData.fetchAll(repository: BulkMapper): DeactivateTeamTerminalObjects {
        return coroutineScope {
            // Every item becomes its own child coroutine, so 10 groups and 5 hosts start 15
            // conversions before anything is awaited; awaitAll keeps the input order of each list.
            val groups = groups.map { async { repository.toGroupBulk(it) } }
            val hosts = hosts.map { async { repository.toHostBulk(it) } }
            val sshConfigs = sshConfigs.map { async { repository.toSshConfigBulk(it) } }
            val telnetConfigs = telnetConfigs.map { async { repository.toTelnetConfigBulk(it) } }
            val packages = packages.map { async { repository.toPackageBulk(it) } }
            val snippets = snippets.map { async { repository.toSnippetBulk(it) } }
            val proxyLight = proxies.map { async { repository.toProxyBulk(it) } }
            val identities = sshIdentities.map { async { repository.toIdentityBulk(it) } }
            val tags = tags.map { async { repository.toTagBulk(it) } }
            val keys = sshKeys.map { async { repository.toSshKeyBulk(it) } }
            val certificates = certificateSet.map { async { repository.toCertificateBulk(it) } }
            val knownHosts = knownHosts.map { async { repository.toKnownHostBulk(it) } }
            val pfRules = pfRules.map { async { repository.toRuleBulk(it) } }
            // This local shadows the receiver's sshIdentities property and holds the shared SSH
            // config identity results, while the receiver's sshIdentities are converted into
            // identities above.
            val sshIdentities = sharedSshConfigIdentitySet.map {
                async {
                    repository.toSshConfigIdentityBulk(it)
                }
            }
            val telnetIdentities = sharedTelnetConfigIdentitySet.map {
                async {
                    repository.toTelnetConfigIdentityBulk(it)
                }
            }
            // Arguments are positional, so their order must match the constructor; the three
            // emptyList() slots are always empty in the result, whatever the input holds.
            DeactivateTeamTerminalObjects(
                groups.awaitAll(),
                sshConfigs.awaitAll(),
                telnetConfigs.awaitAll(),
                hosts.awaitAll(),
                identities.awaitAll(),
                pfRules.awaitAll(),
                tags.awaitAll(),
                emptyList(),
                emptyList(),
                proxyLight.awaitAll(),
                packages.awaitAll(),
                snippets.awaitAll(),
                knownHosts.awaitAll(),
                emptyList(),
                keys.awaitAll(),
                certificates.awaitAll(),
                sshIdentities.awaitAll(),
                telnetIdentities.awaitAll()
            )
        }
    }

    /**
     * masterKey is passed as the remote flag, so true selects BulkModelConverter.
     */
    suspend fun load(
        bulkData: BulkModelFullData,
        masterKey: Boolean,
        cryptors: AnnotationCryptors,
    ): DeactivateTeamTerminalObjects {
        return bulkData.fetchAll(createRepository(masterKey, cryptors.remoteCryptor, cryptors.teamCryptors))
    }
}
