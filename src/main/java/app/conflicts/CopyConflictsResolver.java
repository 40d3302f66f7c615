/*
 * Resolves pending-change conflicts by copying affected entities into the target vault where it
 * can and detaching them where it can't. In resolve, config identities go to applyToVault under a
 * sharing condition. Entities with a pending change in conflictsGraph are copied by type and then
 * dropped from it. Other entities are checked against copiesRegistry to decide between copying and
 * detaching. Rules attached to a host are saved into the target vault or removed, according to
 * pfConflictsResolveMethod. The boolean result tells the caller whether to count the entity, and
 * because copies recorded in the registry feed later decisions, the outcome depends on the order
 * in which entities are checked.
 */
package app.conflicts;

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
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import app.sharing.graph.DatabaseFacade;
import app.sharing.graph.EntityGraph;
import app.vault.copy.CopyRegistry;
import database.sync.RemoverFactory;
import database.sync.SaverFactory;
import app.di.ServiceContainer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.Iterator;

public final class CopyConflictsResolver {

    /**
     * Expected to be "Move", "Remove" or "No resolution"; any other value leaves host rules
     * untouched in resolveHostRules.
     */
    private final String pfConflictsResolveMethod;

    /**
     * Shared with the caller. Copy tasks record into it, and the VaultCopyDirection checks read it
     * back to decide between copying and detaching.
     */
    @NotNull
    private final CopyRegistry copiesRegistry;

    /**
     * Used for only two lookups: a host by its local id and an SSH config by proxy id.
     */
    @NotNull
    private final DatabaseFacade entityGraphHelper;

    public CopyConflictsResolver(String pfConflictsResolveMethod, CopyRegistry copiesRegistry, DatabaseFacade entityGraphHelper) {
        this.pfConflictsResolveMethod = pfConflictsResolveMethod;
        this.copiesRegistry = copiesRegistry;
        this.entityGraphHelper = entityGraphHelper;
    }

    // Bit 4 of n set: build a DatabaseFacade with all of its defaults.
    public CopyConflictsResolver(String pfConflictsResolveMethod, CopyRegistry copiesRegistry, DatabaseFacade entityGraphHelper, int n, DefaultConstructorMarker defaultConstructorMarker) {
        this(pfConflictsResolveMethod, copiesRegistry, (n & 4) != 0 ? new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : entityGraphHelper);
    }

    /**
     * Acts only when the rule is the graph's base entity. It looks up the rule's host and copies
     * that host into the graph's own target vault, passing str where the copier takes the
     * credentials sharing mode. A missing host, or a rule that isn't the base entity, leaves
     * everything unchanged.
     */
    private final void resolveRuleHost(RuleDBModel ruleDBModel, EntityGraph entityGraph, String str) {
        if (ConflictsResolver.Companion.isSameEntity(ruleDBModel, entityGraph.getBaseEntity())) {
            final HostDBModel hostByLocalId = entityGraphHelper.getHostByLocalId(ruleDBModel.getHostId());
            if (hostByLocalId != null) {
                final HostWithTagsModel hostWithTags = EntityGraph.builder.toHostWithTags(hostByLocalId);
                new HostVaultCopier(null, hostWithTags, copiesRegistry, entityGraph.getTargetVaultKeyId(), str, entityGraph, 1, null).copyToTargetVault();
                return;
            }
        }
    }

