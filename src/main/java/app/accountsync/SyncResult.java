package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

/**
 * The personal key set of a signed-in account, as the sign-in response carries it: the encrypted
 * private key, the encrypted personal key and the public key, in that order.
 */
public final class SyncResult {
    private final String encryptedKey;
    private final String iv;
    private final String mac;

    public SyncResult(String encryptedKey, String iv, String mac) {
        Intrinsics.checkNotNullParameter(encryptedKey, "encryptedKey");
        Intrinsics.checkNotNullParameter(iv, "iv");
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.encryptedKey = encryptedKey;
        this.iv = iv;
        this.mac = mac;
    }

    public final String getEncryptedKey() {
        return this.encryptedKey;
    }

    public final String getIv() {
        return this.iv;
    }

    public final String getMac() {
        return this.mac;
    }
}
