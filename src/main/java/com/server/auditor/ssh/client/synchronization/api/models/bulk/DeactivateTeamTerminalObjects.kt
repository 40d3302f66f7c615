/*
 * Holds the account's objects, re-encrypted for a team's deactivation, in the general bulk types,
 * but puts them on the wire through WireSerializer. That serializer reshapes them into a
 * BulkModel, so the request body has the same JSON as a bulk put. Encoding casts each element to
 * its V5 class, while the two config identity lists and the three link lists pass through as they
 * are. Decoding reads a BulkModel and hands its lists straight back, so an object built by
 * deserialize always encodes again without a cast failing.
 */
package com.server.auditor.ssh.client.synchronization.api.models.bulk

import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulk
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulk
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulk
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulk
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityBulk
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityBulk
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulk
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleBulk
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulk
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulk
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulk
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulk
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulk
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulk
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulk
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulkV5
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * The account's shared objects re-encrypted with its personal key, which a team's deactivation
 * sends back: the kinds of a bulk, in the order of [BulkModelFullData]. The link kinds (tag hosts,
 * snippet hosts, host chains) are sent empty. On the wire it is a bulk put's body ([BulkModel]);
 * the shared config identities go as the account's own.
 */
@Serializable(with = DeactivateTeamTerminalObjects.WireSerializer::class)
data class DeactivateTeamTerminalObjects(
    val groups: List<GroupBulk>,
    val sshConfigs: List<SshConfigBulk>,
    val telnetConfigs: List<TelnetConfigBulk>,
    val hosts: List<HostBulk>,
    val identities: List<IdentityBulk>,
    val pfRules: List<RuleBulk>,
    val tags: List<TagBulk>,
    val tagHosts: List<JsonObject>,
    val snippetHosts: List<JsonObject>,
    val proxies: List<ProxyBulk>,
    val packages: List<PackageBulk>,
    val snippets: List<SnippetBulk>,
    val knownHosts: List<KnownHostBulk>,
    val chainHosts: List<JsonObject>,
    val sshKeys: List<SshKeyBulk>,
    val certificates: List<CertificateBulk>,
    val sshConfigIdentities: List<SshConfigIdentityBulk>,
    val telnetConfigIdentities: List<TelnetConfigIdentityBulk>,
) {
    /** Writes the objects as the bulk put's body; the converters make the V5 wire models. */
    object WireSerializer : KSerializer<DeactivateTeamTerminalObjects> {
        /**
         * BulkModel's descriptor is reused because serialize and deserialize both go through
         * BulkModel.serializer(), so the shape reported to the format matches what is actually
         * written. A property added to this class without a matching BulkModel field never reaches
         * the wire.
         */
        override val descriptor: SerialDescriptor = BulkModel.serializer().descriptor

        /**
         * Each list must hold V5 instances only: an element of another subclass throws
         * ClassCastException and stops the whole encoding. An empty list maps to an empty list.
         * BulkModel fields with no counterpart here keep their defaults: multi keys and both
         * shared config identity lists go out empty, delete_sets as an empty DeleteSet and
         * last_synced as null.
         */
        override fun serialize(encoder: Encoder, value: DeactivateTeamTerminalObjects) {
            // Field names come from BulkModel's SerialName annotations. For example, groups is
            // written as group_set and chainHosts as hostchain_set.
            encoder.encodeSerializableValue(
                BulkModel.serializer(),
                BulkModel(
                    groups = value.groups.map { it as GroupBulkV5 },
                    sshConfigs = value.sshConfigs.map { it as SshConfigBulkV5 },
                    telnetConfigs = value.telnetConfigs.map { it as TelnetConfigBulkV5 },
                    hosts = value.hosts.map { it as HostBulkV5 },
                    identities = value.identities.map { it as IdentityBulkV5 },
                    pfRules = value.pfRules.map { it as RuleBulkV5 },
                    tags = value.tags.map { it as TagBulkV5 },
                    proxies = value.proxies.map { it as ProxyBulkV5 },
                    packages = value.packages.map { it as PackageBulkV5 },
                    snippets = value.snippets.map { it as SnippetBulkV5 },
                    knownHosts = value.knownHosts.map { it as KnownHostBulkV5 },
                    sshKeys = value.sshKeys.map { it as SshKeyBulkV5 },
                    certificates = value.certificates.map { it as CertificateBulkV5 },
                    sshConfigIdentities = value.sshConfigIdentities,
                    telnetConfigIdentities = value.telnetConfigIdentities,
                    tagHosts = value.tagHosts,
                    snippetHosts = value.snippetHosts,
                    chainHosts = value.chainHosts,
                )
            )
        }

        /**
         * Any BulkModel fields with no place in this class, such as multikey_set, delete_sets or
         * last_synced, are decoded and then dropped.
         */
        override fun deserialize(decoder: Decoder): DeactivateTeamTerminalObjects {
            val bulk = decoder.decodeSerializableValue(BulkModel.serializer())
            // The arguments are positional and follow this constructor's order, not BulkModel's:
            // tagHosts and snippetHosts come right after tags, and chainHosts right after
            // knownHosts. Since those three are all List<JsonObject>, swapping two of them still
            // compiles and mislabels the data. The V5 lists fit the base-typed parameters because
            // List is covariant.
            return DeactivateTeamTerminalObjects(
                bulk.groups, bulk.sshConfigs, bulk.telnetConfigs, bulk.hosts, bulk.identities, bulk.pfRules,
                bulk.tags, bulk.tagHosts, bulk.snippetHosts, bulk.proxies, bulk.packages, bulk.snippets,
                bulk.knownHosts, bulk.chainHosts, bulk.sshKeys, bulk.certificates, bulk.sshConfigIdentities,
                bulk.telnetConfigIdentities,
            )
        }
    }
}
