package com.valmenex.termius.libtermius.sftp;

/**
 * The attributes of a remote file as an SFTP server reports them: size, type (1 a directory,
 * 5 a symbolic link), permission bits and modification time.
 */
public class FileAttributes {
    private final long size;
    private final int type;
    private final int mode;
    private final long mtime;

    public FileAttributes(long size, int type, int mode, long mtime) {
        this.size = size;
        this.type = type;
        this.mode = mode;
        this.mtime = mtime;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public long getMtime() {
        return mtime;
    }
}
