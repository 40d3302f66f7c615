/*
 * Java wrapper for a native crypto object whose encrypt, decrypt, error query and dispose are all
 * native; getLastErrorAndDispose reads the error before disposing.
 */
package com.valmenex.termius.libtermius.crypto;

public final class CryptoSystem {
    private long mObj = 0;

    public native void dispose();

    public int getLastErrorAndDispose() {
        int error = getLastError();
        dispose();
        return error;
    }

    native public int getLastError();

    native public byte[] decrypt(byte[] message);

    native public byte[] encrypt(byte[] message, int privateKey);

    /**
     * Passes a fixed 4 as privateKey.
     */
    public byte[] encrypt(byte[] message) {
        return encrypt(message, 4);
    }
}
