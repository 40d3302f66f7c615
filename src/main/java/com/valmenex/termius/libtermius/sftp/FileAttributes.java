package com.valmenex.termius.libtermius.sftp;

/**
 * Attributes of a remote file. The type is 0 for a regular file, 1 a directory, 2 a character
 * device, 3 a block device, 4 a FIFO, 5 a symbolic link, 6 a socket and 7 unknown; the mode holds
 * the permission bits and mtime is in seconds since the epoch.
 */
public final class FileAttributes {
    private final int type;
    private final long size;
    private final int mode;
    private final long mtime;

    public FileAttributes(int type, long size, int mode, long mtime) {
        this.type = type;
        this.size = size;
        this.mode = mode;
        this.mtime = mtime;
    }

    public int getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    public int getMode() {
        return mode;
    }

    public long getMtime() {
        return mtime;
    }
}
