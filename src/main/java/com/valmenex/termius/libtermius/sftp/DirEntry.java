package com.valmenex.termius.libtermius.sftp;

/**
 * One entry of a remote directory listing: its name, the long (ls -l style) line and its
 * attributes.
 */
public class DirEntry {
    private final String name;
    private final String longName;
    private final FileAttributes fileAttributes;

    public DirEntry(String name, String longName, FileAttributes fileAttributes) {
        this.name = name;
        this.longName = longName;
        this.fileAttributes = fileAttributes;
    }

    public String getName() {
        return name;
    }

    public String getLongName() {
        return longName;
    }

    public FileAttributes getFileAttributes() {
        return fileAttributes;
    }
}
