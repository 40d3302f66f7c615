/*
 * Collects everything that must travel with one or more vault entities when they move to another
 * vault, by walking outward from a starting entity through the links the database facade exposes.
 * Groups pull in child groups, hosts and configs. Hosts pull in ssh and telnet configs. Configs
 * pull in proxies, startup snippets, chain hosts and config identities. Identities pull in ssh
 * keys, and keys pull in certificates. A shared list of visited keys makes each walk stop at
 * entities already collected, so cycles end and nothing is listed twice. The nested Builder makes
 * a graph, feeds it the entities to move and keeps the sharing mode and base entity current while
 * it does.
 */
package app.sharing.graph;

import app.vault.copy.RegistryKey;
import app.utils.ConnectionIdCodec;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import database.sync.VaultTransferTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crashreport.Logger2;

/**
 * Mutable accumulator: every add method appends into one of the lists below, so a graph is filled
 * by calls through its Builder or its public add methods and then read through the getters or
 * getAllEntities.
 */
public final class EntityGraph {
    /**
     * Each result list is the caller's own instance from the constructor, and the getters hand
     * back that same reference, so later adds stay visible to anyone holding it.
     */
    private final ArrayList groups;
    private final ArrayList hostsWithTags;
    private final ArrayList tagHosts;
    private final ArrayList snippetHosts;
    private final ArrayList tags;
    private final ArrayList packages;
    private final ArrayList snippets;
    private final ArrayList identities;
    private final ArrayList sshKeys;
    private final ArrayList certificates;
    private final ArrayList portForwardingRules;
    private final ArrayList sshConfigs;
    private final ArrayList sshConfigIdentities;
    private final ArrayList sharedSshConfigIdentities;
    private final ArrayList telnetConfigIdentities;
    private final ArrayList sharedTelnetConfigIdentities;
    private final ArrayList telnetConfigs;
    private final ArrayList proxies;
    private final ArrayList chainHosts;
    private final ArrayList knownHosts;
    /**
     * Hosts that report a local config land here instead of in hostsWithTags, and their ssh and
     * telnet configs are not followed.
     */
    private final ArrayList localHosts;
    /**
     * Holds one RegistryKey per collected entity, made from its local id and its runtime class;
     * the lookups in it are linear scans of this list.
     */
    private final ArrayList visited;
    /**
     * Compared with "credentials_sharing" when a personal config moves into a shared vault; the
     * Builder may overwrite it for each entity it adds.
     */
    private String sharingMode;
    /**
     * Destination vault, paired with each config's own vault key to work out the transfer
     * direction.
     */
    private final VaultKeyId targetVaultKeyId;
    /**
     * Its vault key decides which child groups and group hosts are kept, so it must point at the
     * entity whose subtree is being walked.
     */
    private SyncableModel baseEntity;
    /**
     * Source of every database lookup made during the walk.
     */
    private final DatabaseFacade entityGraphHelper;
    /**
     * Only stored and exposed through its getter and setter here; it defaults to "context_menu"
     * when left out.
     */
    private String wayToMove;
    public static final Builder builder = new Builder(null);
    public static final int STABILITY = 8;

