/*
 * Detaches identities from an SSH key: relinkDependents loads every identity stored with this
 * key's local id and hands the key, that list and the graph's identities to the inherited
 * unlinkReferences.
 */
package app.conflicts;

import app.di.ServiceContainer;
import app.sharing.graph.EntityGraph;
import kotlin.jvm.internal.Intrinsics;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.util.ArrayList;
import java.util.List;

public final class SshKeyDependentsUpdater extends LinkDetacher {
   private final SshKeyDBModel entity;
   private final EntityGraph graph;

   public SshKeyDependentsUpdater(SshKeyDBModel entity, EntityGraph graph) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      Intrinsics.checkNotNullParameter(graph, "graph");
      this.entity = entity;
      this.graph = graph;
   }

   public void relinkDependents() {
      List<IdentityDBModel> identities = ServiceContainer.getInstance().getIdentityDBAdapter().listItemsBySshKeyId(this.entity.getIdInDatabase());
      SshKeyDBModel original = this.entity;
      EntityGraph graph = this.graph;
      Intrinsics.checkNotNull(identities);
      // The graph's identities are passed as a new ArrayList, so unlinkReferences works on a
      // separate list rather than the graph's own collection.
      this.unlinkReferences(original, identities, new ArrayList<>(graph.getIdentities()));
   }
}
