/*
 * Finds, for a graph of entities being moved into a target vault, the linked database records that
 * the move would affect, and gathers them into one PendingChanges. findConflicts creates that
 * container and passes it to a series of collectors. Each collector walks one kind of moving
 * entity, asks an adapter from ServiceContainer for the records linked to it, and stores what is
 * found under that entity as an AffectedEntities value, so entities with nothing found get no
 * entry. The four identity-to-config-link collectors run only when the resolved credentials mode
 * equals "credentials_sharing"; the others run for every graph. Collectors over keys, identities
 * and snippets skip the graph's base entity, while the two host collectors check every host, and
 * the chain collector keeps chains that are inside the graph rather than outside it.
 */
package app.conflicts;

import app.di.ServiceContainer;
import app.sharing.graph.EntityGraph;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.VaultTransferTypes;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Finds the conflicts of a move operation: for the entities of an {@link EntityGraph} being moved,
 * it collects the linked entities stored in the database that are affected by the move.
 */
public abstract class SharingConflictFinder {

    /**
     * Shared entry point; the outer class is abstract and declares nothing but this field, so
     * callers reach the logic through SharingConflictFinder.companion.findConflicts(...).
     */
    public static final Companion companion = new Companion(null);

    /**
     * Holds no fields: every method works only on its arguments and on adapters fetched from
     * ServiceContainer at call time, so nothing is kept between calls.
     */
    public static final class Companion {

        /**
         * Public constructor whose marker argument is ignored; it only delegates to the private
         * no-argument constructor, and the static field above uses it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Runs the collectors against one shared PendingChanges, so the returned object holds
         * every conflict they found; a null graph makes checkNotNullParameter throw before any
         * database query is made.
         */
        public final PendingChanges findConflicts(EntityGraph graphToMove) {
            Intrinsics.checkNotNullParameter(graphToMove, "graphToMove");
            // A fresh result container for each call; every collector writes into it, so conflicts
            // from an earlier call are never carried over.
            PendingChanges pending = new PendingChanges(null, null, null, null, null, null, null, null, null, 511, null);
            // The mode decides whether identity-to-config links count as conflicts; in a move
            // between two shared vaults a host or group base entity supplies its own mode instead
            // of the graph's.
            String credentialsMode = resolveCredentialsMode(graphToMove);
            // Only an exact match enables the four identity link collectors; any other value, or
            // null (areEqual is null-safe), skips them all.
            if (Intrinsics.areEqual(credentialsMode, "credentials_sharing")) {
                collectIdentityTelnetConflicts(graphToMove, pending);
                collectIdentitySshConfigConflicts(graphToMove, pending);
                collectIdentitySharedTelnetConflicts(graphToMove, pending);
                collectIdentitySharedSshConflicts(graphToMove, pending);
            }
            // These five collectors run for every graph, whatever the credentials mode.
            collectSshKeyIdentityConflicts(graphToMove, pending);
            collectSnippetConfigConflicts(graphToMove, pending);
            collectIdentityProxyConflicts(graphToMove, pending);
            collectHostRuleConflicts(graphToMove, pending);
            collectHostChainConflicts(graphToMove, pending);
            return pending;
        }