    /**
     * Stores the given lists without copying them and starts with an empty visited list, so a
     * fresh graph has collected nothing even if the lists passed in are not empty.
     */
    public EntityGraph(ArrayList groups, ArrayList hostsWithTags, ArrayList tagHosts, ArrayList snippetHosts, ArrayList tags, ArrayList packages, ArrayList snippets, ArrayList identities, ArrayList sshKeys, ArrayList certificates, ArrayList portForwardingRules, ArrayList sshConfigs, ArrayList sshConfigIdentities, ArrayList sharedSshConfigIdentities, ArrayList telnetConfigIdentities, ArrayList sharedTelnetConfigIdentities, ArrayList telnetConfigs, ArrayList proxies, ArrayList chainHosts, ArrayList knownHosts, ArrayList localHosts, String targetSharingMode, VaultKeyId targetVaultKeyId, SyncableModel baseEntity, DatabaseFacade entityGraphHelper, String wayToMove) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(hostsWithTags, "hostsWithTags");
        Intrinsics.checkNotNullParameter(tagHosts, "tagHosts");
        Intrinsics.checkNotNullParameter(snippetHosts, "snippetHosts");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(packages, "packages");
        Intrinsics.checkNotNullParameter(snippets, "snippets");
        Intrinsics.checkNotNullParameter(identities, "identities");
        Intrinsics.checkNotNullParameter(sshKeys, "sshKeys");
        Intrinsics.checkNotNullParameter(certificates, "certificates");
        Intrinsics.checkNotNullParameter(portForwardingRules, "portForwardingRules");
        Intrinsics.checkNotNullParameter(sshConfigs, "sshConfigs");
        Intrinsics.checkNotNullParameter(sshConfigIdentities, "sshConfigIdentities");
        Intrinsics.checkNotNullParameter(sharedSshConfigIdentities, "sharedSshConfigIdentities");
        Intrinsics.checkNotNullParameter(telnetConfigIdentities, "telnetConfigIdentities");
        Intrinsics.checkNotNullParameter(sharedTelnetConfigIdentities, "sharedTelnetConfigIdentities");
        Intrinsics.checkNotNullParameter(telnetConfigs, "telnetConfigs");
        Intrinsics.checkNotNullParameter(proxies, "proxies");
        Intrinsics.checkNotNullParameter(chainHosts, "chainHosts");
        Intrinsics.checkNotNullParameter(knownHosts, "knownHosts");
        Intrinsics.checkNotNullParameter(localHosts, "localHosts");
        Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(baseEntity, "baseEntity");
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(wayToMove, "wayToMove");
        this.groups = groups;
        this.hostsWithTags = hostsWithTags;
        this.tagHosts = tagHosts;
        this.snippetHosts = snippetHosts;
        this.tags = tags;
        this.packages = packages;
        this.snippets = snippets;
        this.identities = identities;
        this.sshKeys = sshKeys;
        this.certificates = certificates;
        this.portForwardingRules = portForwardingRules;
        this.sshConfigs = sshConfigs;
        this.sshConfigIdentities = sshConfigIdentities;
        this.sharedSshConfigIdentities = sharedSshConfigIdentities;
        this.telnetConfigIdentities = telnetConfigIdentities;
        this.sharedTelnetConfigIdentities = sharedTelnetConfigIdentities;
        this.telnetConfigs = telnetConfigs;
        this.proxies = proxies;
        this.chainHosts = chainHosts;
        this.knownHosts = knownHosts;
        this.localHosts = localHosts;
        this.visited = new ArrayList();
        this.sharingMode = targetSharingMode;
        this.targetVaultKeyId = targetVaultKeyId;
        this.baseEntity = baseEntity;
        this.entityGraphHelper = entityGraphHelper;
        this.wayToMove = wayToMove;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public EntityGraph(ArrayList groups, ArrayList hostsWithTags, ArrayList tagHosts, ArrayList snippetHosts, ArrayList tags, ArrayList packages, ArrayList snippets, ArrayList identities, ArrayList sshKeys, ArrayList certificates, ArrayList portForwardingRules, ArrayList sshConfigs, ArrayList sshConfigIdentities, ArrayList sharedSshConfigIdentities, ArrayList telnetConfigIdentities, ArrayList sharedTelnetConfigIdentities, ArrayList telnetConfigs, ArrayList proxies, ArrayList chainHosts, ArrayList knownHosts, ArrayList localHosts, String targetSharingMode, VaultKeyId targetVaultKeyId, SyncableModel baseEntity, DatabaseFacade entityGraphHelper, String wayToMove, int mask, DefaultConstructorMarker marker) {
        // For example the Builder's mask 52428799 has bits 0 to 20 set, which gives all 21 lists
        // new instances, plus bits 24 and 25, which give a new DatabaseFacade and "context_menu";
        // bits 21 to 23 stay clear because the sharing mode, target vault and base entity have no
        // default.
        this((mask & 1) != 0 ? new ArrayList() : groups, (mask & 2) != 0 ? new ArrayList() : hostsWithTags, (mask & 4) != 0 ? new ArrayList() : tagHosts, (mask & 8) != 0 ? new ArrayList() : snippetHosts, (mask & 16) != 0 ? new ArrayList() : tags, (mask & 32) != 0 ? new ArrayList() : packages, (mask & 64) != 0 ? new ArrayList() : snippets, (mask & 128) != 0 ? new ArrayList() : identities, (mask & 256) != 0 ? new ArrayList() : sshKeys, (mask & 512) != 0 ? new ArrayList() : certificates, (mask & 1024) != 0 ? new ArrayList() : portForwardingRules, (mask & 2048) != 0 ? new ArrayList() : sshConfigs, (mask & 4096) != 0 ? new ArrayList() : sshConfigIdentities, (mask & 8192) != 0 ? new ArrayList() : sharedSshConfigIdentities, (mask & 16384) != 0 ? new ArrayList() : telnetConfigIdentities, (32768 & mask) != 0 ? new ArrayList() : sharedTelnetConfigIdentities, (65536 & mask) != 0 ? new ArrayList() : telnetConfigs, (131072 & mask) != 0 ? new ArrayList() : proxies, (262144 & mask) != 0 ? new ArrayList() : chainHosts, (524288 & mask) != 0 ? new ArrayList() : knownHosts, (1048576 & mask) != 0 ? new ArrayList() : localHosts, targetSharingMode, targetVaultKeyId, baseEntity, (16777216 & mask) != 0 ? new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : entityGraphHelper, (mask & 33554432) != 0 ? "context_menu" : wayToMove);
    }

    private final void prepare() {
    }

    // Entities are tracked by local id and class so each one is added only once.
    private final boolean isVisited(SyncableModel entity) {
        // Two entities of different classes with the same local id give different keys, so a host
        // and a snippet with id 5 do not block each other.
        RegistryKey key = new RegistryKey(entity.getIdInDatabase(), entity.getClass());
        return this.visited.contains(key);
    }

    private final void markVisited(SyncableModel entity) {
        RegistryKey key = new RegistryKey(entity.getIdInDatabase(), entity.getClass());
        // The check keeps the list free of duplicate keys even when an entity is marked twice, as
        // addHost does for its HostWithTagsModel.
        if (!this.visited.contains(key)) {
            this.visited.add(key);
        }
    }

    private final void addGroupChildGroups(GroupDBModel group) {
        // Child groups from another vault are dropped, and the comparison is with the base
        // entity's vault rather than the parent group's own.
        Iterable dbGroups = this.entityGraphHelper.listGroupsByGroupId(group.getIdInDatabase());
        Collection sameVaultGroups = new ArrayList();
        for (Object element : dbGroups) {
            GroupDBModel candidate = (GroupDBModel) element;
            if (Intrinsics.areEqual(candidate.getVaultKeyId(), this.baseEntity.getVaultKeyId())) {
                sameVaultGroups.add(element);
            }
        }
        Iterable childGroups = (List) sameVaultGroups;
        for (Object childElement : childGroups) {
            GroupDBModel childGroup = (GroupDBModel) childElement;
            // Recursing through addGroup walks the whole subtree, and the visited check inside it
            // stops a group that appears again.
            addGroup(childGroup);
        }
    }

    private final void addGroupHosts(GroupDBModel group) {
        // Same vault filter as for child groups: only hosts sharing the base entity's vault key
        // are followed.
        Iterable hosts = this.entityGraphHelper.listHostsByGroupId(group.getIdInDatabase());
        Collection sameVaultHosts = new ArrayList();
        for (Object element : hosts) {
            HostDBModel candidate = (HostDBModel) element;
            if (Intrinsics.areEqual(candidate.getVaultKeyId(), this.baseEntity.getVaultKeyId())) {
                sameVaultHosts.add(element);
            }
        }
        Iterable groupHosts = (List) sameVaultHosts;
        for (Object hostElement : groupHosts) {
            HostDBModel host = (HostDBModel) hostElement;
            addHost(host);
        }
    }

