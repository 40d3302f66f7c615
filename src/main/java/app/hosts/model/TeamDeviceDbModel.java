/*
 * Immutable team device record with an id, a non-null device type and a non-null name;
 * TeamDeviceMapper converts it to a HistoryDeviceInfo.
 */
package app.hosts.model;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;

public final class TeamDeviceDbModel {

    /**
     * TeamDeviceMapper matches this value to a HistoryDeviceType by name(), so its names decide
     * the mapped type.
     */
    private final UserDeviceType deviceType;

    private final long id;

    private final String name;

    public TeamDeviceDbModel(long id, UserDeviceType deviceType, String name) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.deviceType = deviceType;
        this.name = name;
    }

    public final UserDeviceType getDeviceType() {
        return this.deviceType;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamDeviceDbModel)) {
            return false;
        }
        TeamDeviceDbModel teamDeviceDbModel = (TeamDeviceDbModel) other;
        // Equal when the id, device type and name all match; deviceType is compared by reference.
        return this.id == teamDeviceDbModel.id && this.deviceType == teamDeviceDbModel.deviceType && Intrinsics.areEqual(this.name, teamDeviceDbModel.name);
    }

    @Override
    public int hashCode() {
        // Folds id, deviceType and name with multiplier 31; no null guards are needed because the
        // constructor rejects null for both references.
        return (((Long.hashCode(this.id) * 31) + this.deviceType.hashCode()) * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "TeamDeviceDbModel(id=" + this.id + ", deviceType=" + this.deviceType + ", name=" + this.name + ")";
    }
}
