package com.valmenex.termius.libtermius.sftp;

/**
 * One entry of a directory listing: its name, the "ls -l" style long name and its attributes.
 */
public final class DirEntry {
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
