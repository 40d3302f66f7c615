/*
 * Encrypts only the public key of a remote device-bound key record and returns a copy of the
 * record holding the ciphertext. RemotePasskeyDecryptor reverses this with decrypt.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto2.LegacyCryptor;
import app.db.model.RemoteDeviceBoundKeyDbModel;
import app.di.ServiceContainer;

public final class RemotePasskeyEncryptor {
    private final LegacyCryptor localCryptor;

    public RemotePasskeyEncryptor(LegacyCryptor legacyCryptor) {
        Intrinsics.checkNotNullParameter(legacyCryptor, "localCryptor");
        this.localCryptor = legacyCryptor;
    }

    /**
     * With the lowest bit of mask set, the shared local cryptor from ServiceContainer replaces the
     * argument.
     */
    public RemotePasskeyEncryptor(LegacyCryptor legacyCryptor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getLocalCryptor() : legacyCryptor);
    }

    public final RemoteDeviceBoundKeyDbModel encrypt8(RemoteDeviceBoundKeyDbModel remotePasskeyDbModel) {
        Intrinsics.checkNotNullParameter(remotePasskeyDbModel, "remotePasskeyDbModel");
        LegacyCryptor legacyCryptor = this.localCryptor;
        String publicKey = remotePasskeyDbModel.getPublicKey();
        String publickKey_encrypted = legacyCryptor.encryptString(publicKey);
        // A null result from encryptString throws here instead of reaching the copy.
        Intrinsics.checkNotNullExpressionValue(publickKey_encrypted, "encrypt(...)");
        // Only the encrypted public key is a new value, and the remaining fields are filled from
        // the input record through the copy mask.
        return RemoteDeviceBoundKeyDbModel.copy$default(remotePasskeyDbModel, 0L, 0L, publickKey_encrypted, null, null, null, 59, null);
    }
}
