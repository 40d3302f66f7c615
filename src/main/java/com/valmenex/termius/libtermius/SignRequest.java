package com.valmenex.termius.libtermius;

/**
 * Asks for a signature of the data with a key whose private part the native side doesn't hold
 * (a hardware or keystore key). The connection waits for resolve with the signature or cancel.
 */
public final class SignRequest {
    private final byte[] data;
    private byte[] signature;
    /**
     * 0 while unanswered, 1 resolved, 2 cancelled; the native side waits on this object.
     */
    private int state = 0;

    public SignRequest(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public synchronized void resolve(byte[] signature) {
        this.signature = signature;
        state = 1;
        notifyAll();
    }

    public synchronized void cancel() {
        state = 2;
        notifyAll();
    }
}
