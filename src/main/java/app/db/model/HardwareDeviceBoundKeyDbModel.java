/*
 * Immutable value for one hardware device-bound key row: local and remote ids, plus a public key,
 * encrypted metadata, a label and a creation time as strings. The primary constructor and copy
 * both reject null strings. The mask constructor and copy$default resolve defaulted arguments from
 * bit masks and then route through them, so those paths get the same null checks. equals, hashCode
 * and toString cover all six fields.
 */
package app.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HardwareDeviceBoundKeyDbModel {
    private final String createdAt;
    private final String encryptedMetadata;
    private final long localId;
    private final String label;
    private final long remoteId;
    private final String publicKey;

    /**
     * Only the four strings are checked; the two ids accept any long, including 0 and negatives.
     */
    public HardwareDeviceBoundKeyDbModel(long localId, long remoteId, String publicKey, String encryptedMetadata, String label, String createdAt) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(encryptedMetadata, "encryptedMetadata");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.localId = localId;
        this.remoteId = remoteId;
        this.publicKey = publicKey;
        this.encryptedMetadata = encryptedMetadata;
        this.label = label;
        this.createdAt = createdAt;
    }

    // Bit 1 of the mask defaults the local id to 0.
    public HardwareDeviceBoundKeyDbModel(long localId, long remoteId, String publicKey, String encryptedMetadata, String label, String createdAt, int mask, DefaultConstructorMarker marker) {
        // With mask 1 and localId 42 the object gets id 0; with mask 0 it keeps 42. The other
        // arguments pass through untouched.
        this(((mask & 1) != 0 ? 0 : localId), remoteId, publicKey, encryptedMetadata, label, createdAt);
    }

    // Each set bit of the mask keeps the model's current value for that argument.
    public static HardwareDeviceBoundKeyDbModel copy$default(HardwareDeviceBoundKeyDbModel model, long localId, long remoteId, String publicKey, String encryptedMetadata, String label, String createdAt, int mask, Object ignored) {
        // Bits map to arguments in order, 1 for localId through 32 for createdAt. For mask 36 (4 +
        // 32) the copy keeps the model's publicKey and createdAt and takes the other four fields
        // from the arguments.
        return model.copy(
                (mask & 1) != 0 ? model.localId : localId, (mask & 2) != 0 ? model.remoteId : remoteId, (mask & 4) != 0 ? model.publicKey : publicKey, 
                (mask & 8) != 0 ? model.encryptedMetadata : encryptedMetadata, (mask & 16) != 0 ? model.label : label, (mask & 32) != 0 ? model.createdAt : createdAt);
    }

    public final HardwareDeviceBoundKeyDbModel copy(long localId, long remoteId, String publicKey, String encryptedMetadata, String label, String createdAt) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(encryptedMetadata, "encryptedMetadata");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        // The null checks above repeat the constructor's, so a null string fails here before any
        // object is built.
        return new HardwareDeviceBoundKeyDbModel(localId, remoteId, publicKey, encryptedMetadata, label, createdAt);
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getEncryptedMetadata() {
        return this.encryptedMetadata;
    }

    public final long getLocalId() {
        return this.localId;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cuts the field checks. Otherwise all six fields must match, ids by value
        // and strings by content.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HardwareDeviceBoundKeyDbModel)) {
            return false;
        }
        HardwareDeviceBoundKeyDbModel hardwareDeviceBoundKeyDbModel = (HardwareDeviceBoundKeyDbModel) other;
        if (this.localId != hardwareDeviceBoundKeyDbModel.localId) {
            return false;
        }
        if (this.remoteId != hardwareDeviceBoundKeyDbModel.remoteId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, hardwareDeviceBoundKeyDbModel.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptedMetadata, hardwareDeviceBoundKeyDbModel.encryptedMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, hardwareDeviceBoundKeyDbModel.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, hardwareDeviceBoundKeyDbModel.createdAt)) {
            return false;
        }
        return true;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in equals order with the usual factor 31, so equal models hash
        // alike; int overflow simply wraps. No null guard is needed because the constructor
        // rejects null strings.
        return (((((((((Long.hashCode(this.localId) * 31) + Long.hashCode(this.remoteId)) * 31) + this.publicKey.hashCode()) * 31) + this.encryptedMetadata.hashCode()) * 31) + this.label.hashCode()) * 31) + this.createdAt.hashCode();
    }

    @Override
    public String toString() {
        // The local id is labelled id here, not localId. All other fields, including
        // encryptedMetadata, print in full.
        return "HardwareDeviceBoundKeyDbModel(id=" + this.localId + ", remoteId=" + this.remoteId + ", publicKey=" + this.publicKey + ", encryptedMetadata=" + this.encryptedMetadata + ", label=" + this.label + ", createdAt=" + this.createdAt + ')';
    }
}