    /**
     * Applies pfConflictsResolveMethod to every rule recorded for this host in conflictsGraph.
     * "Move" and "No resolution" both reassign the rule to the graph's target vault, mark it
     * shared unless that vault is personal, and save it; "Remove" deletes it. A host with no
     * entry, or an entry mapped to null, is skipped. The rules stay listed in conflictsGraph.
     */
    private final void resolveHostRules(HostWithTagsModel hostWithTagsModel, PendingChanges pendingChanges, EntityGraph entityGraph) {
        boolean changed;
        if (!pendingChanges.getHostRules().containsKey(hostWithTagsModel)) {
            return;
        }
        final AffectedEntities affectedEntities = (AffectedEntities) pendingChanges.getHostRules().get(hostWithTagsModel);
        if (affectedEntities == null) {
            return;
        }
        Iterator<RuleDBModel> iterator = (Iterator<RuleDBModel>) affectedEntities.getAffectedEntities().iterator();
        while (iterator.hasNext()) {
            RuleDBModel ruleDBModel = iterator.next();
            changed = Intrinsics.areEqual(pfConflictsResolveMethod, "Move");
            if (changed || Intrinsics.areEqual(pfConflictsResolveMethod, "No resolution")) {
                ruleDBModel.setVaultKeyId(entityGraph.getTargetVaultKeyId());
                // For example, a personal target vault gives shared=false, and any other vault
                // gives shared=true.
                ruleDBModel.setShared(!VaultKeyUtils.isPersonalVault(entityGraph.getTargetVaultKeyId()));
                SaverFactory.Companion.save(ruleDBModel);
            } else if (Intrinsics.areEqual(pfConflictsResolveMethod, "Remove")) {
                RemoverFactory.Companion.remove(ruleDBModel);
            }
        }
    }

    /**
     * Under "Remove", for a rule that isn't the base entity, runs a RuleConflictTask for every
     * rule the adapter reports as using the same host id, then returns false so the rule isn't
     * counted. Otherwise it copies the rule's host when the rule is the base entity, and returns
     * true.
     */
    private final boolean resolveRuleUsages(RuleDBModel ruleDBModel, EntityGraph entityGraph, String str) {
        if (isRemoveNotSelf(ruleDBModel, entityGraph.getBaseEntity())) {
            Iterable<RuleDBModel> rulesUsesHost = ServiceContainer.getInstance().getPFRulesDBAdapter().getRulesUsesHost(ruleDBModel.getHostId());
            // A null result from the adapter throws NullPointerException instead of being treated
            // as an empty list.
            Intrinsics.checkNotNull(rulesUsesHost);
            for (RuleDBModel ruleDBModel1 : rulesUsesHost) {
                Intrinsics.checkNotNull(ruleDBModel1);
                String pfConflictsResolveMethod = this.pfConflictsResolveMethod;
                RuleConflictTask ruleConflictTask = new RuleConflictTask(ruleDBModel1, pfConflictsResolveMethod);
                ruleConflictTask.execute();
            }
            return false;
        }
        resolveRuleHost(ruleDBModel, entityGraph, str);
        return true;
    }


    private final boolean isRemoteConfig(SyncableModel entityToCheck) {
        return entityToCheck instanceof SshRemoteConfigDBModel || entityToCheck instanceof TelnetRemoteConfigDBModel;
    }

    private final boolean isRemoveNotSelf(RuleDBModel entityToCheck, SyncableModel baseEntity) {
        return Intrinsics.areEqual(pfConflictsResolveMethod, "Remove") && !ConflictsResolver.Companion.isSameEntity(entityToCheck, baseEntity);
    }

