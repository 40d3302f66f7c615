/*
 * Receives a remote path's attributes from Sftp.stat, or an SFTP status code.
 */
package com.valmenex.termius.libtermius.sftp;

public interface IStatCallback {
    void onSuccess(FileAttributes attributes);

    void onError(int errorCode);
}
