package com.valmenex.termius.libtermius.wrappers.sftp.callbacks;

/** Called when listing a folder during a recursive scan fails. */
public interface ScanFolderErrorCallback {
    void onError(int errorCode);
}
