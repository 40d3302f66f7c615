/*
 * Native session log decoder: the constructor passes the encryption key to init, and decode then
 * returns a SessionLogDecoderResult.
 */
package com.valmenex.termius.libtermius;

public final class SessionLogDecoder {
    private long mObj = 0;

    public SessionLogDecoder(byte[] encryptionKey) {
        init(encryptionKey);
    }

    private native void init(byte[] encryptionKey);

    public native SessionLogDecoderResult decode(byte[] data);
}
