/*
 * Immutable value for one locally held device-bound key: local and remote ids, public and private
 * keys, an optional biometric type and alias, and a key type string. The public key, private key
 * and type must be non-null, while biometricType and biometricAlias may be null; equals and
 * hashCode both handle that. Defaulted construction and copy$default decode bit masks and then
 * call the checking constructor or copy.
 */
package app.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDeviceBoundKeyDbModel {
    /**
     * Nullable, like biometricType. Both are compared with null-tolerant areEqual and hashed as 0
     * when null.
     */
    private final String biometricAlias;
    private final String biometricType;
    private final long localId;
    private final String privateKey;
    private final long remoteId;
    private final String publicKey;
    private final String type;

    /**
     * The three null checks run before any field is set, so a failed check throws before the
     * object is filled in.
     */
    public LocalDeviceBoundKeyDbModel(long localId, long remoteId, String publicKey, String privateKey, String biometricType, String biometricAlias, String type) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(type, "type");
        this.localId = localId;
        this.remoteId = remoteId;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.biometricType = biometricType;
        this.biometricAlias = biometricAlias;
        this.type = type;
    }

    // Bit 1 of the mask defaults the local id to 0.
    public LocalDeviceBoundKeyDbModel(long localId, long remoteId, String publicKey, String privateKey, String biometricType, String biometricAlias, String type, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the given localId is ignored and 0 is used; the other six arguments pass
        // through.
        this(((mask & 1) != 0 ? 0 : localId), remoteId, publicKey, privateKey, biometricType, biometricAlias, type);
    }

    // Each set bit of the mask keeps the model's current value for that argument.
    public static LocalDeviceBoundKeyDbModel copy$default(LocalDeviceBoundKeyDbModel model, long localId, long remoteId, String publicKey, String privateKey, String biometricType, String biometricAlias, String type, int mask, Object ignored) {
        // Seven bits, 1 for localId up to 64 for type, each pick the model's own value. Mask 127
        // yields an equal copy, and mask 16 keeps only biometricType from the model.
        return model.copy((mask & 1) != 0 ? model.localId : localId, (mask & 2) != 0 ? model.remoteId : remoteId, (mask & 4) != 0 ? model.publicKey : publicKey, (mask & 8) != 0 ? model.privateKey : privateKey, (mask & 16) != 0 ? model.biometricType : biometricType, (mask & 32) != 0 ? model.biometricAlias : biometricAlias, (mask & 64) != 0 ? model.type : type);
    }

    public final LocalDeviceBoundKeyDbModel copy(long localId, long remoteId, String publicKey, String privateKey, String biometricType, String biometricAlias, String type) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(type, "type");
        // Returns a new instance each time; the model it is called on stays unchanged.
        return new LocalDeviceBoundKeyDbModel(localId, remoteId, publicKey, privateKey, biometricType, biometricAlias, type);
    }

    public final String getBiometricAlias() {
        return this.biometricAlias;
    }

    public final String getBiometricType() {
        return this.biometricType;
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalDeviceBoundKeyDbModel)) {
            return false;
        }
        LocalDeviceBoundKeyDbModel localDeviceBoundKeyDbModel = (LocalDeviceBoundKeyDbModel) other;
        // Fields are compared in constructor order, longs by value and strings through areEqual,
        // which treats two nulls as equal.
        if (this.localId != localDeviceBoundKeyDbModel.localId) {
            return false;
        }
        if (this.remoteId != localDeviceBoundKeyDbModel.remoteId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, localDeviceBoundKeyDbModel.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privateKey, localDeviceBoundKeyDbModel.privateKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.biometricType, localDeviceBoundKeyDbModel.biometricType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.biometricAlias, localDeviceBoundKeyDbModel.biometricAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, localDeviceBoundKeyDbModel.type)) {
            return false;
        }
        return true;
    }

    public final long getLocalId() {
        return this.localId;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-fold as the equals order. The four non-null parts are combined first,
        // then each nullable biometric field adds 0 when null. For example, with both biometric
        // fields null, only the multiplications by 31 and the type hash follow the private key.
        int result = ((((((Long.hashCode(this.localId) * 31) + Long.hashCode(this.remoteId)) * 31) + this.publicKey.hashCode()) * 31) + this.privateKey.hashCode()) * 31;
        String biometricType = this.biometricType;
        int aliasHash = 0;
        int partial = (result + (biometricType == null ? 0 : biometricType.hashCode())) * 31;
        String biometricAlias = this.biometricAlias;
        if (biometricAlias != null) {
            aliasHash = biometricAlias.hashCode();
        }
        return ((partial + aliasHash) * 31) + this.type.hashCode();
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // The remote id is labelled device and the local id id. The private key prints in full
        // along with the other fields.
        return "LocalDeviceBoundKeyDbModel(id=" + this.localId + ", device=" + this.remoteId + ", publicKey=" + this.publicKey + ", privateKey=" + this.privateKey + ", biometricType=" + this.biometricType + ", biometricAlias=" + this.biometricAlias + ", type=" + this.type + ')';
    }
}
