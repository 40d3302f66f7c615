/*
 * Wraps the native mosh library, which is loaded once when the class is first used. Native code
 * reports back through onStop, onReceived and onDisconnect, and each of these forwards to the
 * listener given to the constructor.
 */
package com.valmenex.terminal.transport.mosh;

import timber.log.Timber;

public final class MoshClient {

    static {
        System.loadLibrary("mosh");
    }

    private IMoshListener mMoshListener;

    private long mClient = 0;

    public MoshClient(String host, int port, String key, int width, int height, IMoshListener listener) {
        mMoshListener = listener;
        // The listener is stored before native init so that any callback raised from init finds it
        // set.
        init(host, port, key, width, height);
    }

    public native void resize(int fd, int ws_col);

    public native void send(byte[] cbuffer);

    public native void start();

    public native void stop();

    public native void dispose();

    private native void init(String host, int port, String key, int fd, int ws_col);

    protected void onStop(boolean isDone) {
        mMoshListener.onStop(isDone);
    }

    protected void onReceived(byte[] cbuffer) {
        mMoshListener.onReceived(cbuffer);
    }

    /**
     * attempts and isDisconnected are logged before forwarding, to trace reconnect cycles.
     */
    protected void onDisconnect(int attempts, boolean isDisconnected) {
        Timber.d("OnDisconnect seconds " + attempts + ", start " + isDisconnected);
        mMoshListener.onDisconnect(attempts, isDisconnected);
    }
}