    /**
     * Performs the type-specific copy into targetVaultKeyId, with each task recording into
     * copiesRegistry. An SSH key is copied only if it has a pending change or is already recorded
     * as copied. A snippet is copied only if it has a pending change and the base entity isn't a
     * snippet package. A host is copied only if it has pending rules or chains. Identities are
     * always copied, flagged when they have pending SSH or Telnet configs. Remote configs and
     * proxies are always copied, and other types are ignored.
     */
    private final void resolveByType(SyncableModel entityToCheck, EntityGraph graph, PendingChanges conflictsGraph, VaultKeyId targetVaultKeyId, String credentialsSharingMode, CopyRegistry copiesRegistry) {
        if (entityToCheck instanceof SshKeyDBModel) {
            if (conflictsGraph.getSshKeys().keySet().contains(entityToCheck) || VaultCopyDirection.Companion.isKeyCopied((SshKeyDBModel) entityToCheck, copiesRegistry)) {
                new SshKeyVaultCopy(null, (SshKeyDBModel) entityToCheck, graph, targetVaultKeyId, copiesRegistry, 1, null).copy();
            }
        } else {
            if (entityToCheck instanceof SnippetDBModel) {
                if (!conflictsGraph.getSnippets().keySet().contains(entityToCheck) || (graph.getBaseEntity() instanceof SnippetPackageDBModel)) {
                    return;
                }
                new SnippetCopyTask(null, (SnippetDBModel) entityToCheck, graph, copiesRegistry, targetVaultKeyId, 1, null).copy();
                return;
            }
            if (entityToCheck instanceof HostWithTagsModel) {
                if (conflictsGraph.getHostRules().containsKey(entityToCheck) || conflictsGraph.getHostChains().containsKey(entityToCheck)) {
                    new HostVaultCopier(null, (HostWithTagsModel) entityToCheck, copiesRegistry, targetVaultKeyId, credentialsSharingMode, graph, 1, null).copyToTargetVault();
                }
            } else {
                if (entityToCheck instanceof IdentityDBModel) {
                    boolean z = conflictsGraph.getIdentityTelnetConfigs().containsKey(entityToCheck) || conflictsGraph.getIdentitySshConfigs().containsKey(entityToCheck);
                    new IdentityCopyTask(null, (IdentityDBModel) entityToCheck, graph, targetVaultKeyId, z, copiesRegistry, 1, null).copy();
                } else {
                    if (entityToCheck instanceof SshRemoteConfigDBModel) {
                        new SshConfigVaultCopy(null, (SshRemoteConfigDBModel) entityToCheck, copiesRegistry, targetVaultKeyId, credentialsSharingMode, 1, null).copy();
                        return;
                    }
                    if (entityToCheck instanceof TelnetRemoteConfigDBModel) {
                        new TelnetRemoteConfigCopier(null, (TelnetRemoteConfigDBModel) entityToCheck, copiesRegistry, targetVaultKeyId, credentialsSharingMode, 1, null).copy();
                        return;
                    }
                    if (entityToCheck instanceof ProxyDBModel) {
                        new ProxyCopyTask(null, (ProxyDBModel) entityToCheck, copiesRegistry, targetVaultKeyId, 1, null).copy();
                    }
                }
            }
        }
    }

