/*
 * Decrypts only the public key of a remote device-bound key record and returns a copy of the
 * record holding the plaintext. RemotePasskeyEncryptor is the counterpart that uses encryptString.
 */
package app.melsalia.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto2.LegacyCryptor;
import app.db.model.RemoteDeviceBoundKeyDbModel;
import app.di.ServiceContainer;

public final class RemotePasskeyDecryptor {
    private final LegacyCryptor localCryptor;

    public RemotePasskeyDecryptor(LegacyCryptor legacyCryptor) {
        Intrinsics.checkNotNullParameter(legacyCryptor, "localCryptor");
        this.localCryptor = legacyCryptor;
    }

    /**
     * With the lowest bit of mask set, the shared local cryptor from ServiceContainer replaces the
     * argument.
     */
    public RemotePasskeyDecryptor(LegacyCryptor legacyCryptor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getLocalCryptor() : legacyCryptor);
    }

    public final RemoteDeviceBoundKeyDbModel decrypt4(RemoteDeviceBoundKeyDbModel remotePasskeyDbModel) {
        Intrinsics.checkNotNullParameter(remotePasskeyDbModel, "remotePasskeyDbModel");
        LegacyCryptor legacyCryptor = this.localCryptor;
        String publicKey = remotePasskeyDbModel.getPublicKey();
        String publicKey_decrypted = legacyCryptor.decrypt(publicKey);
        // A null result from decrypt throws here instead of reaching the copy.
        Intrinsics.checkNotNullExpressionValue(publicKey_decrypted, "decrypt(...)");
        // Only the decrypted public key is passed as a new value; copy$default takes the other
        // fields from the input record according to the mask.
        return RemoteDeviceBoundKeyDbModel.copy$default(remotePasskeyDbModel, 0L, 0L, publicKey_decrypted, null, null, null, 59, null);
    }
}
