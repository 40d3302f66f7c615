/*
 * Immutable value pairing a remote host id with a non-null last-interaction timestamp string;
 * equality, hashing and the text form all cover both fields.
 */
package app.hosts.model;

import kotlin.jvm.internal.Intrinsics;

public final class HostInteractionDbModel {

    private final String lastInteractedAt;

    private final long remoteHostId;

    public HostInteractionDbModel(long remoteHostId, String lastInteractedAt) {
        // Rejecting null here lets hashCode call lastInteractedAt.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(lastInteractedAt, "lastInteractedAt");
        this.remoteHostId = remoteHostId;
        this.lastInteractedAt = lastInteractedAt;
    }

    public final String getLastInteractedAt() {
        return this.lastInteractedAt;
    }

    public final long getRemoteHostId() {
        return this.remoteHostId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostInteractionDbModel)) {
            return false;
        }
        HostInteractionDbModel hostInteractionDbModel = (HostInteractionDbModel) other;
        return this.remoteHostId == hostInteractionDbModel.remoteHostId && Intrinsics.areEqual(this.lastInteractedAt, hostInteractionDbModel.lastInteractedAt);
    }

    @Override
    public int hashCode() {
        // Mixes the fields in declaration order with multiplier 31; for example, id 1 and a
        // timestamp hashing to h give 31 + h.
        return (Long.hashCode(this.remoteHostId) * 31) + this.lastInteractedAt.hashCode();
    }

    @Override
    public String toString() {
        return "HostInteractionDbModel(remoteHostId=" + this.remoteHostId + ", lastInteractedAt=" + this.lastInteractedAt + ")";
    }
}