    public boolean resolve(SyncableModel entityToCheck, PendingChanges conflictsGraph, EntityGraph graph, VaultKeyId targetVaultKeyId, String credentialsSharingMode) {
        ConflictsResolver.Companion companion = ConflictsResolver.Companion;
        // Plain config identities are copied only in "credentials_sharing" mode, but they return
        // false either way, so they are never counted.
        if (companion.isConfigIdentity(entityToCheck)) {
            if (Intrinsics.areEqual(credentialsSharingMode, "credentials_sharing")) {
                companion.applyToVault(entityToCheck, graph, targetVaultKeyId);
            }
            return false;
        }
        // Shared config identities are copied only into a personal vault, and they are likewise
        // never counted.
        if (companion.isSharedConfigIdentity(entityToCheck)) {
            if (VaultKeyUtils.isPersonalVault(targetVaultKeyId)) {
                companion.applyToVault(entityToCheck, graph, targetVaultKeyId);
            }
            return false;
        }

        // Covers entities that have a pending change but aren't the base entity itself. The base
        // entity falls through to the type checks further down.
        if (conflictsGraph.hasPendingChange(entityToCheck, graph) && !companion.isSameEntity(entityToCheck, graph.getBaseEntity())) {
            // When the base entity is a snippet package, any such pending entity is detached,
            // dropped from conflictsGraph and counted.
            if (graph.getBaseEntity() instanceof SnippetPackageDBModel) {
                companion.detach(entityToCheck, graph);
                PendingChanges.removeEntity$default(conflictsGraph, entityToCheck, null, 2, null);
                return true;
            }

            // For a host with pending rules, if the base entity isn't a rule, the rules are saved
            // or removed and the host is counted. If the base entity is a rule, the host is left
            // as is and not counted. Both returns evaluate the same expression, which is true in
            // the first branch and false in the second.
            if (entityToCheck instanceof HostWithTagsModel && conflictsGraph.getHostRules().containsKey(entityToCheck)) {
                if (!(graph.getBaseEntity() instanceof RuleDBModel)) {
                    resolveHostRules((HostWithTagsModel) entityToCheck, conflictsGraph, graph);
                    return !(graph.getBaseEntity() instanceof RuleDBModel);
                }
                return !(graph.getBaseEntity() instanceof RuleDBModel);
            }

            // Every other pending entity is copied according to its type, removed from
            // conflictsGraph and not counted.
            resolveByType(entityToCheck, graph, conflictsGraph, targetVaultKeyId, credentialsSharingMode, copiesRegistry);
            PendingChanges.removeEntity$default(conflictsGraph, entityToCheck, null, 2, null);
            return false;
        }

        // From here on the entity either has no pending change or is the base entity. A remote
        // config already recorded as copied goes through resolveByType; otherwise it is detached
        // and counted.
        if (isRemoteConfig(entityToCheck)) {
            if (VaultCopyDirection.Companion.isModelCopied(entityToCheck, copiesRegistry)) {
                resolveByType(entityToCheck, graph, conflictsGraph, targetVaultKeyId, credentialsSharingMode, copiesRegistry);
                return false;
            }
            companion.detach(entityToCheck, graph);
            return true;
        }

        // A proxy follows the SSH config that uses it. If that config was copied, the proxy is
        // copied too. If it wasn't, or no config refers to the proxy, the proxy is detached and
        // counted.
        if (entityToCheck instanceof ProxyDBModel) {
            SshRemoteConfigDBModel sshConfigByProxyId = entityGraphHelper.getSshConfigByProxyId(((ProxyDBModel) entityToCheck).getIdInDatabase());
            if (sshConfigByProxyId != null) {
                if (VaultCopyDirection.Companion.isModelCopied(sshConfigByProxyId, copiesRegistry)) {
                    resolveByType(entityToCheck, graph, conflictsGraph, targetVaultKeyId, credentialsSharingMode, copiesRegistry);
                    return false;
                }
                companion.detach(entityToCheck, graph);
            } else {
                companion.detach(entityToCheck, graph);
            }
            return true;
        }

        // An identity already recorded as copied is copied again by type and not counted;
        // otherwise it is detached and counted. SSH keys below follow the same rule.
        if (entityToCheck instanceof IdentityDBModel) {
            if (VaultCopyDirection.Companion.isIdentityCopied((IdentityDBModel) entityToCheck, copiesRegistry)) {
                resolveByType(entityToCheck, graph, conflictsGraph, targetVaultKeyId, credentialsSharingMode, copiesRegistry);
                return false;
            } else {
                companion.detach(entityToCheck, graph);
            }
            return true;
        }

        // The rule's own result decides whether it is counted; see resolveRuleUsages.
        if (entityToCheck instanceof RuleDBModel) {
            return resolveRuleUsages((RuleDBModel) entityToCheck, graph, credentialsSharingMode);
        }
        // A host reaching this point still has any recorded rules saved or removed before it is
        // detached and counted.
        if (entityToCheck instanceof HostWithTagsModel) {
            resolveHostRules((HostWithTagsModel) entityToCheck, conflictsGraph, graph);
            companion.detach(entityToCheck, graph);
            return true;
        }

        if (entityToCheck instanceof SshKeyDBModel) {
            if (VaultCopyDirection.Companion.isKeyCopied((SshKeyDBModel) entityToCheck, copiesRegistry)) {
                resolveByType(entityToCheck, graph, conflictsGraph, targetVaultKeyId, credentialsSharingMode, copiesRegistry);
                return false;
            } else {
                companion.detach(entityToCheck, graph);
            }
            return true;
        }
        // Any remaining type, such as a snippet or group, is detached and counted, and detach
        // throws for types it doesn't list.
        companion.detach(entityToCheck, graph);
        return true;
    }

}
