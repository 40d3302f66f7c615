/*
 * Immutable holder for one user device row: local and remote ids, a non-null UserDeviceType, a
 * non-null name, and enabled and active flags. Values are fixed at construction and only read
 * through the getters.
 */
package app.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;

public final class UserDeviceDbModel {
    private final UserDeviceType deviceType;
    private final boolean isActive;
    private final boolean isEnabled;
    private final long localId;
    private final String name;
    private final long remoteId;

    /**
     * Only deviceType and name are checked; the two ids and the flags take any value.
     */
    public UserDeviceDbModel(long localId, long remoteId, UserDeviceType deviceType, String name, boolean isEnabled, boolean isActive) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(name, "name");
        this.localId = localId;
        this.remoteId = remoteId;
        this.deviceType = deviceType;
        this.name = name;
        this.isEnabled = isEnabled;
        this.isActive = isActive;
    }

    // Bit 1 of the mask defaults the local id to 0.
    public UserDeviceDbModel(long localId, long remoteId, UserDeviceType deviceType, String name, boolean isEnabled, boolean isActive, int mask, DefaultConstructorMarker marker) {
        // For example, localId 9 with mask 1 stores 0, while mask 0 stores 9. All other arguments
        // pass through unchanged.
        this(((mask & 1) != 0 ? 0 : localId), remoteId, deviceType, name, isEnabled, isActive);
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    public final UserDeviceType getDeviceType() {
        return this.deviceType;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final long getLocalId() {
        return this.localId;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }
}
