/*
 * Receives one folder listing from Sftp.listDir: its entries, or an SFTP status code.
 */
package com.valmenex.termius.libtermius.sftp;

public interface IListDirCallback {
    void onSuccess(DirEntry[] dirEntries);

    void onError(int errorCode);
}
