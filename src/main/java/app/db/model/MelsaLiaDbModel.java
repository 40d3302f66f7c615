/*
 * Immutable value holding a local id, a username, a default passkey type string and three boolean
 * flags. username and defaultPasskeyType must be non-null; the id and the booleans take any value.
 * Defaulted construction and copy$default decode bit masks before calling the checking constructor
 * or copy, and equals, hashCode and toString use all six fields.
 */
package app.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MelsaLiaDbModel {
    private final boolean allDevicesBiometric;
    private final String defaultPasskeyType;
    private final long localId;
    private final boolean setupCompleted;
    private final boolean skPasskeysEnabled;
    private final String username;

    /**
     * The two string checks run first, so a null username or defaultPasskeyType throws before any
     * field is set.
     */
    public MelsaLiaDbModel(long localId, String username, String defaultPasskeyType, boolean setupCompleted, boolean allDevicesBiometric, boolean skPasskeysEnabled) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(defaultPasskeyType, "defaultPasskeyType");
        this.localId = localId;
        this.username = username;
        this.defaultPasskeyType = defaultPasskeyType;
        this.setupCompleted = setupCompleted;
        this.allDevicesBiometric = allDevicesBiometric;
        this.skPasskeysEnabled = skPasskeysEnabled;
    }

    // Bit 1 of the mask defaults the local id to 0.
    public MelsaLiaDbModel(long localId, String username, String defaultPasskeyType, boolean setupCompleted, boolean allDevicesBiometric, boolean skPasskeysEnabled, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the local id is forced to 0 whatever was passed; mask 0 keeps the argument.
        this(((mask & 1) != 0 ? 0 : localId), username, defaultPasskeyType, setupCompleted, allDevicesBiometric, skPasskeysEnabled);
    }

    // Each set bit of the mask keeps the model's current value for that argument.
    public static MelsaLiaDbModel copy$default(MelsaLiaDbModel model, long localId, String username, String defaultPasskeyType, boolean setupCompleted, boolean allDevicesBiometric, boolean skPasskeysEnabled, int mask, Object ignored) {
        // Bits follow argument order, 1 for localId to 32 for skPasskeysEnabled. With mask 8 the
        // model's setupCompleted is kept, so the value passed for it has no effect.
        return model.copy(
                (mask & 1) != 0 ? model.localId : localId, (mask & 2) != 0 ? model.username : username, (mask & 4) != 0 ? model.defaultPasskeyType : defaultPasskeyType, 
                (mask & 8) != 0 ? model.setupCompleted : setupCompleted, (mask & 16) != 0 ? model.allDevicesBiometric : allDevicesBiometric, (mask & 32) != 0 ? model.skPasskeysEnabled : skPasskeysEnabled);
    }

    public final MelsaLiaDbModel copy(long localId, String username, String defaultPasskeyType, boolean setupCompleted, boolean allDevicesBiometric, boolean skPasskeysEnabled) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(defaultPasskeyType, "defaultPasskeyType");
        // Builds a fresh instance and leaves the original as it was.
        return new MelsaLiaDbModel(localId, username, defaultPasskeyType, setupCompleted, allDevicesBiometric, skPasskeysEnabled);
    }

    public final boolean isAllDevicesBiometric() {
        return this.allDevicesBiometric;
    }

    public final String getDefaultPasskeyType() {
        return this.defaultPasskeyType;
    }

    public final long getLocalId() {
        return this.localId;
    }

    @Override
    public boolean equals(Object other) {
        // Checks fields in constructor order and stops at the first difference. The id and the
        // booleans compare by value, strings by content.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MelsaLiaDbModel)) {
            return false;
        }
        MelsaLiaDbModel melsaLiaDbModel = (MelsaLiaDbModel) other;
        if (this.localId != melsaLiaDbModel.localId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, melsaLiaDbModel.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultPasskeyType, melsaLiaDbModel.defaultPasskeyType)) {
            return false;
        }
        if (this.setupCompleted != melsaLiaDbModel.setupCompleted) {
            return false;
        }
        if (this.allDevicesBiometric != melsaLiaDbModel.allDevicesBiometric) {
            return false;
        }
        // The last flag's comparison is the result, so reaching it means the other five fields
        // matched.
        return this.skPasskeysEnabled == melsaLiaDbModel.skPasskeysEnabled;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isSetupCompleted() {
        return this.setupCompleted;
    }

    public final boolean isSkPasskeysEnabled() {
        return this.skPasskeysEnabled;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives two fixed values six apart, and each flag is multiplied by an odd
        // power of 31. Flipping any single flag therefore always changes the hash, even after int
        // overflow.
        return (((((((((Long.hashCode(this.localId) * 31) + this.username.hashCode()) * 31) + this.defaultPasskeyType.hashCode()) * 31) + Boolean.hashCode(this.setupCompleted)) * 31) + Boolean.hashCode(this.allDevicesBiometric)) * 31) + Boolean.hashCode(this.skPasskeysEnabled);
    }

    @Override
    public String toString() {
        // Labels differ from field names: setupCompleted prints as isSetupCompleted,
        // allDevicesBiometric as areAllDevicesBiometric, and skPasskeysEnabled as
        // isSkPasskeysEnabled.
        return "MelsaLiaDbModel(localId=" + this.localId + ", username=" + this.username + ", defaultPasskeyType=" + this.defaultPasskeyType + ", isSetupCompleted=" + this.setupCompleted + ", areAllDevicesBiometric=" + this.allDevicesBiometric + ", isSkPasskeysEnabled=" + this.skPasskeysEnabled + ')';
    }
}
