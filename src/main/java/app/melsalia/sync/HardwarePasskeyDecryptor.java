/*
 * Decrypts the metadata of a hardware device-bound key record with a LegacyCryptor and returns a
 * copy of the record that holds the plaintext. HardwarePasskeyEncryptor applies encryptString to
 * the same field.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto2.LegacyCryptor;
import app.db.model.HardwareDeviceBoundKeyDbModel;
import app.di.ServiceContainer;

public final class HardwarePasskeyDecryptor {
    private final LegacyCryptor localCryptor;

    public HardwarePasskeyDecryptor(LegacyCryptor legacyCryptor) {
        Intrinsics.checkNotNullParameter(legacyCryptor, "localCryptor");
        this.localCryptor = legacyCryptor;
    }

    /**
     * When the lowest bit of mask is set, the cryptor argument is ignored and the shared local
     * cryptor from ServiceContainer is used instead.
     */
    public HardwarePasskeyDecryptor(LegacyCryptor legacyCryptor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getLocalCryptor() : legacyCryptor);
    }

    public final HardwareDeviceBoundKeyDbModel decrypt2(HardwareDeviceBoundKeyDbModel hardwarePasskeyDbModel) {
        Intrinsics.checkNotNullParameter(hardwarePasskeyDbModel, "hardwarePasskeyDbModel");
        LegacyCryptor legacyCryptor = this.localCryptor;
        String encryptedMetadata = hardwarePasskeyDbModel.getEncryptedMetadata();
        String encryptedMetadata_decrypted = legacyCryptor.decrypt(encryptedMetadata);
        // A null result from decrypt throws here rather than being stored in the copy.
        Intrinsics.checkNotNullExpressionValue(encryptedMetadata_decrypted, "decrypt(...)");
        // Only the decrypted string is supplied as a new value; copy$default takes the remaining
        // fields from the input record according to the mask.
        return HardwareDeviceBoundKeyDbModel.copy$default(hardwarePasskeyDbModel, 0L, 0L, null, encryptedMetadata_decrypted, null, null, 55, null);
    }
}
