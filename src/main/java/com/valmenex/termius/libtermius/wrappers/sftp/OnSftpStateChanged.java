package com.valmenex.termius.libtermius.wrappers.sftp;

/**
 * Whether the SFTP channel of a client opened.
 */
public interface OnSftpStateChanged {
    void onReady();

    void onFailed();
}
