/*
 * Cuts a host's links to rows outside the entity graph: its group link, its snippet-host rows, and
 * its place in host chains of the base entity's vault. detachHost runs all three steps in that
 * order, and detachFromVaultChains runs only the chain step. A row counts as inside the graph when
 * a graph row has the same local id. Each change is written at once through the saver or remover.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.sharing.graph.EntityGraph;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import database.sync.RemoverFactory;
import database.sync.SaverFactory;
import app.utils.ConnectionIdCodec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HostDetacher extends LinkDetacher {
    private final HostDBModel host;
    private final EntityGraph graph;

    public HostDetacher(HostDBModel entity, EntityGraph graph) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(graph, "graph");
        this.host = entity;
        this.graph = graph;
    }

    // Drops the host from chains outside the graph; chains left empty are removed.
    private final void removeHostFromChains(HostDBModel host, VaultKeyId vaultKeyId) {
        // Only chains recorded for the given vault are read. A chain whose local id matches a
        // graph chain is left alone here, because HostVaultCopier rewrites ids in graph chains
        // instead.
        Iterable chains = getQuery().getChainHostsUsedByHostForVault(host.getIdInDatabase(), vaultKeyId);
        ArrayList chainsOutsideGraph = new ArrayList();
        Iterator it = chains.iterator();
        while (true) {
            boolean outsideGraph = true;
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            ChainHostsDBModel chainsHost = (ChainHostsDBModel) element;
            ArrayList allGraphChainHosts = this.graph.getChainHosts();
            if (allGraphChainHosts == null || !allGraphChainHosts.isEmpty()) {
                Iterator it2 = allGraphChainHosts.iterator();
                while (it2.hasNext()) {
                    if (((ChainHostsDBModel) it2.next()).getIdInDatabase() == chainsHost.getIdInDatabase()) {
                        outsideGraph = false;
                        break;
                    }
                }
            }
            if (outsideGraph) {
                chainsOutsideGraph.add(element);
            }
        }
        // For each outside chain, every occurrence of the host's id is dropped from the decoded id
        // list. Example: ids 3, 7 with host 7 leave 3, which is encoded back and saved. Ids 7
        // alone leave nothing, so the chain row is removed.
        for (ChainHostsDBModel chainsHost2 : (ArrayList<ChainHostsDBModel>) chainsOutsideGraph) {
            Iterable zennoLiaIds = ConnectionIdCodec.stringToIds(chainsHost2.getChainigHosts());
            Intrinsics.checkNotNullExpressionValue(zennoLiaIds, "convertStringToArrayListOfIds(...)");
            Collection remaining = new ArrayList();
            for (Object idElement : zennoLiaIds) {
                Long id = (Long) idElement;
                long hostId = host.getIdInDatabase();
                if (id == null || id.longValue() != hostId) {
                    remaining.add(idElement);
                }
            }
            List remainingIds = CollectionsKt.toMutableList(remaining);
            if (remainingIds.isEmpty()) {
                RemoverFactory.INSTANCE.remove(chainsHost2);
            } else {
                ArrayList arrayList = new ArrayList(remainingIds);
                chainsHost2.setChainigHosts(ConnectionIdCodec.longIdsToString(arrayList));
                SaverFactory.INSTANCE.save(chainsHost2);
            }
        }
    }

    private final void removeHostFromSnippetHosts(HostDBModel host) {
        // Every snippet-host row for this host whose local id is absent from the graph is deleted
        // outright. Rows that are in the graph stay.
        Iterable snippetHosts = getQuery().listSnippetHostsByHostId(host.getIdInDatabase());
        ArrayList snippetHostsOutsideGraph = new ArrayList();
        Iterator it = snippetHosts.iterator();
        while (true) {
            boolean outsideGraph = true;
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            SnippetHostDBModel snippetHost = (SnippetHostDBModel) element;
            ArrayList allGraphSnippetHosts = this.graph.getSnippetHosts();
            if (allGraphSnippetHosts == null || !allGraphSnippetHosts.isEmpty()) {
                Iterator it2 = allGraphSnippetHosts.iterator();
                while (it2.hasNext()) {
                    if (((SnippetHostDBModel) it2.next()).getIdInDatabase() == snippetHost.getIdInDatabase()) {
                        outsideGraph = false;
                        break;
                    }
                }
            }
            if (outsideGraph) {
                snippetHostsOutsideGraph.add(element);
            }
        }
        for (SnippetHostDBModel snippetHost2 : (ArrayList<SnippetHostDBModel>) snippetHostsOutsideGraph) {
            RemoverFactory.INSTANCE.remove(snippetHost2);
        }
    }

    /**
     * Same check as for group parents: true only for a set group id whose local row exists under a
     * vault key id other than the graph's target.
     */
    private final boolean isGroupInOtherVault(EntityGraph entityGraph, Long groupId) {
        if (groupId != null) {
            SyncableModel group = getQuery().getGroupByLocalId(groupId.longValue());
            if (group != null) {
                return !Intrinsics.areEqual(group.getVaultKeyId(), entityGraph.getTargetVaultKeyId());
            }
        }
        return false;
    }

    /**
     * Chain lookup uses the vault key id of the graph's base entity, not the target vault key id.
     */
    public final void detachFromVaultChains() {
        HostDBModel hostDBModel = this.host;
        VaultKeyId vaultKeyId = this.graph.getBaseEntity().getVaultKeyId();
        Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
        removeHostFromChains(hostDBModel, vaultKeyId);
    }

    /**
     * A null group id skips only the group step; the snippet-host and chain steps still run.
     */
    public void detachHost() {
        Long groupId = this.host.getGroupId();
        if (groupId != null) {
            long id = groupId.longValue();
            Iterable groups = this.graph.getGroups();
            ArrayList allGroupsIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
            Iterator it = groups.iterator();
            while (it.hasNext()) {
                GroupDBModel groupDBModel = (GroupDBModel) it.next();
                allGroupsIds.add(groupDBModel.getIdInDatabase());
            }
            // Example: a host in group 5, with graph groups 5 and 8, keeps its group. A host in
            // group 9 loses it only if group 9 sits in another vault.
            boolean allGroupsContain = allGroupsIds.contains(Long.valueOf(id));
            if (!allGroupsContain && isGroupInOtherVault(this.graph, groupId)) {
                this.host.setGroupId(null);
                this.host.setStatus(SyncableModel.STATUS_UPDATED);
                SaverFactory.INSTANCE.save(this.host);
            }
        }
        removeHostFromSnippetHosts(this.host);
        HostDBModel hostDBModel = this.host;
        VaultKeyId vaultKeyId = this.graph.getBaseEntity().getVaultKeyId();
        Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
        removeHostFromChains(hostDBModel, vaultKeyId);
    }
}
