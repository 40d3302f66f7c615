package com.valmenex.termius.libtermius;

/**
 * The shell channel of a connected SshClient, handed to IShellOptions.onReady. Input written here
 * goes to the remote shell; resize sends the new terminal size in columns and rows.
 */
public final class RemoteTerminal {
    /**
     * Native handle of the channel; set by the native side.
     */
    private long mObj = 0;

    public native void write(byte[] data);

    public native void resize(int columns, int rows);
}
