/*
 * Decrypts the private key, the public key and, when present, the biometric alias of a local
 * device-bound key record, then returns a copy of the record holding the plaintexts.
 * LocalPasskeyEncryptor performs the same steps with encryptString.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto2.LegacyCryptor;
import app.db.model.LocalDeviceBoundKeyDbModel;
import app.di.ServiceContainer;

public final class LocalPasskeyDecryptor {
    private final LegacyCryptor localCryptor;

    public LocalPasskeyDecryptor(LegacyCryptor legacyCryptor) {
        Intrinsics.checkNotNullParameter(legacyCryptor, "localCryptor");
        this.localCryptor = legacyCryptor;
    }

    /**
     * With the lowest bit of mask set, the shared local cryptor from ServiceContainer replaces the
     * argument.
     */
    public LocalPasskeyDecryptor(LegacyCryptor legacyCryptor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getLocalCryptor() : legacyCryptor);
    }

    public final LocalDeviceBoundKeyDbModel decrypt3(LocalDeviceBoundKeyDbModel localPasskeyDbModel) {
        Intrinsics.checkNotNullParameter(localPasskeyDbModel, "localPasskeyDbModel");
        LegacyCryptor legacyCryptor = this.localCryptor;
        String privateKey = localPasskeyDbModel.getPrivateKey();
        String privateKey_decrypted = legacyCryptor.decrypt(privateKey);
        Intrinsics.checkNotNullExpressionValue(privateKey_decrypted, "decrypt(...)");
        String publicKey = localPasskeyDbModel.getPublicKey();
        String publicKey_decrypted = legacyCryptor.decrypt(publicKey);
        // Both key results are null-checked, so a null from decrypt throws before any copy is
        // made.
        Intrinsics.checkNotNullExpressionValue(publicKey_decrypted, "decrypt(...)");
        // A null alias stays null instead of being passed to decrypt, and the alias result is not
        // null-checked, unlike the keys. The public key precedes the private key among the copy
        // arguments.
        return LocalDeviceBoundKeyDbModel.copy$default(localPasskeyDbModel, 0L, 0L, publicKey_decrypted, privateKey_decrypted, null, localPasskeyDbModel.getBiometricAlias() != null ? legacyCryptor.decrypt(localPasskeyDbModel.getBiometricAlias()) : null, null, 83, null);
    }
}
