/*
 * Records entities in nine maps, each pairing an entity with an AffectedEntities record. An entry
 * counts as pending only while its record is unmarked. hasPendingChange reads that mark according
 * to the entity's type. discardChange sets the mark in the map that matches the entity type and,
 * for hosts and identities, the dependency type. collectPendingSync walks all maps to fill a
 * VaultEntityBuckets, leaving out the EntityGraph's base entity, while the getters hand out the
 * live maps, so other code fills and reads the same instances.
 */
package app.conflicts;

import app.sharing.graph.DatabaseFacade;
import app.sharing.graph.EntityGraph;
import app.utils.ConnectionIdCodec;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PendingChanges {
    /**
     * Keyed by SshKeyDBModel. Like every map here, each value is an AffectedEntities record whose
     * mark decides whether the key still counts as pending.
     */
    private final HashMap sshKeys;
    /**
     * Keyed by SnippetDBModel. collectPendingSync also drops snippets whose package is the graph's
     * base entity.
     */
    private final HashMap snippets;
    /**
     * This map and the next four are keyed by IdentityDBModel. One identity can appear in several
     * of them, one per kind of dependency.
     */
    private final HashMap identityProxies;
    private final HashMap identityTelnetConfigs;
    private final HashMap identitySshConfigs;
    /**
     * The two shared-config maps are read by hasPendingChange and collectPendingSync, but
     * discardChange has no branch that marks their entries.
     */
    private final HashMap sharedIdentityTelnetConfigs;
    private final HashMap sharedIdentitySshConfigs;
    /**
     * Keyed by HostWithTagsModel, with values listing RuleDBModel entries. collectPendingSync
     * copies the rules into the rules bucket, not the host keys.
     */
    private final HashMap hostRules;
    /**
     * Keyed by HostWithTagsModel, with values listing ChainHostsDBModel entries. The keys become
     * the sorted hosts bucket.
     */
    private final HashMap hostChains;

    /**
     * Keeps the given maps as they are, without copying, so later changes made through the
     * caller's references show through here.
     */
    public PendingChanges(HashMap sshKeysAndIdentities, HashMap snippetsAndSshConfigs, HashMap identitiesAndProxies, HashMap identitiesAndTelnetConfigIdentity, HashMap identitiesAndSshConfigIdentity, HashMap identitiesAndSharedTelnetConfigIdentity, HashMap identitiesAndSharedSshConfigIdentity, HashMap hostsAndPFRules, HashMap hostsAndChains) {
        Intrinsics.checkNotNullParameter(sshKeysAndIdentities, "sshKeysAndIdentities");
        Intrinsics.checkNotNullParameter(snippetsAndSshConfigs, "snippetsAndSshConfigs");
        Intrinsics.checkNotNullParameter(identitiesAndProxies, "identitiesAndProxies");
        Intrinsics.checkNotNullParameter(identitiesAndTelnetConfigIdentity, "identitiesAndTelnetConfigIdentity");
        Intrinsics.checkNotNullParameter(identitiesAndSshConfigIdentity, "identitiesAndSshConfigIdentity");
        Intrinsics.checkNotNullParameter(identitiesAndSharedTelnetConfigIdentity, "identitiesAndSharedTelnetConfigIdentity");
        Intrinsics.checkNotNullParameter(identitiesAndSharedSshConfigIdentity, "identitiesAndSharedSshConfigIdentity");
        Intrinsics.checkNotNullParameter(hostsAndPFRules, "hostsAndPFRules");
        Intrinsics.checkNotNullParameter(hostsAndChains, "hostsAndChains");
        this.sshKeys = sshKeysAndIdentities;
        this.snippets = snippetsAndSshConfigs;
        this.identityProxies = identitiesAndProxies;
        this.identityTelnetConfigs = identitiesAndTelnetConfigIdentity;
        this.identitySshConfigs = identitiesAndSshConfigIdentity;
        this.sharedIdentityTelnetConfigs = identitiesAndSharedTelnetConfigIdentity;
        this.sharedIdentitySshConfigs = identitiesAndSharedSshConfigIdentity;
        this.hostRules = hostsAndPFRules;
        this.hostChains = hostsAndChains;
    }

    /**
     * Kotlin default-argument constructor: each set bit in the mask replaces the matching map with
     * a fresh empty HashMap, from bit 1 for the first argument up to 256 for the ninth. For
     * example, mask 3 empties sshKeys and snippets and keeps the other seven given maps, while 511
     * empties all nine.
     */
    public /* synthetic */ PendingChanges(HashMap hashMap, HashMap hashMap2, HashMap hashMap3, HashMap hashMap4, HashMap hashMap5, HashMap hashMap6, HashMap hashMap7, HashMap hashMap8, HashMap hashMap9, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new HashMap() : hashMap, (i & 2) != 0 ? new HashMap() : hashMap2, (i & 4) != 0 ? new HashMap() : hashMap3, (i & 8) != 0 ? new HashMap() : hashMap4, (i & 16) != 0 ? new HashMap() : hashMap5, (i & 32) != 0 ? new HashMap() : hashMap6, (i & 64) != 0 ? new HashMap() : hashMap7, (i & 128) != 0 ? new HashMap() : hashMap8, (i & 256) != 0 ? new HashMap() : hashMap9);
    }

    /**
     * True when the host's stored chain no longer fits the current state. That is the case if a
     * chaining host still in the database is missing from the graph's hosts, or if the stored
     * chain list differs from what the database now reports for this host and vault. A host with
     * no entry in hostChains, or whose entry is marked modified, gives false.
     */
    private final boolean hasChangedChains(HostWithTagsModel host, EntityGraph entityGraph) {
        // A marked chain entry means the change was discarded, so this reports no change whatever
        // the database now holds.
        AffectedEntities bindedChain = (AffectedEntities) this.hostChains.get(host);
        if (bindedChain != null && bindedChain.isModified()) {
            return false;
        }
        if (bindedChain != null) {
            for (ChainHostsDBModel chainHosts : (List<ChainHostsDBModel>) bindedChain.getAffectedEntities()) {
                // The chaining-host field is an encoded id string; ConnectionIdCodec turns it into
                // local ids, which are looked up one at a time.
                Iterator iterator = ConnectionIdCodec.stringToIds(chainHosts.getChainigHosts()).iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Long hostId = (Long) iterator.next();

                    // A facade with every constructor argument defaulted is built for each id. A
                    // host that is no longer in the database comes back null and is skipped, not
                    // counted as a change.
                    DatabaseFacade dbFacade = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
                    Intrinsics.checkNotNull(hostId);
                    HostDBModel chainingHost = dbFacade.getHostByLocalId(hostId);
                    if (chainingHost != null) {
                        // Converting to HostWithTagsModel lets contains compare against the
                        // graph's host list using that model's equality.
                        HostWithTagsModel hostWithTags = EntityGraph.builder.toHostWithTags(chainingHost);
                        if (!entityGraph.getHostsWithTags().contains(hostWithTags)) {
                            return true;
                        }
                    }
                }
            }
        }
        // Second check: reads the same entry again and compares the stored list, by equals, with a
        // fresh database query for this host's id and vault. Any inequality returns true.
        AffectedEntities bindedChainUsers = (AffectedEntities) this.hostChains.get(host);
        if (bindedChainUsers != null) {
            List entities = bindedChainUsers.getAffectedEntities();
            DatabaseFacade dbFacade2 = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
            Long idInDatabase = host.getIdInDatabase();
            VaultKeyId vaultKeyId = host.getVaultKeyId();
            Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
            if (!Intrinsics.areEqual(entities, (Object) dbFacade2.getChainHostsUsedByHostForVault(idInDatabase, vaultKeyId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rules count as changed while the host has an unmarked hostRules entry. hasChangedChains is
     * evaluated before the OR, so its database lookups run even when the rules alone already
     * decide the answer.
     */
    private final boolean hasHostChanges(HostWithTagsModel host, EntityGraph entityGraph) {
        AffectedEntities bindedPortForwardingRules = (AffectedEntities) this.hostRules.get(host);
        boolean pfRulesChanges = bindedPortForwardingRules != null ? !bindedPortForwardingRules.isModified() : false;
        boolean chainsChanges = hasChangedChains(host, entityGraph);
        return pfRulesChanges || chainsChanges;
    }

    /**
     * Example: with a snippet package of id 7 as the graph's base entity, a snippet whose package
     * id is 7 gives true. A null package id, or any other kind of base entity, gives false.
     */
    private final boolean isInSelectedPackage(Long snippetPackageId, EntityGraph entityGraph) {
        if (snippetPackageId == null) {
            return false;
        }
        return entityGraph.getBaseEntity() instanceof SnippetPackageDBModel && entityGraph.getBaseEntity().getIdInDatabase() == snippetPackageId.longValue();
    }

    /**
     * Kotlin default-argument bridge: when bit 2 of the mask is set, the dependency becomes null.
     * A null dependency matches none of the host or identity branches in discardChange, so called
     * this way only key and snippet entries can be marked.
     */
    public static /* synthetic */ void removeEntity$default(PendingChanges pendingChanges, SyncableModel syncableModel, SyncableModel syncableModel2, int i, Object obj) {
        if ((i & 2) != 0) {
            syncableModel2 = null;
        }
        pendingChanges.discardChange(syncableModel, syncableModel2);
    }

    /**
     * Every map entry is gathered whether or not it has been marked. The graph's base entity is
     * left out of each bucket by ConflictsResolver.isSameEntity.
     */
    public final VaultEntityBuckets collectPendingSync(EntityGraph entityGraph) {
        Intrinsics.checkNotNullParameter(entityGraph, "graph");
        // Starts with all five buckets at their default values.
        VaultEntityBuckets entityBuckets = new VaultEntityBuckets(null, null, null, null, null, 31, null);
        for (Map.Entry pendingSshKey : (Set<Map.Entry>) this.sshKeys.entrySet()) {
            SshKeyDBModel sshKeyDBModel = (SshKeyDBModel) pendingSshKey.getKey();
            if (!ConflictsResolver.Companion.isSameEntity(sshKeyDBModel, entityGraph.getBaseEntity())) {
                entityBuckets.getKeys().add(sshKeyDBModel);
            }
        }
        for (Map.Entry pendingSnippet : (Set<Map.Entry>) this.snippets.entrySet()) {
            SnippetDBModel snippetDBModel = (SnippetDBModel) pendingSnippet.getKey();
            if (!ConflictsResolver.Companion.isSameEntity(snippetDBModel, entityGraph.getBaseEntity()) && !isInSelectedPackage(snippetDBModel.getPackageId(), entityGraph)) {
                entityBuckets.getSnippets().add(snippetDBModel);
            }
        }
        for (Map.Entry pendingIdentity : (Set<Map.Entry>) this.identityProxies.entrySet()) {
            IdentityDBModel identityDBModel = (IdentityDBModel) pendingIdentity.getKey();
            if (!ConflictsResolver.Companion.isSameEntity(identityDBModel, entityGraph.getBaseEntity())) {
                entityBuckets.getIdentities().add(identityDBModel);
            }
        }
        // An identity present in several identity maps is added to the identities bucket once for
        // each map that holds it.
        for (Map.Entry pendingIdentity2 : (Set<Map.Entry>) this.identitySshConfigs.entrySet()) {
            IdentityDBModel identityDBModel2 = (IdentityDBModel) pendingIdentity2.getKey();
            if (!ConflictsResolver.Companion.isSameEntity(identityDBModel2, entityGraph.getBaseEntity())) {
                entityBuckets.getIdentities().add(identityDBModel2);
            }
        }
        for (Map.Entry pendingIdentity3 : (Set<Map.Entry>) this.identityTelnetConfigs.entrySet()) {
            IdentityDBModel identityDBModel3 = (IdentityDBModel) pendingIdentity3.getKey();
            if (!ConflictsResolver.Companion.isSameEntity(identityDBModel3, entityGraph.getBaseEntity())) {
                entityBuckets.getIdentities().add(identityDBModel3);
            }
        }
        for (Map.Entry pendingSharedIdentity : (Set<Map.Entry>) this.sharedIdentitySshConfigs.entrySet()) {
            IdentityDBModel identityDBModel4 = (IdentityDBModel) pendingSharedIdentity.getKey();
            if (!ConflictsResolver.Companion.isSameEntity(identityDBModel4, entityGraph.getBaseEntity())) {
                entityBuckets.getIdentities().add(identityDBModel4);
            }
        }
        for (Map.Entry pendingSharedIdentity2 : (Set<Map.Entry>) this.sharedIdentityTelnetConfigs.entrySet()) {
            IdentityDBModel identityDBModel5 = (IdentityDBModel) pendingSharedIdentity2.getKey();
            if (!ConflictsResolver.Companion.isSameEntity(identityDBModel5, entityGraph.getBaseEntity())) {
                entityBuckets.getIdentities().add(identityDBModel5);
            }
        }
        // Rules are taken from the map values, so a host with several rules contributes each one.
        // The host key itself is not added here.
        Iterator<Map.Entry<HostWithTagsModel, AffectedEntities>> it = this.hostRules.entrySet().iterator();
        while (it.hasNext()) {
            for (RuleDBModel pfRule : (List<RuleDBModel>) it.next().getValue().getAffectedEntities()) {
                if (!ConflictsResolver.Companion.isSameEntity(pfRule, entityGraph.getBaseEntity())) {
                    entityBuckets.getRules().add(pfRule);
                }
            }
        }
        ArrayList hostListToSync = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.hostChains.entrySet()) {
            HostWithTagsModel hostWithTagsModel = (HostWithTagsModel) entry.getKey();
            if (!ConflictsResolver.Companion.isSameEntity(hostWithTagsModel, entityGraph.getBaseEntity())) {
                hostListToSync.add(hostWithTagsModel);
            }
        }
        // Hosts are added in ascending database id order, with a null id first; for example, ids
        // 9, 3 and 5 are added as 3, 5, 9.
        if (hostListToSync.size() > 1) {
            CollectionsKt.sortWith(hostListToSync, new HostIdComparator());
        }
        entityBuckets.getHosts().addAll(hostListToSync);
        return entityBuckets;
    }

    /**
     * Like the other getters, returns the live map, so entries the caller adds or removes change
     * this object's state.
     */
    public final HashMap getHostChains() {
        return this.hostChains;
    }

    public final HashMap getHostRules() {
        return this.hostRules;
    }

    public final HashMap getIdentityProxies() {
        return this.identityProxies;
    }

    public final HashMap getSharedIdentitySshConfigs() {
        return this.sharedIdentitySshConfigs;
    }

    public final HashMap getSharedIdentityTelnetConfigs() {
        return this.sharedIdentityTelnetConfigs;
    }

    public final HashMap getIdentitySshConfigs() {
        return this.identitySshConfigs;
    }

    public final HashMap getIdentityTelnetConfigs() {
        return this.identityTelnetConfigs;
    }

    public final HashMap getSnippets() {
        return this.snippets;
    }

    public final HashMap getSshKeys() {
        return this.sshKeys;
    }

    /**
     * Keys and snippets are pending while their entry exists and is unmarked, and hosts defer to
     * hasHostChanges. Identities are pending if any one of the five identity maps holds an
     * unmarked entry for them. Other entity types, and entities absent from the maps, give false.
     */
    public final boolean hasPendingChange(SyncableModel model, EntityGraph entityGraph) {
        boolean isCreated;
        boolean isCreated2;
        Intrinsics.checkNotNullParameter(model, "entity");
        Intrinsics.checkNotNullParameter(entityGraph, "entityGraph");
        if (model instanceof SshKeyDBModel) {
            AffectedEntities bindedSshKey = (AffectedEntities) this.sshKeys.get(model);
            isCreated2 = bindedSshKey != null ? !bindedSshKey.isModified() : false;
            return isCreated2;
        } else if (model instanceof SnippetDBModel) {
            AffectedEntities bindedSnippet = (AffectedEntities) this.snippets.get(model);
            isCreated2 = bindedSnippet != null ? !bindedSnippet.isModified() : false;
            return isCreated2;
        } else if (model instanceof HostWithTagsModel) {
            return hasHostChanges((HostWithTagsModel) model, entityGraph);
        } else {
            if (!(model instanceof IdentityDBModel)) {
                return false;
            }
            // All five identity lookups run before the results are combined, so each map is
            // consulted even when the first already holds an unmarked entry.
            AffectedEntities bindedIdentityProxy = (AffectedEntities) this.identityProxies.get(model);
            boolean sshConfigModified = false;
            boolean proxyModified = bindedIdentityProxy != null ? !bindedIdentityProxy.isModified() : false;
            AffectedEntities bindedIdentityTelnetConfig = (AffectedEntities) this.identityTelnetConfigs.get(model);
            if (bindedIdentityTelnetConfig != null) {
                isCreated = !bindedIdentityTelnetConfig.isModified();
            } else {
                isCreated = false;
            }
            AffectedEntities bindedSharedIdentityTelnetConfig = (AffectedEntities) this.sharedIdentityTelnetConfigs.get(model);
            if (bindedSharedIdentityTelnetConfig != null) {
                isCreated2 = !bindedSharedIdentityTelnetConfig.isModified();
            } else {
                isCreated2 = false;
            }
            AffectedEntities bindedSharedSshTelnetConfig = (AffectedEntities) this.sharedIdentitySshConfigs.get(model);
            boolean sharedSshConfigModified = bindedSharedSshTelnetConfig != null ? !bindedSharedSshTelnetConfig.isModified() : false;
            AffectedEntities bindedIdentitySshTelnetConfig = (AffectedEntities) this.identitySshConfigs.get(model);
            if (bindedIdentitySshTelnetConfig != null) {
                sshConfigModified = !bindedIdentitySshTelnetConfig.isModified();
            }
            if (proxyModified || isCreated || isCreated2 || sshConfigModified || sharedSshConfigModified) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only checks presence: an entry already marked by discardChange still makes this true, unlike
     * hasPendingChange.
     */
    public final boolean hasHostRule(HostWithTagsModel host) {
        Intrinsics.checkNotNullParameter(host, "host");
        return this.hostRules.containsKey(host);
    }

    /**
     * True only when all nine maps hold no entries. Marked entries still count, so discarding
     * changes alone never makes this true.
     */
    public final boolean isEmpty2() {
        List<HashMap> buckets = CollectionsKt.listOf(this.sshKeys, this.snippets, this.identityProxies, this.identityTelnetConfigs, this.identitySshConfigs, this.sharedIdentityTelnetConfigs, this.sharedIdentitySshConfigs, this.hostRules, this.hostChains);
        if (buckets != null) {
            if (!buckets.isEmpty()) {
                for (HashMap it : buckets) {
                    if (!it.isEmpty()) {
                        return false;
                    }
                }
            }
            return true;
        }
        throw null;
    }

    /**
     * Marks the AffectedEntities record chosen by entity type and, for hosts and identities, by
     * dependency type, so hasPendingChange and hasChangedChains then ignore it. Nothing is
     * removed, and an entity with no entry is left alone. Example: a host with a RuleDBModel
     * dependency marks its hostRules entry, while the same host with a ProxyDBModel dependency
     * matches no branch and changes nothing.
     */
    public final void discardChange(SyncableModel pendingEntity, SyncableModel dependency) {
        AffectedEntities bindedSshKey;
        AffectedEntities bindedIdentityProxy;
        Intrinsics.checkNotNullParameter(pendingEntity, "entity");
        if (pendingEntity instanceof SshKeyDBModel) {
            // The key check plus the null check cover both a missing key and a key mapped to null.
            // For keys and snippets the dependency argument is not consulted.
            if (this.sshKeys.keySet().contains(pendingEntity) && (bindedSshKey = (AffectedEntities) this.sshKeys.get(pendingEntity)) != null) {
                bindedSshKey.markModified();
            }
        } else if (pendingEntity instanceof SnippetDBModel) {
            if (this.snippets.keySet().contains(pendingEntity) && (bindedSshKey = (AffectedEntities) this.snippets.get(pendingEntity)) != null) {
                bindedSshKey.markModified();
            }
        } else if (pendingEntity instanceof HostWithTagsModel) {
            if (dependency instanceof RuleDBModel) {
                if (this.hostRules.keySet().contains(pendingEntity) && (bindedSshKey = (AffectedEntities) this.hostRules.get(pendingEntity)) != null) {
                    bindedSshKey.markModified();
                }
            } else if ((dependency instanceof ChainHostsDBModel) && this.hostChains.keySet().contains(pendingEntity) && (bindedSshKey = (AffectedEntities) this.hostChains.get(pendingEntity)) != null) {
                bindedSshKey.markModified();
            }
        } else if (pendingEntity instanceof IdentityDBModel) {
            // Only the proxy, telnet and ssh config maps are reachable from this branch; neither
            // shared-config map has a case here.
            if (dependency instanceof ProxyDBModel) {
                if (this.identityProxies.keySet().contains(pendingEntity) && (bindedIdentityProxy = (AffectedEntities) this.identityProxies.get(pendingEntity)) != null) {
                    bindedIdentityProxy.markModified();
                }
            } else if (dependency instanceof TelnetRemoteConfigDBModel) {
                if (this.identityTelnetConfigs.containsKey(pendingEntity) && (bindedIdentityProxy = (AffectedEntities) this.identityTelnetConfigs.get(pendingEntity)) != null) {
                    bindedIdentityProxy.markModified();
                }
            } else if ((dependency instanceof SshRemoteConfigDBModel) && this.identitySshConfigs.containsKey(pendingEntity) && (bindedIdentityProxy = (AffectedEntities) this.identitySshConfigs.get(pendingEntity)) != null) {
                bindedIdentityProxy.markModified();
            }
        }
    }

    public final void clear() {
    }
}
