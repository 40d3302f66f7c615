package com.valmenex.termius.libtermius.sftp;

/**
 * Feeds a streamed upload (Sftp.getFileWriter): asked for the next data, null or empty at the end;
 * then told of the end or of an error (an SFTP status code).
 */
public interface IWriteFileCallback {
    byte[] onDataRequest();

    void onComplete();

    void onError(int errorCode);
}