        // SshKey: identities of the key's vault that use the key but are not in the graph.
        private final void collectSshKeyIdentityConflicts(EntityGraph graph, PendingChanges pending) {
            // Read once before the loop; a key equal to it is skipped below, so moving a key as
            // the base entity never reports its identities here.
            SyncableModel modelToMove = graph.getBaseEntity();
            Iterator keyIterator = graph.getSshKeys().iterator();
            Intrinsics.checkNotNullExpressionValue(keyIterator, "iterator(...)");
            while (keyIterator.hasNext()) {
                Object next = keyIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                SshKeyDBModel movingKey = (SshKeyDBModel) next;
                if (ConflictsResolver.Companion.isSameEntity(movingKey, modelToMove)) {
                    continue;
                }
                // The key's database id and vault key id are both needed, because identities are
                // found by key id and then narrowed to the key's own vault.
                long keyId = movingKey.getIdInDatabase();
                VaultKeyId vaultKeyId = movingKey.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                List linkedIdentities = findIdentitiesByKey(keyId, vaultKeyId);
                Iterable movingIdentities = graph.getIdentities();
                // Ids of the identities already moving with the graph; the graph is the same for
                // every key, so this set comes out the same on each iteration.
                Collection movingIdentityIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(movingIdentities, 10));
                for (IdentityDBModel movingIdentity : (Iterable<IdentityDBModel>) movingIdentities) {
                    movingIdentityIdList.add(movingIdentity.getIdInDatabase());
                }
                Set movingIdentityIds = CollectionsKt.toSet(movingIdentityIdList);
                List notMovingIdentities = new ArrayList();
                for (Object obj : linkedIdentities) {
                    // An identity counts only if its database id is not among the moving ones.
                    // Example: a key is used by identities 10, 11 and 12 of its vault and the
                    // graph moves 11 → notMovingIdentities is [10, 12].
                    if (!movingIdentityIds.contains(((IdentityDBModel) obj).getIdInDatabase())) {
                        notMovingIdentities.add(obj);
                    }
                }
                // Double negation: skips the key when the list is empty, so a key with no users
                // left behind gets no entry in getSshKeys().
                if (!(!notMovingIdentities.isEmpty())) continue;
                // Records the moving key together with the identities of its vault that still
                // reference it and stay where they are.
                pending.getSshKeys().put(movingKey, new AffectedEntities(notMovingIdentities, false, 2, null));
            }
        }

        /**
         * Finds identities in the given vault that use a specific SshKey.
         */
        private final List<IdentityDBModel> findIdentitiesByKey(long keyId, VaultKeyId vaultKeyId) {
            // The adapter returns every identity that references the key id, across vaults;
            // checkNotNullExpressionValue throws if it returns null.
            Iterable identities = ServiceContainer.getInstance()
                    .getIdentityDBAdapter()
                    .listItemsBySshKeyId(keyId);
            Intrinsics.checkNotNullExpressionValue(identities, "listItemsBySshKeyId(...)");
            List matching = new ArrayList();
            for (Object item : identities) {
                IdentityDBModel identity = (IdentityDBModel) item;
                // areEqual is null-safe equality; the caller passes a non-null vaultKeyId, so
                // identities whose vault key id is null are always dropped.
                if (Intrinsics.areEqual(identity.getVaultKeyId(), vaultKeyId)) {
                    matching.add(item);
                }
            }
            // Keeps the adapter's order, which becomes the order of the reported conflicts.
            return matching;
        }

