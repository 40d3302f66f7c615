/*
 * Shared constant naming the parent directory entry in listings.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

public final class FileSystemSessionKt {
    public static final String PARENT_DIR_NAME = "..";
}