    private final void addTelnetConfigForHost(Long localTelnetConfigId) {
        // A null id or a missing config ends here. The config is marked before its identity is
        // followed, so a later path to the same config returns at the visited check.
        SyncableModel telnetConfig = this.entityGraphHelper.getTelnetConfigByLocalId(localTelnetConfigId);
        if (telnetConfig == null || isVisited(telnetConfig)) {
            return;
        }
        this.telnetConfigs.add(telnetConfig);
        markVisited(telnetConfig);
        VaultTransferTypes.Companion companion = VaultTransferTypes.Companion;
        VaultKeyId vaultKeyId = telnetConfig.getVaultKeyId();
        Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
        // The direction comes from the config's own vault compared with the target vault, not from
        // the entity that led here.
        String sharingMode = companion.resolveTransferType(vaultKeyId, this.targetVaultKeyId);
        // This path never looks at a credentials mode: personal to shared follows the identity
        // only when the graph's mode is "credentials_sharing", shared to personal always takes the
        // shared identity, and any other direction adds none.
        if (Intrinsics.areEqual(sharingMode, "FromPersonalToShared") && Intrinsics.areEqual(this.sharingMode, "credentials_sharing")) {
            addTelnetConfigIdentityById(telnetConfig.getIdInDatabase());
        } else if (Intrinsics.areEqual(sharingMode, "FromSharedToPersonal")) {
            addSharedTelnetConfigIdentityById(telnetConfig.getIdInDatabase());
        }
    }

    private final void addTelnetConfig(String credentialsMode, Long telnetConfigId) {
        // Used for groups and for hosts reached directly. Unlike the host-config variant above, it
        // passes the owner's credentials mode into the transition rules.
        SyncableModel telnetConfig = this.entityGraphHelper.getTelnetConfigByLocalId(telnetConfigId);
        if (telnetConfig == null || isVisited(telnetConfig)) {
            return;
        }
        this.telnetConfigs.add(telnetConfig);
        markVisited(telnetConfig);
        VaultTransferTypes.Companion companion = VaultTransferTypes.Companion;
        VaultKeyId vaultKeyId = telnetConfig.getVaultKeyId();
        Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
        String sharingMode = companion.resolveTransferType(vaultKeyId, this.targetVaultKeyId);
        applyTelnetSharingTransition(sharingMode, telnetConfig.getIdInDatabase(), credentialsMode);
    }

    // Picks which telnet config identity joins the graph for the given vault transfer direction.
    private final void applyTelnetSharingTransition(String transferType, long telnetConfigId, String credentialsMode) {
        // Personal to shared depends only on the graph-wide mode, ignoring credentialsMode; with
        // any graph mode other than "credentials_sharing" no identity is added.
        if (Intrinsics.areEqual(transferType, "FromPersonalToShared") && Intrinsics.areEqual(this.sharingMode, "credentials_sharing")) {
            addTelnetConfigIdentityById(telnetConfigId);
            return;
        }
        // Shared to personal splits on the owner's mode: "credentials_sharing" takes the shared
        // identity, null takes the plain one, and any other non-null mode takes neither.
        if (Intrinsics.areEqual(transferType, "FromSharedToPersonal") && Intrinsics.areEqual(credentialsMode, "credentials_sharing")) {
            addSharedTelnetConfigIdentityById(telnetConfigId);
            return;
        }
        if (Intrinsics.areEqual(transferType, "FromSharedToPersonal") && credentialsMode == null) {
            addTelnetConfigIdentityById(telnetConfigId);
            return;
        }
        // Shared to shared adds the shared identity only when the owner's mode is
        // "credentials_sharing"; any other direction value adds nothing.
        if (Intrinsics.areEqual(transferType, "FromSharedToShared")) {
            applySharedTelnetSharing(credentialsMode, telnetConfigId);
        }
    }

    private final void addTelnetConfigIdentity(TelnetConfigIdentityDBModel telnetConfigIdentity) {
        // Adding the identity link also brings in the identity it names, which in turn brings its
        // ssh key and certificates.
        if (isVisited(telnetConfigIdentity)) {
            return;
        }
        this.telnetConfigIdentities.add(telnetConfigIdentity);
        markVisited(telnetConfigIdentity);
        addIdentityById(telnetConfigIdentity.getIdentityId());
    }

    private final void addTelnetConfigIdentityById(long telnetConfigIdentityId) {
        // Every caller passes a telnet config's local id, and the lookup is by telnet config id;
        // no match means no identity is added.
        TelnetConfigIdentityDBModel telnetConfigIdentity = this.entityGraphHelper.findTelnetConfigIdentityByTelnetConfigId(telnetConfigIdentityId);
        if (telnetConfigIdentity != null) {
            addTelnetConfigIdentity(telnetConfigIdentity);
        }
    }

    private final void addSshConfigForHost(Long localSshConfigId) {
        // Used when a host is reached through a port forwarding rule. The proxy, startup snippet
        // and chain hosts are followed whatever the transfer direction; only the identity depends
        // on it.
        SshRemoteConfigDBModel sshConfig = this.entityGraphHelper.getSshConfigByLocalId(localSshConfigId);
        if (sshConfig == null || isVisited(sshConfig)) {
            return;
        }
        this.sshConfigs.add(sshConfig);
        // Marking before the proxy, snippet and chain hosts are followed matters because a chain
        // host can lead back to a config already on the walk; the visited check then ends that
        // loop.
        markVisited(sshConfig);
        addProxyById(sshConfig.getProxyId());
        addStartupSnippetById(sshConfig.getStartupSnippetId());
        addChainHostsById(sshConfig.getIdInDatabase());
        VaultTransferTypes.Companion companion = VaultTransferTypes.Companion;
        VaultKeyId vaultKeyId = sshConfig.getVaultKeyId();
        Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
        String sharingMode = companion.resolveTransferType(vaultKeyId, this.targetVaultKeyId);
        // Same rule as the telnet host variant: personal to shared needs the graph mode
        // "credentials_sharing", shared to personal always takes the shared identity.
        if (Intrinsics.areEqual(sharingMode, "FromPersonalToShared") && Intrinsics.areEqual(this.sharingMode, "credentials_sharing")) {
            addSshConfigIdentityById(sshConfig.getIdInDatabase());
        } else if (Intrinsics.areEqual(sharingMode, "FromSharedToPersonal")) {
            addSharedSshConfigIdentityById(sshConfig.getIdInDatabase());
        }
    }

