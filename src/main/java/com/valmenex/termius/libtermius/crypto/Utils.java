package com.valmenex.termius.libtermius.crypto;

/**
 * Helpers of the crypto systems: new keys, and the format version a ciphertext was written with.
 */
public final class Utils {
    private Utils() {
    }

    public static native KeyPair generateKeyPair();

    public static native byte[] generateEncryptionKey();

    /**
     * The version byte a ciphertext starts with, or -1 for an empty one.
     */
    public static native int getVersionFromCiphertext(byte[] ciphertext);
}
