/*
 * Encrypts the private key, the public key and, when present, the biometric alias of a local
 * device-bound key record, then returns a copy of the record holding the ciphertexts.
 * LocalPasskeyDecryptor undoes this with decrypt on the same three fields.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto2.LegacyCryptor;
import app.db.model.LocalDeviceBoundKeyDbModel;
import app.di.ServiceContainer;

public final class LocalPasskeyEncryptor {
    private final LegacyCryptor localCryptor;

    public LocalPasskeyEncryptor(LegacyCryptor legacyCryptor) {
        Intrinsics.checkNotNullParameter(legacyCryptor, "localCryptor");
        this.localCryptor = legacyCryptor;
    }

    /**
     * With the lowest bit of mask set, the shared local cryptor from ServiceContainer replaces the
     * argument.
     */
    public LocalPasskeyEncryptor(LegacyCryptor legacyCryptor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getLocalCryptor() : legacyCryptor);
    }

    public final LocalDeviceBoundKeyDbModel encrypt7(LocalDeviceBoundKeyDbModel localPasskeyDbModel) {
        Intrinsics.checkNotNullParameter(localPasskeyDbModel, "localPasskeyDbModel");
        LegacyCryptor legacyCryptor = this.localCryptor;
        String privateKey = localPasskeyDbModel.getPrivateKey();
        // The private key is encrypted and null-checked before the public key is touched.
        String privateKeyEncrypted = legacyCryptor.encryptString(privateKey);
        Intrinsics.checkNotNullExpressionValue(privateKeyEncrypted, "encrypt(...)");
        String publicKey_encrypted = legacyCryptor.encryptString(localPasskeyDbModel.getPublicKey());
        Intrinsics.checkNotNullExpressionValue(publicKey_encrypted, "encrypt(...)");
        // A null alias is kept as null rather than encrypted. The public key ciphertext precedes
        // the private one among the copy arguments, and the remaining fields come from the input
        // record through the mask.
        return LocalDeviceBoundKeyDbModel.copy$default(localPasskeyDbModel, 0L, 0L, publicKey_encrypted, privateKeyEncrypted, null, localPasskeyDbModel.getBiometricAlias() != null ? legacyCryptor.encryptString(localPasskeyDbModel.getBiometricAlias()) : null, null, 83, null);
    }
}
