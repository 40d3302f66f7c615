/*
 * Pairs a list of syncable models with a flag saying whether they were changed. The flag starts
 * from the constructor argument and can only be raised afterwards, through markModified. Nothing
 * in this class clears it, and the list reference is never replaced after construction.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AffectedEntities {
    private List<? extends SyncableModel> affectedEntities;
    private boolean modified;

    public AffectedEntities(List<? extends SyncableModel> affectedEntities, boolean modified) {
        this.affectedEntities = affectedEntities;
        this.modified = modified;
    }

    // Default-arguments constructor: bit 1 of the mask sets modified to false.
    public AffectedEntities(List list, boolean modified, int mask, DefaultConstructorMarker marker) {
        this(list, (mask & 2) != 0 ? false : modified);
    }

    public final List<? extends SyncableModel> getAffectedEntities() {
        return this.affectedEntities;
    }

    public final boolean isModified() {
        return this.modified;
    }

    /**
     * One-way switch: once called, isModified reports true for the rest of this object's life.
     */
    public final void markModified() {
        this.modified = true;
    }
}
