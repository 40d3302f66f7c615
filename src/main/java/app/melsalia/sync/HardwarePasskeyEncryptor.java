/*
 * Encrypts the metadata of a hardware device-bound key record with a LegacyCryptor's encryptString
 * and returns a copy of the record that holds the ciphertext. HardwarePasskeyDecryptor reverses
 * this with decrypt on the same field.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto2.LegacyCryptor;
import app.db.model.HardwareDeviceBoundKeyDbModel;
import app.di.ServiceContainer;

public final class HardwarePasskeyEncryptor {
    private final LegacyCryptor localCryptor;

    public HardwarePasskeyEncryptor(LegacyCryptor legacyCryptor) {
        Intrinsics.checkNotNullParameter(legacyCryptor, "localCryptor");
        this.localCryptor = legacyCryptor;
    }

    /**
     * With the lowest bit of mask set, the shared local cryptor from ServiceContainer replaces the
     * argument.
     */
    public HardwarePasskeyEncryptor(LegacyCryptor legacyCryptor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getLocalCryptor() : legacyCryptor);
    }

    public final HardwareDeviceBoundKeyDbModel encrypt6(HardwareDeviceBoundKeyDbModel hardwarePasskeyDbModel) {
        Intrinsics.checkNotNullParameter(hardwarePasskeyDbModel, "hardwarePasskeyDbModel");
        LegacyCryptor legacyCryptor = this.localCryptor;
        String encryptedMetadata = hardwarePasskeyDbModel.getEncryptedMetadata();
        String encryptedMetadata_encrypted = legacyCryptor.encryptString(encryptedMetadata);
        // A null result from encryptString throws here rather than being written into the copy.
        Intrinsics.checkNotNullExpressionValue(encryptedMetadata_encrypted, "encrypt(...)");
        // Only the encrypted string is passed as a new value, and copy$default fills the other
        // fields from the input record under the mask.
        return HardwareDeviceBoundKeyDbModel.copy$default(hardwarePasskeyDbModel, 0L, 0L, null, encryptedMetadata_encrypted, null, null, 55, null);
    }
}
