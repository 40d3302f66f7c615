package database.sync;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.SyncableModel;

public class EntityRemover {
    private final DbAdapterAbstract adapter;

    public EntityRemover(DbAdapterAbstract adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public int removeEntity(SyncableModel entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Status 2 is set even when the row is then deleted, so the caller's object reflects the
        // removal either way.
        entity.setStatus(SyncableModel.STATUS_DELETED);
        // Items without a server id are deleted right away; the others are kept with the new status.
        if (entity.getIdOnServer() == -1) {
            this.adapter.removeItemByLocalId(entity.getIdInDatabase());
            return 0;
        }
        return this.adapter.editByLocalId(entity.getIdInDatabase(), entity);
    }
}
