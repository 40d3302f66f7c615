package com.valmenex.termius.libtermius.sftp;

/**
 * The SFTP channel of a connected SshClient, handed to ISftpOptions.onReady. Every request runs on
 * the connection's thread and answers through its callback there; error codes are SFTP status
 * codes (2 no such file, 3 permission denied, 4 failure, ...) or -1 when the channel is gone.
 */
public final class Sftp {
    /**
     * Native handle of the channel; set by the native side, 0 after dispose.
     */
    private long mObj = 0;

    public native void realPath(String path, IReadLinkCallback callback);

    public native void stat(String path, IStatCallback callback);

    public native void listDir(String path, IListDirCallback callback);

    public native void makeDir(String path, int permissions, IGeneralCallback callback);

    public native void removeDir(String path, IGeneralCallback callback);

    public native void removeFile(String path, IGeneralCallback callback);

    public native void rename(String source, String destination, IGeneralCallback callback);

    public native void chmod(String path, int permissions, IGeneralCallback callback);

    /**
     * Hands a new File to the callback; mode 0 is for reading, 1 for writing.
     */
    public native void getFile(int mode, IFileReadyCallback callback);

    /**
     * Streams the remote file to the callback once the returned controller is started.
     */
    public native IFileStreamController getFileReader(String path, IReadFileCallback callback);

    /**
     * Creates or truncates the remote file with the permissions; the callback is asked for the
     * data once the returned controller is started.
     */
    public native IFileStreamController getFileWriter(String path, int permissions, IWriteFileCallback callback);

    public native void close();

    public native void dispose();

    public interface IFileReadyCallback {
        void onReady(File file);
    }
}
