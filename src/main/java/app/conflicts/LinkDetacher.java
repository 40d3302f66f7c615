/*
 * Base for detachers that cut references from entities outside an entity graph to an entity linked
 * with it. Callers pass the candidate entities and the graph's entities. Candidates whose local
 * ids are absent from the graph are either unlinked and saved, or deleted. Unlinking picks a
 * setter by the candidate's type and checks the reason entity's type, throwing
 * IllegalStateException for any pair it does not cover. Subclasses reach the database through the
 * facade returned by getQuery.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

import app.sharing.graph.DatabaseFacade;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import database.sync.RemoverFactory;
import database.sync.SaverFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class LinkDetacher {

    public static final Companion Companion = new Companion(null);
    public static final int LIMIT = 8;
    /**
     * Created once per detacher and used by subclasses through getQuery.
     */
    private final DatabaseFacade query = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);

    // Keeps the entities whose ids are not present in the graph.
    private final List<SyncableModel> filterOutsideGraph(List<? extends SyncableModel> list, ArrayList<SyncableModel> graphEntities) {
        ArrayList outside = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Iterable iterable = graphEntities;
            // The graph id list is rebuilt for each candidate, and matching is by local database
            // id only. An entity of another type with the same id therefore also counts as in the
            // graph. Example: candidates 1, 2, 3 with graph id 2 give 1 and 3.
            Collection graphIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                graphIds.add(((SyncableModel) it2.next()).getIdInDatabase());
            }
            if (!CollectionsKt.toSet(graphIds).contains(((SyncableModel) next).getIdInDatabase())) {
                outside.add(next);
            }
        }
        return outside;
    }

    private final void deleteAll(List<? extends SyncableModel> list) {
        for (SyncableModel syncableModel : list) {
            RemoverFactory.INSTANCE.remove(syncableModel);
        }
    }

    /**
     * Each candidate type accepts exactly one reason type. A remote config drops its startup
     * snippet for a snippet, a snippet drops its package for a package, an identity drops its key
     * for a key, and a proxy drops its identity for an identity. Any other candidate type throws
     * at once.
     */
    private final void detachFromAll(SyncableModel reasonEntity, List<? extends SyncableModel> list) {
        for (SyncableModel syncableModel : list) {
            if (syncableModel instanceof SshRemoteConfigDBModel) {
                resetStartupSnippet((SshRemoteConfigDBModel) syncableModel, reasonEntity);
            } else if (syncableModel instanceof SnippetDBModel) {
                resetSnippetLinks((SnippetDBModel) syncableModel, reasonEntity);
            } else if (syncableModel instanceof IdentityDBModel) {
                resetIdentityLinks((IdentityDBModel) syncableModel, reasonEntity);
            } else if (syncableModel instanceof ProxyDBModel) {
                resetProxyLinks((ProxyDBModel) syncableModel, reasonEntity);
            } else {
                throw new IllegalStateException(("Can't find detacher for entity" + syncableModel.getClass()).toString());
            }
        }
    }

    /**
     * Only clears the field and marks the entity updated; saving is left to updateAll.
     */
    private final void resetIdentityLinks(IdentityDBModel localEntity, SyncableModel sharedEntity) {
        if (sharedEntity instanceof SshKeyDBModel) {
            localEntity.setSshKeyId(null);
            localEntity.setStatus(SyncableModel.STATUS_UPDATED);
            return;
        }
        throw new IllegalStateException(("Can't reset links in:  " + localEntity + "  for  " + sharedEntity).toString());
    }

    private final void resetProxyLinks(ProxyDBModel localEntity, SyncableModel sharedEntity) {
        if (sharedEntity instanceof IdentityDBModel) {
            localEntity.setIdentityId(null);
            localEntity.setStatus(SyncableModel.STATUS_UPDATED);
            return;
        }
        throw new IllegalStateException(("Can't reset links in:  " + localEntity + "  for  " + sharedEntity).toString());
    }

    private final void resetSnippetLinks(SnippetDBModel localEntity, SyncableModel sharedEntity) {
        if (sharedEntity instanceof SnippetPackageDBModel) {
            localEntity.setPackageId(null);
            localEntity.setStatus(SyncableModel.STATUS_UPDATED);
            return;
        }
        throw new IllegalStateException(("Can't reset links in:  " + localEntity + "  for  " + sharedEntity).toString());
    }

    private final void resetStartupSnippet(SshRemoteConfigDBModel localEntity, SyncableModel sharedEntity) {
        if (sharedEntity instanceof SnippetDBModel) {
            localEntity.setStartupSnippetId(null);
            localEntity.setStatus(SyncableModel.STATUS_UPDATED);
            return;
        }
        throw new IllegalStateException(("Can't reset links in:  " + localEntity + "  for  " + sharedEntity).toString());
    }

    private final void updateAll(List<? extends SyncableModel> list) {
        for (SyncableModel syncableModel : list) {
            SaverFactory.INSTANCE.save(syncableModel);
        }
    }

    /**
     * All candidates are changed in memory before any save. A throw from an unsupported pair
     * therefore leaves none of the list saved, though entities already visited keep their cleared
     * links in memory. An empty candidate list does nothing.
     */
    public void unlinkReferences(SyncableModel reasonEntity, List allEntitiesToCheck, ArrayList<SyncableModel> entitiesInGraph) {
        Intrinsics.checkNotNullParameter(reasonEntity, "reasonEntity");
        Intrinsics.checkNotNullParameter(allEntitiesToCheck, "allEntitiesToCheck");
        Intrinsics.checkNotNullParameter(entitiesInGraph, "entitiesInGraph");
        List<SyncableModel> outsideGraph = filterOutsideGraph(allEntitiesToCheck, entitiesInGraph);
        detachFromAll(reasonEntity, outsideGraph);
        updateAll(outsideGraph);
    }

    /**
     * Deletes every candidate not in the graph without unlinking it first; graph members are kept.
     */
    public void deleteReferences(List allEntitiesToCheck, ArrayList<SyncableModel> entitiesInGraph) {
        Intrinsics.checkNotNullParameter(allEntitiesToCheck, "allEntitiesToCheck");
        Intrinsics.checkNotNullParameter(entitiesInGraph, "entitiesInGraph");
        deleteAll(filterOutsideGraph(allEntitiesToCheck, entitiesInGraph));
    }

    protected final DatabaseFacade getQuery() {
        return this.query;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