    private final void addSshConfig(String credentialsMode, Long sshConfigId) {
        SshRemoteConfigDBModel sshConfig = this.entityGraphHelper.getSshConfigByLocalId(sshConfigId);
        // The links are followed in the same order as in addSshConfigForHost; only the identity
        // choice differs, passing the owner's credentials mode on.
        if (sshConfig != null && !isVisited(sshConfig)) {
            this.sshConfigs.add(sshConfig);
            markVisited(sshConfig);
            addProxyById(sshConfig.getProxyId());
            addStartupSnippetById(sshConfig.getStartupSnippetId());
            addChainHostsById(sshConfig.getIdInDatabase());
            VaultTransferTypes.Companion companion = VaultTransferTypes.Companion;
            VaultKeyId vaultKeyId = sshConfig.getVaultKeyId();
            Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
            String sharingMode = companion.resolveTransferType(vaultKeyId, this.targetVaultKeyId);
            applySshSharingTransition(sharingMode, sshConfig.getIdInDatabase(), credentialsMode);
        }
    }

    // Picks which ssh config identity joins the graph for the given vault transfer direction.
    private final void applySshSharingTransition(String transferType, long sshConfigId, String credentialsMode) {
        // Example: a shared group with mode null moving into a personal vault resolves to
        // "FromSharedToPersonal" and reaches the null check below, so the plain ssh config
        // identity is added. With mode "credentials_sharing" the shared identity would be added
        // instead.
        if (Intrinsics.areEqual(transferType, "FromPersonalToShared") && Intrinsics.areEqual(this.sharingMode, "credentials_sharing")) {
            addSshConfigIdentityById(sshConfigId);
            return;
        }
        if (Intrinsics.areEqual(transferType, "FromSharedToPersonal") && Intrinsics.areEqual(credentialsMode, "credentials_sharing")) {
            addSharedSshConfigIdentityById(sshConfigId);
            return;
        }
        if (Intrinsics.areEqual(transferType, "FromSharedToPersonal") && credentialsMode == null) {
            addSshConfigIdentityById(sshConfigId);
            return;
        }
        if (Intrinsics.areEqual(transferType, "FromSharedToShared")) {
            applySharedSshSharing(credentialsMode, sshConfigId);
        }
    }

    private final void addSshConfigIdentity(SshConfigIdentityDBModel sshConfigIdentity) {
        // Like the telnet link, this pulls in the linked identity, and through it that identity's
        // ssh key.
        if (isVisited(sshConfigIdentity)) {
            return;
        }
        this.sshConfigIdentities.add(sshConfigIdentity);
        markVisited(sshConfigIdentity);
        addIdentityById(sshConfigIdentity.getIdentityId());
    }

    private final void addSshConfigIdentityById(long sshConfigId) {
        // The argument is the ssh config's local id, and the lookup is keyed by it.
        SshConfigIdentityDBModel sshConfigIdentity = this.entityGraphHelper.findSshConfigIdentityBySshConfigId(sshConfigId);
        if (sshConfigIdentity == null) {
            return;
        }
        addSshConfigIdentity(sshConfigIdentity);
    }

    private final void addHostWithTags(HostWithTagsModel host) {
        // Only reached with freshly converted host models, so any dedupe here rests on the visited
        // keys.
        if (isVisited(host)) {
            return;
        }
        this.hostsWithTags.add(host);
        markVisited(host);
    }

