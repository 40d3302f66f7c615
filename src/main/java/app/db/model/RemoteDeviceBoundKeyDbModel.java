/*
 * Immutable value for one device-bound key known from the remote side: local and remote ids, a
 * public key, an optional BiometricType, a key type string and a creation time string. publicKey,
 * type and createdAt must be non-null, while biometricType may be null. The bit-mask constructor
 * and copy$default resolve defaulted arguments and then go through the checking constructor or
 * copy.
 */
package app.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sshid.data.BiometricType;

public final class RemoteDeviceBoundKeyDbModel {
    /**
     * The only nullable field. equals compares it by reference, and hashCode maps null to 0.
     */
    private final BiometricType biometricType;
    private final String createdAt;
    private final long localId;
    private final long remoteId;
    private final String publicKey;
    private final String type;

    /**
     * The three strings are checked, but biometricType is stored without a check, so null is
     * allowed.
     */
    public RemoteDeviceBoundKeyDbModel(long localId, long remoteId, String publicKey, BiometricType biometricType, String type, String createdAt) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.localId = localId;
        this.remoteId = remoteId;
        this.publicKey = publicKey;
        this.biometricType = biometricType;
        this.type = type;
        this.createdAt = createdAt;
    }

    // Bit 1 of the mask defaults the local id to 0.
    public RemoteDeviceBoundKeyDbModel(long localId, long remoteId, String publicKey, BiometricType biometricType, String type, String createdAt, int mask, DefaultConstructorMarker marker) {
        // With mask 1 a passed localId such as 7 is dropped in favour of 0; the remaining
        // arguments pass through.
        this(((mask & 1) != 0 ? 0 : localId), remoteId, publicKey, biometricType, type, createdAt);
    }

    // Each set bit of the mask keeps the model's current value for that argument.
    public static RemoteDeviceBoundKeyDbModel copy$default(RemoteDeviceBoundKeyDbModel model, long localId, long remoteId, String publicKey, BiometricType biometricType, String type, String createdAt, int mask, Object ignored) {
        // Bit 1 is localId, 2 remoteId, 4 publicKey, 8 biometricType, 16 type and 32 createdAt.
        // For mask 8 the copy keeps the model's biometricType, even a null one, and takes
        // everything else from the arguments.
        return model.copy(
                (mask & 1) != 0 ? model.localId : localId, (mask & 2) != 0 ? model.remoteId : remoteId, (mask & 4) != 0 ? model.publicKey : publicKey, 
                (mask & 8) != 0 ? model.biometricType : biometricType, (mask & 16) != 0 ? model.type : type, (mask & 32) != 0 ? model.createdAt : createdAt);
    }

    public final RemoteDeviceBoundKeyDbModel copy(long localId, long remoteId, String publicKey, BiometricType biometricType, String type, String createdAt) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        return new RemoteDeviceBoundKeyDbModel(localId, remoteId, publicKey, biometricType, type, createdAt);
    }

    public final BiometricType getBiometricType() {
        return this.biometricType;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteDeviceBoundKeyDbModel)) {
            return false;
        }
        RemoteDeviceBoundKeyDbModel remoteDeviceBoundKeyDbModel = (RemoteDeviceBoundKeyDbModel) other;
        if (this.localId != remoteDeviceBoundKeyDbModel.localId) {
            return false;
        }
        if (this.remoteId != remoteDeviceBoundKeyDbModel.remoteId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, remoteDeviceBoundKeyDbModel.publicKey)) {
            return false;
        }
        // Compared with != rather than areEqual, so both sides must hold the same reference to
        // count as equal; two nulls match.
        if (this.biometricType != remoteDeviceBoundKeyDbModel.biometricType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, remoteDeviceBoundKeyDbModel.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, remoteDeviceBoundKeyDbModel.createdAt)) {
            return false;
        }
        return true;
    }

    public final long getLocalId() {
        return this.localId;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Combines fields in equals order with factor 31, and a null biometricType contributes 0.
        // The other three strings need no null guard because the constructor rejects null.
        int result = ((((Long.hashCode(this.localId) * 31) + Long.hashCode(this.remoteId)) * 31) + this.publicKey.hashCode()) * 31;
        BiometricType biometricType = this.biometricType;
        return ((((result + (biometricType == null ? 0 : biometricType.hashCode())) * 31) + this.type.hashCode()) * 31) + this.createdAt.hashCode();
    }

    @Override
    public String toString() {
        // Labels the local id as id and the remote id as device, rather than by field name.
        return "RemoteDeviceBoundKeyDbModel(id=" + this.localId + ", device=" + this.remoteId + ", publicKey=" + this.publicKey + ", biometricType=" + this.biometricType + ", type=" + this.type + ", createdAt=" + this.createdAt + ')';
    }
}
