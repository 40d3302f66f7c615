/*
 * Native-backed crypto object that offers encrypt, decrypt and exchangeSecret, plus error and
 * dispose calls; the one-argument encrypt and exchangeSecret overloads pass a fixed 4 as
 * privateKey.
 */
package com.valmenex.termius.libtermius.crypto;

public final class CryptoSystemForOwner {
    private long mObj = 0;

    public native void dispose();

    /**
     * The error code is read first, then dispose is called, so the error comes from the object
     * before it is disposed.
     */
    public int getLastErrorAndDispose() {
        int error = getLastError();
        dispose();
        return error;
    }

    native public int getLastError();

    native public byte[] decrypt(byte[] message);

    native public byte[] encrypt(byte[] message, int privateKey);

    public byte[] encrypt(byte[] message) {
        return encrypt(message, 4);
    }

    native public byte[] exchangeSecret(byte[] publicKey, int privateKey);

    public byte[] exchangeSecret(byte[] publicKey) {
        return exchangeSecret(publicKey, 4);
    }
}
