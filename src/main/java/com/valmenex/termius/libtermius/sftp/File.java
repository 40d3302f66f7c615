package com.valmenex.termius.libtermius.sftp;

/**
 * A remote file of an Sftp channel. open takes POSIX open flags (O_RDONLY, O_WRONLY | O_CREAT |
 * O_TRUNC, ...) and a mode; each call answers through its callback on the connection's thread
 * with an SFTP status code, 0 for success.
 */
public final class File {
    /**
     * Native handle of the file; set by the native side.
     */
    private long mObj = 0;

    public native void open(String path, int flags, int mode, ICompletionCallback callback);

    /**
     * Reads up to size bytes from the current position; data is null on error.
     */
    public native void read(int size, IReadCallback callback);

    /**
     * Writes the data at the current position; autoFlush waits for the server to confirm it.
     */
    public native void write(byte[] data, boolean autoFlush, ICompletionCallback callback);

    public native void close(ICompletionCallback callback);

    public interface ICompletionCallback {
        void onComplete(int error);
    }

    public interface IReadCallback {
        void onComplete(byte[] data, boolean isEof, int error);
    }
}
