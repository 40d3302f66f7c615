/*
 * Writes one syncable model through the injected adapter: a model with no local id is inserted,
 * and any other is marked updated and then edited in place by its local id.
 */
package database.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.SyncableModel;

public class EntitySaver {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_RETRIES = 8;
    private final DbAdapterAbstract adapter;

    public EntitySaver(DbAdapterAbstract adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public long saveEntity(SyncableModel entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        long id = entity.getIdInDatabase();
        // A local id of 0 marks a row never stored, so the result is the adapter's add result; the
        // edit path instead returns the edit result widened to long.
        if (id == 0) {
            return this.adapter.add(entity);
        }
        entity.setStatus(SyncableModel.STATUS_UPDATED);
        return this.adapter.editByLocalId(entity.getIdInDatabase(), entity);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
