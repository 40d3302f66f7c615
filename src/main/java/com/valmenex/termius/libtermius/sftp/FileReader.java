/*
 * Maps the IFileStreamController lifecycle of start, suspend, close and dispose onto private
 * native read calls, each public method forwarding to exactly one; mObj is set to 0 here and no
 * Java code changes it afterward.
 */
package com.valmenex.termius.libtermius.sftp;

public final class FileReader implements IFileStreamController {
    @Override
    public void dispose() {
        disposeReader();
    }

    @Override
    public void close() {
        closeReader();
    }

    @Override
    public void start() {
        startRead();
    }

    @Override
    public void suspend() {
        suspendRead();
    }

    private long mObj;

    private native void closeReader();

    private native void disposeReader();

    private native void startRead();

    private native void suspendRead();

    public FileReader()
    {
        mObj = 0;
    }
}
