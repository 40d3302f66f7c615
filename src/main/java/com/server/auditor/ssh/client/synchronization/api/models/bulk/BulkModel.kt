package com.server.auditor.ssh.client.synchronization.api.models.bulk

import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityBulk
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityBulk
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityBulk
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulkV5
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * What a bulk put sends: the objects changed on this device since the last sync, by kind (the link
 * kinds that have no model class as JSON objects), the remote ids deleted here, and the time of the
 * last sync.
 */
@Serializable
data class BulkModel(
    @SerialName("group_set") val groups: List<GroupBulkV5> = emptyList(),
    @SerialName("sshconfig_set") val sshConfigs: List<SshConfigBulkV5> = emptyList(),
    @SerialName("telnetconfig_set") val telnetConfigs: List<TelnetConfigBulkV5> = emptyList(),
    @SerialName("host_set") val hosts: List<HostBulkV5> = emptyList(),
    @SerialName("identity_set") val identities: List<IdentityBulkV5> = emptyList(),
    @SerialName("pfrule_set") val pfRules: List<RuleBulkV5> = emptyList(),
    @SerialName("tag_set") val tags: List<TagBulkV5> = emptyList(),
    @SerialName("proxycommand_set") val proxies: List<ProxyBulkV5> = emptyList(),
    @SerialName("snippetpackage_set") val packages: List<PackageBulkV5> = emptyList(),
    @SerialName("snippet_set") val snippets: List<SnippetBulkV5> = emptyList(),
    @SerialName("knownhost_set") val knownHosts: List<KnownHostBulkV5> = emptyList(),
    @SerialName("sshkeycrypt_set") val sshKeys: List<SshKeyBulkV5> = emptyList(),
    @SerialName("sshcertificate_set") val certificates: List<CertificateBulkV5> = emptyList(),
    @SerialName("sshconfigidentity_set") val sshConfigIdentities: List<SshConfigIdentityBulk> = emptyList(),
    @SerialName("telnetconfigidentity_set") val telnetConfigIdentities: List<TelnetConfigIdentityBulk> = emptyList(),
    @SerialName("sharedsshconfigidentity_set") val sharedSshConfigIdentities: List<SharedSshConfigIdentityBulk> = emptyList(),
    @SerialName("sharedtelnetconfigidentity_set") val sharedTelnetConfigIdentities: List<JsonObject> = emptyList(),
    @SerialName("taghost_set") val tagHosts: List<JsonObject> = emptyList(),
    @SerialName("snippethost_set") val snippetHosts: List<JsonObject> = emptyList(),
    @SerialName("hostchain_set") val chainHosts: List<JsonObject> = emptyList(),
    @SerialName("delete_sets") val deleteSet: DeleteSet = DeleteSet(),
    @SerialName("last_synced") val lastSynced: String? = null,
)