    public final void addHost(HostDBModel host) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The key checked here uses the incoming object's class, while the non-local path below
        // marks a key with the HostWithTagsModel class. A plain HostDBModel added twice therefore
        // runs the body again, and the guards in addHostWithTags and the config adders keep the
        // lists free of repeats.
        if (isVisited(host)) {
            return;
        }
        // Local-config hosts are recorded as they are and not converted, so their configs, proxies
        // and identities stay out of the graph.
        if (host.hasLocalConfig()) {
            this.localHosts.add(host);
            markVisited(host);
        } else {
            // The converted copy carries the vault key, config ids, credentials mode and tags, and
            // it is what goes into hostsWithTags and getAllEntities.
            HostWithTagsModel hostWithTags = builder.toHostWithTags(host);
            addHostWithTags(hostWithTags);
            markVisited(hostWithTags);
            // The host's own credentials mode, not the graph's, feeds the shared-to-personal and
            // shared-to-shared identity rules for both configs.
            addSshConfig(host.getCredentialsMode(), hostWithTags.getSshConfigId());
            addTelnetConfig(host.getCredentialsMode(), hostWithTags.getTelnetConfigId());
        }
    }

    public final void addHostConfigs(HostDBModel host) {
        Intrinsics.checkNotNullParameter(host, "host");
        // Unlike addHost, this path ignores hasLocalConfig and always converts the host and
        // follows its configs.
        if (isVisited(host)) {
            return;
        }
        HostWithTagsModel hostWithTags = builder.toHostWithTags(host);
        addHostWithTags(hostWithTags);
        markVisited(hostWithTags);
        // The host-config variants choose identities by the graph mode and the transfer direction
        // alone, since no credentials mode is passed.
        addSshConfigForHost(hostWithTags.getSshConfigId());
        addTelnetConfigForHost(hostWithTags.getTelnetConfigId());
    }

    private final void addIdentitySshKey(IdentityDBModel identity) {
        Long sshKeyId = identity.getSshKeyId();
        SshKeyDBModel sshKey = this.entityGraphHelper.getSshKeyByLocalId(sshKeyId);
        // A key in a different vault from its identity is left behind, and so are that key's
        // certificates.
        if (sshKey == null || !Intrinsics.areEqual(identity.getVaultKeyId(), sshKey.getVaultKeyId())) {
            return;
        }
        addSshKey(sshKey);
    }

    private final void addIdentityById(Long identityId) {
        // A null or unknown identity id is skipped without error, so configs and proxies with no
        // identity are fine.
        IdentityDBModel identity = this.entityGraphHelper.getIdentityByLocalId(identityId);
        if (identity != null) {
            addIdentity(identity);
        }
    }

    public final void addIdentity(IdentityDBModel identity) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        // Entry for identities moved directly and for those reached from configs, proxies and
        // config identities; the visited check keeps a shared identity from appearing twice.
        if (isVisited(identity)) {
            return;
        }
        this.identities.add(identity);
        markVisited(identity);
        addIdentitySshKey(identity);
    }

    private final void addPackageSnippets(SnippetPackageDBModel pack) {
        // Every snippet the facade lists for the package is taken, with no vault or status filter
        // here.
        Iterable<SnippetDBModel> items = this.entityGraphHelper.listSnippetsByPackageId(pack.getIdInDatabase());
        for (SnippetDBModel snippetModel : items) {
            addSnippet(snippetModel);
        }
    }

    public final void addSnippetPackage(SnippetPackageDBModel snippetPackage) {
        Intrinsics.checkNotNullParameter(snippetPackage, "snippetPackage");
        // A package brings in its snippets, and each snippet brings in the hosts it is linked to.
        if (isVisited(snippetPackage)) {
            return;
        }
        this.packages.add(snippetPackage);
        markVisited(snippetPackage);
        addPackageSnippets(snippetPackage);
    }

    private final void addStartupSnippetById(Long startupSnippetId) {
        // A null or unknown startup snippet id adds nothing; a found one is walked like any other
        // snippet, including its linked hosts.
        SnippetDBModel startupSnippet = this.entityGraphHelper.getSnippetByLocalId(startupSnippetId);
        if (startupSnippet != null) {
            addSnippet(startupSnippet);
        }
    }

    private final void addSnippetHosts(SnippetDBModel snippet) {
        // Links whose status is SyncableModel.STATUS_DELETED are dropped before any host lookup.
        Iterable snippetHosts = this.entityGraphHelper.listSnippetHostsBySnippetId(snippet.getIdInDatabase());
        Collection activeSnippetHosts = new ArrayList();
        for (Object element : snippetHosts) {
            SnippetHostDBModel candidate = (SnippetHostDBModel) element;
            if (candidate.getStatus() != SyncableModel.STATUS_DELETED) {
                activeSnippetHosts.add(element);
            }
        }
        Iterable linkedHosts = (List) activeSnippetHosts;
        for (Object linkElement : linkedHosts) {
            SnippetHostDBModel snippetHost = (SnippetHostDBModel) linkElement;
            // The link is recorded only when its host still exists, and the host is then walked
            // through addHost, so a snippet can pull in whole host configurations.
            long hostId = snippetHost.getHostId();
            HostDBModel host = this.entityGraphHelper.getHostByLocalId(hostId);
            if (host != null) {
                addSnippetHost(snippetHost);
                addHost(host);
            }
        }
    }

    public final void addSnippetHost(SnippetHostDBModel snippetHost) {
        Intrinsics.checkNotNullParameter(snippetHost, "snippetHost");
        // Also reachable directly from outside the class; it records the link without looking up
        // the host.
        if (isVisited(snippetHost)) {
            return;
        }
        this.snippetHosts.add(snippetHost);
        markVisited(snippetHost);
    }

    public final void addSnippet(SnippetDBModel snippet) {
        Intrinsics.checkNotNullParameter(snippet, "snippet");
        if (isVisited(snippet)) {
            return;
        }
        this.snippets.add(snippet);
        markVisited(snippet);
        // Linked hosts are followed after the snippet is marked, so a host whose config names this
        // snippet as its startup snippet does not loop back.
        addSnippetHosts(snippet);
    }

    public final void addPortForwardingRule(RuleDBModel rule) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        // The rule is recorded even when its host cannot be found; only the host walk is skipped
        // then.
        if (isVisited(rule)) {
            return;
        }
        this.portForwardingRules.add(rule);
        markVisited(rule);
        HostDBModel host = this.entityGraphHelper.getHostByLocalId(rule.getHostId());
        if (host != null) {
            // addHostConfigs is used rather than addHost, so the rule's host is converted and its
            // configs followed even when it has a local config.
            addHostConfigs(host);
        }
    }

    private final void addSshKeyCertificates(SshKeyDBModel sshKey) {
        // Every certificate the facade lists for the key is added, with no vault or status filter.
        Iterable certificates = this.entityGraphHelper.listCertificatesForSshKey(sshKey.getIdInDatabase());
        Iterator it = certificates.iterator();
        while (it.hasNext()) {
            SshCertificateDBModel certificate = (SshCertificateDBModel) it.next();
            addCertificate(certificate);
        }
    }

    public final void addSshKey(SshKeyDBModel sshKey) {
        Intrinsics.checkNotNullParameter(sshKey, "sshKey");
        // Reached directly, or from an identity whose key is in the same vault.
        if (isVisited(sshKey)) {
            return;
        }
        this.sshKeys.add(sshKey);
        markVisited(sshKey);
        addSshKeyCertificates(sshKey);
    }

    public final void addCertificate(SshCertificateDBModel certificate) {
        Intrinsics.checkNotNullParameter(certificate, "certificate");
        // Certificates are leaves: nothing further is followed from them.
        if (isVisited(certificate)) {
            return;
        }
        this.certificates.add(certificate);
        markVisited(certificate);
    }

    private final void applySharedSshSharing(String targetSharingMode, long sshConfigId) {
        // Any value other than "credentials_sharing", including null, leaves the shared ssh
        // identity out.
        if (!Intrinsics.areEqual(targetSharingMode, "credentials_sharing")) {
            return;
        }
        addSharedSshConfigIdentityById(sshConfigId);
    }

    private final void addSharedSshConfigIdentityById(long sshConfigId) {
        // Called with the ssh config's local id; no match means no shared identity for that
        // config.
        SharedSshConfigIdentityDBModel sharedSshConfigIdentity = this.entityGraphHelper.findSharedSshConfigIdentityById(sshConfigId);
        if (sharedSshConfigIdentity == null) {
            return;
        }
        addSharedSshConfigIdentity(sharedSshConfigIdentity);
    }

    private final void addSharedSshConfigIdentity(SharedSshConfigIdentityDBModel sharedSshConfigIdentity) {
        // Like the non-shared link, the shared one pulls in its identity as well.
        if (isVisited(sharedSshConfigIdentity)) {
            return;
        }
        this.sharedSshConfigIdentities.add(sharedSshConfigIdentity);
        markVisited(sharedSshConfigIdentity);
        addIdentityById(sharedSshConfigIdentity.getIdentityId());
    }

    private final void applySharedTelnetSharing(String targetVaultKeySharingMode, long telnetConfigId) {
        // Same gate as the ssh variant, applied to telnet configs moving between shared vaults.
        if (!Intrinsics.areEqual(targetVaultKeySharingMode, "credentials_sharing")) {
            return;
        }
        addSharedTelnetConfigIdentityById(telnetConfigId);
    }

    private final void addSharedTelnetConfigIdentityById(long telnetConfigId) {
        // Called with the telnet config's local id; a missing record adds nothing.
        SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentity = this.entityGraphHelper.findSharedTelnetConfigIdentityById(telnetConfigId);
        if (sharedTelnetConfigIdentity == null) {
            return;
        }
        addSharedTelnetConfigIdentity(sharedTelnetConfigIdentity);
    }

    private final void addSharedTelnetConfigIdentity(SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentity) {
        // The linked identity follows, so a shared credential brings its identity, key and
        // certificates.
        if (isVisited(sharedTelnetConfigIdentity)) {
            return;
        }
        this.sharedTelnetConfigIdentities.add(sharedTelnetConfigIdentity);
        markVisited(sharedTelnetConfigIdentity);
        addIdentityById(sharedTelnetConfigIdentity.getIdentityId());
    }

    public final void addGroup(GroupDBModel group) {
        Intrinsics.checkNotNullParameter(group, "group");
        // Visited groups return at once, which ends recursion through the child groups.
        if (isVisited(group)) {
            return;
        }
        this.groups.add(group);
        markVisited(group);
        // Child groups go first, then hosts, then the group's own configs, so nested members are
        // collected before the group's credentials are looked at.
        addGroupChildGroups(group);
        addGroupHosts(group);
        // The group's credentials mode steers which config identities its configs bring along, as
        // described at applySshSharingTransition.
        addSshConfig(group.getCredentialsMode(), group.getSshConfigId());
        addTelnetConfig(group.getCredentialsMode(), group.getTelnetConfigId());
    }

    private final void addProxy(ProxyDBModel proxy) {
        // A proxy reached from several configs is added once.
        if (isVisited(proxy)) {
            return;
        }
        this.proxies.add(proxy);
        markVisited(proxy);
        // The proxy's identity is collected through the same path as config identities, so its ssh
        // key and certificates come too.
        addIdentityById(proxy.getIdentityId());
    }

    private final void addProxyById(Long proxyId) {
        // A null or unknown proxy id adds nothing.
        ProxyDBModel proxy = this.entityGraphHelper.getProxyByLocalId(proxyId);
        if (proxy != null) {
            addProxy(proxy);
        }
    }

    private final void addChainHostsModel(ChainHostsDBModel chainHostsModel) {
        // Marked before its hosts are walked, so a chained host whose config points back at this
        // chain stops at the visited check.
        if (isVisited(chainHostsModel)) {
            return;
        }
        this.chainHosts.add(chainHostsModel);
        markVisited(chainHostsModel);
        // The id string is split by ConnectionIdCodec, and each host is kept only if it sits in
        // the chain record's own vault.
        String chainigHosts = chainHostsModel.getChainigHosts();
        Intrinsics.checkNotNullExpressionValue(chainigHosts, "getChainigHosts(...)");
        VaultKeyId vaultKeyId = chainHostsModel.getVaultKeyId();
        Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
        addHostsByIds(chainigHosts, vaultKeyId);
    }

    private final void addChainHostsById(Long sshConfigId) {
        // The lookup is keyed by the ssh config's local id; a record with STATUS_DELETED is
        // ignored along with its hosts.
        ChainHostsDBModel chainHostsModel = this.entityGraphHelper.getZennoLiaByConfigId(sshConfigId);
        if (chainHostsModel != null && chainHostsModel.getStatus() != SyncableModel.STATUS_DELETED) {
            addChainHostsModel(chainHostsModel);
        }
    }

    private final void addKnownHostsModel(KnownHostsDBModel knownHost) {
        // Known host entries have no further links, so they are only recorded.
        if (isVisited(knownHost)) {
            return;
        }
        this.knownHosts.add(knownHost);
        markVisited(knownHost);
    }

    public final void setSharingMode(String sharingMode) {
        // Called by the Builder before each Group or Host it adds when the target mode is
        // "item_depended".
        Intrinsics.checkNotNullParameter(sharingMode, "<set-?>");
        this.sharingMode = sharingMode;
    }

    public final String getSharingMode() {
        return this.sharingMode;
    }

    public final VaultKeyId getTargetVaultKeyId() {
        return this.targetVaultKeyId;
    }

    public final SyncableModel getBaseEntity() {
        return this.baseEntity;
    }

    /**
     * The Builder resets this for each entity it adds, so the vault filter in group walks follows
     * the entity being added.
     */
    public final void setBaseEntity(SyncableModel baseEntity) {
        Intrinsics.checkNotNullParameter(baseEntity, "<set-?>");
        this.baseEntity = baseEntity;
    }

    /**
     * Only the getter reads this inside the graph; no walk depends on it.
     */
    public final void setWayToMove(String wayToMove) {
        Intrinsics.checkNotNullParameter(wayToMove, "<set-?>");
        this.wayToMove = wayToMove;
    }

    public final String getWayToMove() {
        return this.wayToMove;
    }

    public final void addHostById(Long hostId, VaultKeyId searchVaultKeyId) {
        HostDBModel host;
        Intrinsics.checkNotNullParameter(searchVaultKeyId, "searchVaultKeyId");
        // A null id skips the lookup.
        if (hostId != null) {
            host = this.entityGraphHelper.getHostByLocalId(hostId.longValue());
        } else {
            host = null;
        }
        // Hosts outside searchVaultKeyId are ignored, which keeps chained hosts from another vault
        // out of the graph.
        if (host == null || !Intrinsics.areEqual(host.getVaultKeyId(), searchVaultKeyId)) {
            return;
        }
        addHost(host);
    }

    public final void addHostsByIds(String hosts, VaultKeyId searchVaultKeyId) {
        Intrinsics.checkNotNullParameter(hosts, "hosts");
        Intrinsics.checkNotNullParameter(searchVaultKeyId, "searchVaultKeyId");
        // The ids come from the codec in list order, and each one is checked on its own, so a bad
        // or foreign id skips only that host.
        List hostsIds = ConnectionIdCodec.stringToIds(hosts);
        Iterator it = hostsIds.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Long hostId = (Long) it.next();
            addHostById(hostId, searchVaultKeyId);
        }
    }

    public final ArrayList getAllEntities() {
        prepare();
        // Returns a list of 20 list references in a fixed order. localHosts is not among them and
        // is read only through getLocalHosts.
        return CollectionsKt.arrayListOf(this.groups, this.hostsWithTags, this.tagHosts, this.snippetHosts, this.tags, this.packages, this.certificates, this.portForwardingRules, this.sshConfigs, this.telnetConfigs, this.snippets, this.identities, this.sshKeys, this.sshConfigIdentities, this.sharedSshConfigIdentities, this.telnetConfigIdentities, this.sharedTelnetConfigIdentities, this.proxies, this.chainHosts, this.knownHosts);
    }

    /**
     * The getters from here down return the live result lists, so a caller that changes one
     * changes the graph's contents.
     */
    public final ArrayList getGroups() {
        return this.groups;
    }

    public final ArrayList getHostsWithTags() {
        return this.hostsWithTags;
    }

    public final ArrayList getSnippetHosts() {
        return this.snippetHosts;
    }

    public final ArrayList<SnippetPackageDBModel> getPackages() {
        return this.packages;
    }

    public final ArrayList getSnippets() {
        return this.snippets;
    }

    public final ArrayList getIdentities() {
        return this.identities;
    }

    public final ArrayList<ChainHostsDBModel> getChainHosts() {
        return this.chainHosts;
    }

    public final ArrayList getSshKeys() {
        return this.sshKeys;
    }

    public final ArrayList<RuleDBModel> getPortForwardingRules() {
        return this.portForwardingRules;
    }

    public final ArrayList getSshConfigs() {
        return this.sshConfigs;
    }

    public final ArrayList<TelnetConfigIdentityDBModel> getTelnetConfigIdentities() {
        return this.telnetConfigIdentities;
    }

    public final ArrayList<SharedTelnetConfigIdentityDBModel> getSharedTelnetConfigIdentities() {
        return this.sharedTelnetConfigIdentities;
    }

    public final ArrayList<SharedSshConfigIdentityDBModel> getSharedSshConfigIdentities() {
        return this.sharedSshConfigIdentities;
    }

    public final ArrayList<SshConfigIdentityDBModel> getSshConfigIdentities() {
        return this.sshConfigIdentities;
    }

    public final ArrayList getProxies() {
        return this.proxies;
    }

    public final ArrayList getLocalHosts() {
        return this.localHosts;
    }

    /**
     * Static bridge that lets the Builder reach the private known-hosts adder.
     */
    public static final void addKnownHostsEntry(EntityGraph graph, KnownHostsDBModel knownHost) {
        graph.addKnownHostsModel(knownHost);
    }

    /**
     * Starts each graph through createGraph and then feeds it the remaining entities, so the
     * sharing mode and base entity are set before each walk.
     */
    public static final class Builder {
        /**
         * Only the public static instance on EntityGraph is created through this constructor.
         */
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        private Builder() {
        }

        /**
         * Only Group and Host carry a credentials mode here; for any other entity the previous
         * mode stays in place.
         */
        private final void applyCredentialsMode(EntityGraph graph, SyncableModel entity) {
            if (entity instanceof GroupDBModel) {
                String credentialsMode = ((GroupDBModel) entity).getCredentialsMode();
                Intrinsics.checkNotNullExpressionValue(credentialsMode, "getCredentialsMode(...)");
                graph.setSharingMode(credentialsMode);
            } else if (entity instanceof HostDBModel) {
                String credentialsMode2 = ((HostDBModel) entity).getCredentialsMode();
                Intrinsics.checkNotNullExpressionValue(credentialsMode2, "getCredentialsMode(...)");
                graph.setSharingMode(credentialsMode2);
            }
        }

        public final EntityGraph createGraph(SyncableModel baseEntity, String targetSharingMode, VaultKeyId targetVaultKeyId) {
            Intrinsics.checkNotNullParameter(baseEntity, "baseEntity");
            Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            // Host bases are stored in their converted HostWithTagsModel form, which keeps the
            // same vault key, so group-walk filtering is unchanged.
            EntityGraph entityGraph = new EntityGraph(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, targetSharingMode, targetVaultKeyId, resolveHostEntity(baseEntity), null, null, 52428799, null);
            // The original, unconverted entity is walked, so a host still takes the local-config
            // check in addHost.
            addEntity(entityGraph, baseEntity);
            return entityGraph;
        }

        public final EntityGraph build(List<? extends SyncableModel> entitiesToMove, String targetSharingMode, VaultKeyId targetVaultKeyId) {
            Intrinsics.checkNotNullParameter(entitiesToMove, "entitiesToMove");
            Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            // With "item_depended" each Group or Host supplies its own credentials mode; any other
            // value is used as the mode for the whole graph.
            boolean itemDepended = Intrinsics.areEqual(targetSharingMode, "item_depended");
            // An empty list fails here, since CollectionsKt.first throws on empty input.
            SyncableModel primaryEntity = (SyncableModel) CollectionsKt.first(entitiesToMove);
            // Example: target "item_depended" with a first host whose mode is
            // "credentials_sharing" makes the graph mode "credentials_sharing"; a first snippet
            // instead keeps "item_depended" itself as the mode.
            String credentialsMode = resolveCredentialsMode(primaryEntity, itemDepended, targetSharingMode);
            EntityGraph graph = createGraph(entitiesToMove.get(0), credentialsMode, targetVaultKeyId);
            int i = 1;
            int size = entitiesToMove.size();
            // Starts at index 1 because the first entity was already walked inside createGraph.
            while (i < size) {
                addEntityToGraph(graph, entitiesToMove.get(i), itemDepended);
                i++;
            }
            return graph;
        }

        private final void addEntityToGraph(EntityGraph graph, SyncableModel entity, boolean useEntityCredentials) {
            // The base entity is switched before the walk so that group children and hosts are
            // filtered by this entity's vault.
            graph.setBaseEntity(entity);
            if (useEntityCredentials) {
                applyCredentialsMode(graph, entity);
            }
            // The visited list carries over from earlier entities, so anything they already
            // collected is not added again.
            addEntity(graph, graph.getBaseEntity());
        }

        private final String resolveCredentialsMode(SyncableModel primaryEntity, boolean useEntityCredentials, String targetSharingMode) {
            String credentialsMode = targetSharingMode;
            if (useEntityCredentials) {
                if (primaryEntity instanceof GroupDBModel) {
                    credentialsMode = ((GroupDBModel) primaryEntity).getCredentialsMode();
                } else if (primaryEntity instanceof HostDBModel) {
                    credentialsMode = ((HostDBModel) primaryEntity).getCredentialsMode();
                }
            }
            // A Group or Host with a null credentials mode fails here when the mode is taken from
            // the entity.
            Intrinsics.checkNotNull(credentialsMode);
            return credentialsMode;
        }

        private final SyncableModel resolveHostEntity(SyncableModel entity) {
            // Only hosts are converted; every other entity is kept as it is.
            return entity instanceof HostDBModel ? toHostWithTags((HostDBModel) entity) : entity;
        }

        private final void addEntity(EntityGraph graph, SyncableModel entity) {
            // Checks run in a fixed order and the first matching type wins, which matters only for
            // types that extend another listed one.
            if (entity instanceof GroupDBModel) {
                graph.addGroup((GroupDBModel) entity);
                return;
            }
            if (entity instanceof HostDBModel) {
                graph.addHost((HostDBModel) entity);
                return;
            }
            if (entity instanceof RuleDBModel) {
                graph.addPortForwardingRule((RuleDBModel) entity);
                return;
            }
            if (entity instanceof SnippetDBModel) {
                graph.addSnippet((SnippetDBModel) entity);
                return;
            }
            if (entity instanceof IdentityDBModel) {
                graph.addIdentity((IdentityDBModel) entity);
                return;
            }
            if (entity instanceof SshKeyDBModel) {
                graph.addSshKey((SshKeyDBModel) entity);
                return;
            }
            if (entity instanceof SnippetPackageDBModel) {
                graph.addSnippetPackage((SnippetPackageDBModel) entity);
                return;
            }
            // Known hosts go through the static bridge because their adder is private to
            // EntityGraph.
            if (entity instanceof KnownHostsDBModel) {
                EntityGraph.addKnownHostsEntry(graph, (KnownHostsDBModel) entity);
            } else {
                // Unsupported types are logged and skipped rather than thrown, so the graph just
                // lacks that entity.
                Logger2.INSTANCE.log("Unable to build entity graph from entity type: " + entity.getClass());
            }
        }

        public final HostWithTagsModel toHostWithTags(HostDBModel hostDBModel) {
            Intrinsics.checkNotNullParameter(hostDBModel, "hostDBModel");
            String title = hostDBModel.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
            String address = hostDBModel.getAddress();
            Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
            HostWithTagsModel hostWithTags = new HostWithTagsModel(title, address);
            // The local id is copied so the converted host produces the same visited key id and
            // the same config and tag lookups as the original.
            hostWithTags.setIdInDatabase(hostDBModel.getIdInDatabase());
            hostWithTags.setBackspaceType(hostDBModel.getBackspaceType());
            hostWithTags.setOsModelType(hostDBModel.getOsModelType());
            hostWithTags.setVaultKeyId(hostDBModel.getVaultKeyId());
            hostWithTags.setSshConfigId(hostDBModel.getSshConfigId());
            hostWithTags.setTelnetConfigId(hostDBModel.getTelnetConfigId());
            hostWithTags.setGroupId(hostDBModel.getGroupId());
            hostWithTags.setCredentialsMode(hostDBModel.getCredentialsMode());
            hostWithTags.setIdOnServer(hostDBModel.getIdOnServer());
            hostWithTags.setUpdatedAtTime(hostDBModel.getUpdatedAtTime());
            // An input that already holds tags keeps them without a query; otherwise the titles
            // are read through a new DatabaseFacade, not the graph's own helper.
            if (hostDBModel instanceof HostWithTagsModel) {
                hostWithTags.setTags(((HostWithTagsModel) hostDBModel).getTags());
            } else {
                hostWithTags.setTags(new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).getTagTitlesByHostId(hostWithTags.getIdInDatabase()));
            }
            return hostWithTags;
        }
    }
}