        // Identity: shared SSH config links of the identity that are not in the graph.
        private final void collectIdentitySharedSshConflicts(EntityGraph graph, PendingChanges pending) {
            // Walks the moving identities and, for each visible one other than the base entity,
            // lists its shared SSH config links stored in the database.
            Iterator identityIterator = graph.getIdentities().iterator();
            Intrinsics.checkNotNullExpressionValue(identityIterator, "iterator(...)");
            while (identityIterator.hasNext()) {
                Object next = identityIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                IdentityDBModel identity = (IdentityDBModel) next;
                // Invisible identities and the base entity are skipped, so neither ever produces
                // an entry in getSharedIdentitySshConfigs().
                if (!identity.isVisible() || ConflictsResolver.Companion.isSameEntity(identity, graph.getBaseEntity())) {
                    continue;
                }
                long identityId = identity.getIdInDatabase();
                Iterable sharedLinks = ServiceContainer.getInstance()
                        .getSharedSshConfigIdentityDBAdapter()
                        .listItemsByIdentityId(identityId);
                List conflicting = new ArrayList();
                for (Object item : sharedLinks) {
                    SharedSshConfigIdentityDBModel link = (SharedSshConfigIdentityDBModel) item;
                    Iterable movingLinks = graph.getSharedSshConfigIdentities();
                    Collection movingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(movingLinks, 10));
                    for (SharedSshConfigIdentityDBModel movingLink : (Iterable<SharedSshConfigIdentityDBModel>) movingLinks) {
                        movingIds.add(movingLink.getIdInDatabase());
                    }
                    // A link is a conflict when its database id is absent from the graph's shared
                    // SSH links. Example: an identity has links 3 and 7 and the graph moves 7 →
                    // conflicting is [3]; if both move, the identity is skipped.
                    if (!CollectionsKt.toSet(movingIds).contains(link.getIdInDatabase())) {
                        conflicting.add(item);
                    }
                }
                if (!(!conflicting.isEmpty())) continue;
                // Keyed by the identity, with the shared SSH links that would stay behind without
                // it.
                pending.getSharedIdentitySshConfigs().put(identity, new AffectedEntities(conflicting, false, 2, null));
            }
        }

        // Identity: shared Telnet config links of the identity that are not in the graph.
        private final void collectIdentitySharedTelnetConflicts(EntityGraph graph, PendingChanges pending) {
            // Same flow as the shared SSH collector, but it reads the shared Telnet link adapter,
            // compares against getSharedTelnetConfigIdentities() and writes to
            // getSharedIdentityTelnetConfigs().
            Iterator identityIterator = graph.getIdentities().iterator();
            Intrinsics.checkNotNullExpressionValue(identityIterator, "iterator(...)");
            while (identityIterator.hasNext()) {
                Object next = identityIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                IdentityDBModel identity = (IdentityDBModel) next;
                if (!identity.isVisible() || ConflictsResolver.Companion.isSameEntity(identity, graph.getBaseEntity())) {
                    continue;
                }
                long identityId = identity.getIdInDatabase();
                Iterable sharedLinks = ServiceContainer.getInstance()
                        .getSharedTelnetConfigIdentityDBAdapter()
                        .listItemsByIdentityId(identityId);
                List conflicting = new ArrayList();
                for (Object item : sharedLinks) {
                    SharedTelnetConfigIdentityDBModel link = (SharedTelnetConfigIdentityDBModel) item;
                    Iterable movingLinks = graph.getSharedTelnetConfigIdentities();
                    Collection movingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(movingLinks, 10));
                    for (SharedTelnetConfigIdentityDBModel movingLink : (Iterable<SharedTelnetConfigIdentityDBModel>) movingLinks) {
                        movingIds.add(movingLink.getIdInDatabase());
                    }
                    // Membership is tested by database id only, so link objects from the adapter
                    // need not be the same instances as those in the graph.
                    if (!CollectionsKt.toSet(movingIds).contains(link.getIdInDatabase())) {
                        conflicting.add(item);
                    }
                }
                if (!(!conflicting.isEmpty())) continue;
                pending.getSharedIdentityTelnetConfigs().put(identity, new AffectedEntities(conflicting, false, 2, null));
            }
        }

        // Identity: SSH config links of the identity that are not in the graph.
        private final void collectIdentitySshConfigConflicts(EntityGraph graph, PendingChanges pending) {
            // Same per-identity flow over plain SSH config links, with the same visibility and
            // base entity skips.
            Iterator identityIterator = graph.getIdentities().iterator();
            Intrinsics.checkNotNullExpressionValue(identityIterator, "iterator(...)");
            while (identityIterator.hasNext()) {
                Object next = identityIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                IdentityDBModel identity = (IdentityDBModel) next;
                if (!identity.isVisible() || ConflictsResolver.Companion.isSameEntity(identity, graph.getBaseEntity())) {
                    continue;
                }
                long identityId = identity.getIdInDatabase();
                Iterable sshLinks = ServiceContainer.getInstance()
                        .getSshConfigIdentityDBAdapter()
                        .listItemsByIdentityId(identityId);
                List conflicting = new ArrayList();
                for (Object item : sshLinks) {
                    SshConfigIdentityDBModel link = (SshConfigIdentityDBModel) item;
                    Iterable movingLinks = graph.getSshConfigIdentities();
                    Collection movingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(movingLinks, 10));
                    for (SshConfigIdentityDBModel movingLink : (Iterable<SshConfigIdentityDBModel>) movingLinks) {
                        movingIds.add(movingLink.getIdInDatabase());
                    }
                    // Example: identity 20 has SSH config links 1, 2 and 4 and the graph moves
                    // link 2 → the entry for identity 20 holds links 1 and 4.
                    if (!CollectionsKt.toSet(movingIds).contains(link.getIdInDatabase())) {
                        conflicting.add(item);
                    }
                }
                if (!(!conflicting.isEmpty())) continue;
                // Stored under getIdentitySshConfigs(), apart from the shared-link results
                // collected by the other two identity link collectors.
                pending.getIdentitySshConfigs().put(identity, new AffectedEntities(conflicting, false, 2, null));
            }
        }

        // Identity: Telnet config links of the identity that are not in the graph.
        private final void collectIdentityTelnetConflicts(EntityGraph graph, PendingChanges pending) {
            // Same per-identity flow over Telnet config links, compared against
            // getTelnetConfigIdentities().
            Iterator identityIterator = graph.getIdentities().iterator();
            Intrinsics.checkNotNullExpressionValue(identityIterator, "iterator(...)");
            while (identityIterator.hasNext()) {
                Object next = identityIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                IdentityDBModel identity = (IdentityDBModel) next;
                if (!identity.isVisible() || ConflictsResolver.Companion.isSameEntity(identity, graph.getBaseEntity())) {
                    continue;
                }
                long identityId = identity.getIdInDatabase();
                Iterable telnetLinks = ServiceContainer.getInstance()
                        .getTelnetConfigIdentityDBAdapter()
                        .listItemsByIdentityId(identityId);
                List conflicting = new ArrayList();
                for (Object item : telnetLinks) {
                    TelnetConfigIdentityDBModel link = (TelnetConfigIdentityDBModel) item;
                    Iterable movingLinks = graph.getTelnetConfigIdentities();
                    Collection movingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(movingLinks, 10));
                    for (TelnetConfigIdentityDBModel movingLink : (Iterable<TelnetConfigIdentityDBModel>) movingLinks) {
                        movingIds.add(movingLink.getIdInDatabase());
                    }
                    // Example: identity 6 has Telnet links 50 and 51 and the graph moves neither →
                    // both are recorded for identity 6.
                    if (!CollectionsKt.toSet(movingIds).contains(link.getIdInDatabase())) {
                        conflicting.add(item);
                    }
                }
                if (!(!conflicting.isEmpty())) continue;
                pending.getIdentityTelnetConfigs().put(identity, new AffectedEntities(conflicting, false, 2, null));
            }
        }

        // Identity: proxies that use the identity and are not in the graph.
        private final void collectIdentityProxyConflicts(EntityGraph graph, PendingChanges pending) {
            // Unlike the four link collectors, this one has no visibility check and runs in every
            // credentials mode, so invisible identities can report proxies too.
            Iterator identityIterator = graph.getIdentities().iterator();
            Intrinsics.checkNotNullExpressionValue(identityIterator, "iterator(...)");
            while (identityIterator.hasNext()) {
                Object next = identityIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                IdentityDBModel identity = (IdentityDBModel) next;
                // Only the base entity is skipped here.
                if (ConflictsResolver.Companion.isSameEntity(identity, graph.getBaseEntity())) {
                    continue;
                }
                long identityId = identity.getIdInDatabase();
                Iterable matchingProxies = ServiceContainer.getInstance()
                        .getProxyDBAdapter()
                        .getProxiesByIdentityId(identityId);
                // Throws if the adapter returns null, which ends the whole findConflicts call
                // without a result.
                Intrinsics.checkNotNull(matchingProxies);
                List conflicting = new ArrayList();
                for (Object item : matchingProxies) {
                    ProxyDBModel proxy = (ProxyDBModel) item;
                    Iterable movingProxies = graph.getProxies();
                    Collection movingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(movingProxies, 10));
                    for (ProxyDBModel movingProxy : (Iterable<ProxyDBModel>) movingProxies) {
                        movingIds.add(movingProxy.getIdInDatabase());
                    }
                    // Example: identity 9 is used by proxies 30 and 31 and the graph moves proxy
                    // 31 → only proxy 30 is recorded for identity 9.
                    if (!CollectionsKt.toSet(movingIds).contains(proxy.getIdInDatabase())) {
                        conflicting.add(item);
                    }
                }
                if (!(!conflicting.isEmpty())) continue;
                pending.getIdentityProxies().put(identity, new AffectedEntities(conflicting, false, 2, null));
            }
        }

        // Host used by at least two chains: collects the chains of the host that are part of the graph.
        private final void collectHostChainConflicts(EntityGraph graph, PendingChanges pending) {
            // Hosts are not compared with the base entity here, so a host moved as the base entity
            // is checked as well.
            Iterator hostIterator = graph.getHostsWithTags().iterator();
            Intrinsics.checkNotNullExpressionValue(hostIterator, "iterator(...)");
            while (hostIterator.hasNext()) {
                Object next = hostIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                HostWithTagsModel host = (HostWithTagsModel) next;
                long hostId = host.getIdInDatabase();
                List<ChainHostsDBModel> chainHosts = ServiceContainer.getInstance()
                        .getChainHostsDBAdapter()
                        .getChainsWhichUsedHost(hostId);
                // A host used by fewer than two chains is skipped, so a host in a single chain is
                // never reported.
                if (chainHosts.size() < 2) continue;
                Intrinsics.checkNotNull(chainHosts);
                List movingChains = new ArrayList();
                for (Object item : chainHosts) {
                    ChainHostsDBModel chain = (ChainHostsDBModel) item;
                    Iterable graphChains = graph.getChainHosts();
                    Collection movingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(graphChains, 10));
                    for (ChainHostsDBModel graphChain : (Iterable<ChainHostsDBModel>) graphChains) {
                        movingIds.add(graphChain.getIdInDatabase());
                    }
                    // The opposite test to the other collectors: a chain is kept when its id is in
                    // the graph. Example: a host is used by chains 4, 5 and 6 and the graph moves
                    // 5 → its entry lists chain 5 only; with none moving, there is no entry.
                    if (CollectionsKt.toSet(movingIds).contains(chain.getIdInDatabase())) {
                        movingChains.add(item);
                    }
                }
                if (!(!movingChains.isEmpty())) continue;
                // Keyed by the host, with the moving chains that use it.
                pending.getHostChains().put(host, new AffectedEntities(movingChains, false, 2, null));
            }
        }

        // Host: rules outside the target vault that use the host and are not in the graph.
        private final void collectHostRuleConflicts(EntityGraph graph, PendingChanges pending) {
            // Hosts are checked without skipping the base entity; their rules are narrowed first
            // by vault, then by whether they move with the graph.
            Iterator hostIterator = graph.getHostsWithTags().iterator();
            Intrinsics.checkNotNullExpressionValue(hostIterator, "iterator(...)");
            while (hostIterator.hasNext()) {
                Object next = hostIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                HostWithTagsModel host = (HostWithTagsModel) next;
                long hostId = host.getIdInDatabase();
                Iterable rulesUsingHost = ServiceContainer.getInstance()
                        .getPFRulesDBAdapter()
                        .getRulesUsesHost(hostId);
                Intrinsics.checkNotNull(rulesUsingHost);
                List otherVaultRules = new ArrayList();
                for (Object item : rulesUsingHost) {
                    RuleDBModel rule = (RuleDBModel) item;
                    // Rules already in the target vault are dropped; because areEqual is
                    // null-safe, a rule whose vault key id is null is kept unless the target vault
                    // key id is null too.
                    if (!Intrinsics.areEqual(rule.getVaultKeyId(), graph.getTargetVaultKeyId())) {
                        otherVaultRules.add(item);
                    }
                }
                List conflicting = new ArrayList();
                for (Object item : otherVaultRules) {
                    RuleDBModel rule = (RuleDBModel) item;
                    Iterable movingRules = graph.getPortForwardingRules();
                    Collection movingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(movingRules, 10));
                    for (RuleDBModel movingRule : (Iterable<RuleDBModel>) movingRules) {
                        movingIds.add(movingRule.getIdInDatabase());
                    }
                    // Example: host 2 is used by rule 40 in the target vault and by rules 41 and
                    // 42 in other vaults, and the graph moves 42 → conflicting is [41].
                    if (!CollectionsKt.toSet(movingIds).contains(rule.getIdInDatabase())) {
                        conflicting.add(item);
                    }
                }
                if (!(!conflicting.isEmpty())) continue;
                // Keyed by the host, with the rules from other vaults that would stay behind.
                pending.getHostRules().put(host, new AffectedEntities(conflicting, false, 2, null));
            }
        }

        // Snippet: SSH configs that use it as startup snippet and are not in the graph.
        private final void collectSnippetConfigConflicts(EntityGraph graph, PendingChanges pending) {
            // Walks the moving snippets and looks up the SSH configs that reference each one as
            // their startup snippet.
            Iterator snippetIterator = graph.getSnippets().iterator();
            Intrinsics.checkNotNullExpressionValue(snippetIterator, "iterator(...)");
            while (snippetIterator.hasNext()) {
                Object next = snippetIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                SnippetDBModel snippet = (SnippetDBModel) next;
                // The base entity is skipped.
                if (ConflictsResolver.Companion.isSameEntity(snippet, graph.getBaseEntity())) {
                    continue;
                }
                // Snippets of the package that is itself the base entity are skipped as well, so
                // moving a whole package reports none of its snippets here.
                if (isInSnippetPackage(snippet.getPackageId(), graph)) {
                    continue;
                }
                long snippetId = snippet.getIdInDatabase();
                Iterable configsUsingSnippet = ServiceContainer.getInstance()
                        .getSshConfigDBAdapter()
                        .getItemsByStartupSnippetId(snippetId);
                // Throws if the adapter returns null, which ends the whole findConflicts call.
                Intrinsics.checkNotNull(configsUsingSnippet);
                List conflicting = new ArrayList();
                for (Object item : configsUsingSnippet) {
                    SshRemoteConfigDBModel config = (SshRemoteConfigDBModel) item;
                    Iterable movingConfigs = graph.getSshConfigs();
                    Collection movingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(movingConfigs, 10));
                    for (SshRemoteConfigDBModel movingConfig : (Iterable<SshRemoteConfigDBModel>) movingConfigs) {
                        movingIds.add(movingConfig.getIdInDatabase());
                    }
                    // Example: snippet 8 is the startup snippet of configs 14 and 15 and the graph
                    // moves config 14 → snippet 8 maps to [15].
                    if (!CollectionsKt.toSet(movingIds).contains(config.getIdInDatabase())) {
                        conflicting.add(item);
                    }
                }
                if (!(!conflicting.isEmpty())) continue;
                // Keyed by the snippet, with the configs that still use it and are not moving.
                pending.getSnippets().put(snippet, new AffectedEntities(conflicting, false, 2, null));
            }
        }

        // True when the graph's base entity is the snippet package with the given id.
        private final boolean isInSnippetPackage(Long packageId, EntityGraph graph) {
            // A snippet with no package id is never treated as part of the moving package.
            if (packageId == null) return false;
            // Both the type and the id must match; unboxing packageId is fine because the null
            // case has already returned. Example: the base entity is a package with id 5 → package
            // id 5 gives true and package id 6 gives false.
            return graph.getBaseEntity() instanceof SnippetPackageDBModel
                    && graph.getBaseEntity().getIdInDatabase() == packageId.longValue();
        }

        // Between shared vaults a host or group keeps its own credentials mode;
        // otherwise the graph's sharing mode is used.
        private final String resolveCredentialsMode(EntityGraph graph) {
            String result;
            // The base entity's vault key id must be non-null, otherwise
            // checkNotNullExpressionValue throws.
            VaultKeyId vaultKeyId = graph.getBaseEntity().getVaultKeyId();
            Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
            // The transfer type is derived from the source vault, which is the base entity's, and
            // the target vault; only the "FromSharedToShared" result changes the outcome below.
            String resolved = VaultTransferTypes.Companion.resolveTransferType(
                    vaultKeyId, graph.getTargetVaultKeyId());
            // Fallback used for every case except a host or group base entity in a
            // shared-to-shared move.
            String targetCredentialsMode = graph.getSharingMode();
            if (Intrinsics.areEqual(resolved, "FromSharedToShared")) {
                SyncableModel baseEntity = graph.getBaseEntity();
                // A host or group base entity supplies its own credentials mode, which must be
                // non-null; any other base entity type falls back to the graph's sharing mode.
                if (baseEntity instanceof HostWithTagsModel) {
                    String credentialsMode = ((HostWithTagsModel) baseEntity).getCredentialsMode();
                    Intrinsics.checkNotNullExpressionValue(credentialsMode, "getCredentialsMode(...)");
                    result = credentialsMode;
                } else if (baseEntity instanceof GroupDBModel) {
                    String credentialsMode = ((GroupDBModel) baseEntity).getCredentialsMode();
                    Intrinsics.checkNotNullExpressionValue(credentialsMode, "getCredentialsMode(...)");
                    result = credentialsMode;
                } else {
                    result = targetCredentialsMode;
                }
            } else {
                // Every other transfer type uses the graph's sharing mode; if that is null, the
                // comparison in findConflicts is false and the identity link collectors are
                // skipped.
                result = targetCredentialsMode;
            }
            return result;
        }
    }
}
