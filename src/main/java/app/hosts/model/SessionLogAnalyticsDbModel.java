/*
 * Immutable analytics entry holding a local id, a non-null connection UUID string and a size;
 * equality and hashing use all three fields.
 */
package app.hosts.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogAnalyticsDbModel {

    private final String connectionUuid;

    /**
     * Becomes 0 when the defaulting constructor is called with mask bit 1 set.
     */
    private final long localId;

    private final long size;

    /**
     * Defaulting constructor: when mask bit 1 is set, the localId argument is ignored and 0 is
     * used, so mask 1 with localId 42 yields localId 0; connectionUuid and size always pass
     * through.
     */
    public SessionLogAnalyticsDbModel(long localId, String connectionUuid, long size, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : localId, connectionUuid, size);
    }

    public final String getConnectionUuid() {
        return this.connectionUuid;
    }

    public final long getLocalId() {
        return this.localId;
    }

    public final long getSize() {
        return this.size;
    }

    public SessionLogAnalyticsDbModel(long localId, String connectionUuid, long size) {
        Intrinsics.checkNotNullParameter(connectionUuid, "connectionUuid");
        this.localId = localId;
        this.connectionUuid = connectionUuid;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionLogAnalyticsDbModel)) {
            return false;
        }
        SessionLogAnalyticsDbModel sessionLogAnalyticsDbModel = (SessionLogAnalyticsDbModel) other;
        return this.localId == sessionLogAnalyticsDbModel.localId && Intrinsics.areEqual(this.connectionUuid, sessionLogAnalyticsDbModel.connectionUuid) && this.size == sessionLogAnalyticsDbModel.size;
    }

    @Override
    public int hashCode() {
        // Folds localId, connectionUuid and size with multiplier 31, relying on the constructor's
        // non-null check for connectionUuid.
        return (((Long.hashCode(this.localId) * 31) + this.connectionUuid.hashCode()) * 31) + Long.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "SessionLogAnalyticsDbModel(localId=" + this.localId + ", connectionUuid=" + this.connectionUuid + ", size=" + this.size + ")";
    }
}
