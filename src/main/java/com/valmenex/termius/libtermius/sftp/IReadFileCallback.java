package com.valmenex.termius.libtermius.sftp;

/**
 * Receives a streamed remote file (Sftp.getFileReader): its data in order, then the end or an
 * error (an SFTP status code).
 */
public interface IReadFileCallback {
    void onData(byte[] data);

    void onComplete();

    void onError(int errorCode);
}
