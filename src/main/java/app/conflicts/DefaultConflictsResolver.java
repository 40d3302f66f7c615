/*
 * Resolves conflicts without copying entities, apart from config identities. Plain config
 * identities are copied only in credentials-sharing mode, and shared ones only into a personal
 * vault. Other entities are detached or have their relations adjusted, and they are mostly
 * reported back as conflicting. Hosts with pending rules in conflictsGraph are detached and their
 * rules moved to the target vault or removed, according to pfConflictsResolveMethod. Snippets and
 * hosts moved by drag and drop get relation updates instead of a full detach.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import app.di.ServiceContainer;
import app.sharing.graph.EntityGraph;
import database.sync.RemoverFactory;
import database.sync.SaverFactory;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class DefaultConflictsResolver {
    /**
     * Compared only with "Move" and "Remove"; any other value leaves host rules unchanged.
     */
    private final String pfConflictsResolveMethod;

    public DefaultConflictsResolver(String pfConflictsResolveMethod) {
        this.pfConflictsResolveMethod = pfConflictsResolveMethod;
    }

    /**
     * A lighter alternative to detach for drag-and-drop moves. Snippets get a package remap and
     * hosts are detached only from vault chains; other types are left untouched.
     */
    private final void updateRelations(SyncableModel entity, EntityGraph entityGraph) {
        if (entity instanceof SnippetDBModel) {
            new SnippetPackageRemap((SnippetDBModel) entity, entityGraph).execute();
            return;
        }
        if (entity instanceof HostDBModel) {
            new HostDetacher((HostDBModel) entity, entityGraph).detachFromVaultChains();
        }
    }

    /**
     * Under "Remove", for a rule that isn't the base entity, runs a RuleConflictTask for every
     * rule the adapter reports on the same host id and returns false, so the rule isn't counted.
     * Otherwise nothing changes and the rule is counted.
     */
    private final boolean resolveRuleRemoval(RuleDBModel ruleDBModel, SyncableModel entity) {
        if (isRemovingUnshared(ruleDBModel, entity)) {
            final Iterable<RuleDBModel> rulesUsesHost = ServiceContainer.getInstance().getPFRulesDBAdapter().getRulesUsesHost(ruleDBModel.getHostId());
            Intrinsics.checkNotNull(rulesUsesHost);
            for (RuleDBModel ruleDBModel1 : rulesUsesHost) {
                Intrinsics.checkNotNull(ruleDBModel1);
                String pfConflictsResolveMethod = this.pfConflictsResolveMethod;
                RuleConflictTask ruleConflictTask = new RuleConflictTask(ruleDBModel1, pfConflictsResolveMethod);
                ruleConflictTask.execute();
            }
            return false;
        }

        return true;
    }

    private final boolean isHostInConflict(SyncableModel entity, PendingChanges conflictsGraph) {
        return entity instanceof HostWithTagsModel && conflictsGraph.hasHostRule((HostWithTagsModel) entity);
    }

    private final boolean isRemovingUnshared(RuleDBModel rule, SyncableModel baseEntity) {
        return Intrinsics.areEqual(pfConflictsResolveMethod, "Remove") && !ConflictsResolver.Companion.isSameEntity(rule, baseEntity);
    }

    /**
     * Detaches the host first. Under "Move" it then reassigns each recorded rule to
     * targetVaultKeyId, marks it shared unless that vault is personal, and saves it; under
     * "Remove" it deletes each rule. The map is keyed by the entity itself, and a missing entry
     * skips the rules.
     */
    private final void moveOrRemoveRules(final SyncableModel entity, final EntityGraph entityGraph, Map affectedMap, final VaultKeyId targetVaultKeyId) {
        ConflictsResolver.Companion.detach(entity, entityGraph);
        boolean changed = Intrinsics.areEqual(pfConflictsResolveMethod, "Move");
        if (changed) {
            AffectedEntities affectedEntities = (AffectedEntities) affectedMap.get(entity);
            if (affectedEntities != null) {
                for (RuleDBModel ruleDBModel : (List<RuleDBModel>) affectedEntities.getAffectedEntities()) {
                    ruleDBModel.setVaultKeyId(targetVaultKeyId);
                    ruleDBModel.setShared(!VaultKeyUtils.isPersonalVault(targetVaultKeyId));
                    SaverFactory.Companion.save(ruleDBModel);
                }
            }
        } else if (Intrinsics.areEqual(pfConflictsResolveMethod, "Remove")) {
            AffectedEntities affectedEntities = (AffectedEntities) affectedMap.get(entity);
            if (affectedEntities != null) {
                for (RuleDBModel ruleDBModel : (List<RuleDBModel>) affectedEntities.getAffectedEntities()) {
                    RemoverFactory.Companion.remove(ruleDBModel);
                }
            }
        }
    }


    public boolean resolve(SyncableModel entityToCheck, PendingChanges conflictsGraph, EntityGraph graph, VaultKeyId targetVaultKeyId, String credentialsSharingMode) {
        ConflictsResolver.Companion companion = ConflictsResolver.Companion;
        // Unlike the copy strategy, a config identity outside credentials sharing doesn't return
        // early here. It falls through to detach, which leaves it unchanged but counts it.
        if (companion.isConfigIdentity(entityToCheck) && Intrinsics.areEqual(credentialsSharingMode, "credentials_sharing")) {
            companion.applyToVault(entityToCheck, graph, targetVaultKeyId);
            return false;
        }
        if (companion.isSharedConfigIdentity(entityToCheck) && VaultKeyUtils.isPersonalVault(targetVaultKeyId)) {
            companion.applyToVault(entityToCheck, graph, targetVaultKeyId);
            return false;
        }
        // The host test runs before the rule test, so a host with pending rules is always counted.
        if (isHostInConflict(entityToCheck, conflictsGraph)) {
            moveOrRemoveRules(entityToCheck, graph, conflictsGraph.getHostRules(), targetVaultKeyId);
            return true;
        }
        if (entityToCheck instanceof RuleDBModel) {
            return resolveRuleRemoval((RuleDBModel) entityToCheck, graph.getBaseEntity());
        }
        // Only drag-and-drop moves of snippets and hosts take the lighter relation update. Any
        // other way of moving falls through to a full detach.
        if ((entityToCheck instanceof SnippetDBModel) && Intrinsics.areEqual(graph.getWayToMove(), "drag_and_drop")) {
            updateRelations(entityToCheck, graph);
            return true;
        }
        if ((entityToCheck instanceof HostDBModel) && Intrinsics.areEqual(graph.getWayToMove(), "drag_and_drop")) {
            updateRelations(entityToCheck, graph);
            return true;
        }
        // Catch-all path. detach throws for unlisted types, so every type that can reach here
        // needs a branch there.
        companion.detach(entityToCheck, graph);
        return true;
    }
}
