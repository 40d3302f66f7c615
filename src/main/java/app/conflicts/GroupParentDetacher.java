/*
 * Clears a group's parent link when that parent is not one of the graph's groups and is stored
 * under a vault key id other than the graph's target. It then marks the group updated and saves
 * it. The parent's vault is read through the inherited database facade. A null parent id or a
 * missing parent row leaves the group unchanged.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import app.sharing.graph.EntityGraph;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import database.sync.SaverFactory;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupParentDetacher extends LinkDetacher {
    private final GroupDBModel group;
    private final EntityGraph graph;

    public GroupParentDetacher(GroupDBModel entity, EntityGraph graph) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(graph, "graph");
        this.group = entity;
        this.graph = graph;
    }

    /**
     * True only when the id is set, its local group row exists, and that row's vault key id
     * differs from the graph's target. A null id or a missing row gives false.
     */
    private final boolean isParentInOtherVault(EntityGraph entityGraph, Long parentId) {
        if (parentId != null) {
            SyncableModel parent = getQuery().getGroupByLocalId(parentId.longValue());
            if (parent != null) {
                return !Intrinsics.areEqual(parent.getVaultKeyId(), entityGraph.getTargetVaultKeyId());
            }
        }
        return false;
    }

    public void detachParentGroup() {
        Number groupId = this.group.getParentGroupId();
        if (groupId != null) {
            long id = groupId.longValue();
            Iterable groups = this.graph.getGroups();
            ArrayList allGroupsIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
            Iterator it = groups.iterator();
            while (it.hasNext()) {
                GroupDBModel groupDBModel = (GroupDBModel) it.next();
                allGroupsIds.add(groupDBModel.getIdInDatabase());
            }
            // Example: with graph groups 10 and 11, parent 42 goes on to the vault check, while
            // parent 10 ends the method with no change.
            boolean groupInOtherVault = true;
            if (allGroupsIds.contains(Long.valueOf(id))) {
                groupInOtherVault = false;
            }
            if (groupInOtherVault && isParentInOtherVault(this.graph, Long.valueOf(id))) {
                this.group.setParentGroupId(null);
                this.group.setStatus(SyncableModel.STATUS_UPDATED);
                SaverFactory.INSTANCE.save(this.group);
            }
        }
    }
}
