/*
 * Receives the resolved path from Sftp.realPath, or an SFTP status code.
 */
package com.valmenex.termius.libtermius.sftp;

public interface IReadLinkCallback {
    void onSuccess(String path);

    void onError(int errorCode);
}
