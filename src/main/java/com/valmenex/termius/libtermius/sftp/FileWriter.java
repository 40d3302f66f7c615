/*
 * Maps the IFileStreamController lifecycle of start, suspend, close and dispose onto private
 * native write calls, each public method forwarding to exactly one; mObj is set to 0 here and no
 * Java code changes it afterward.
 */
package com.valmenex.termius.libtermius.sftp;

public final class FileWriter implements IFileStreamController {
    @Override
    public void dispose() {
        disposeWriter();
    }

    @Override
    public void close() {
        closeWriter();
    }

    @Override
    public void start() {
        startWrite();
    }

    @Override
    public void suspend() {
        suspendWrite();
    }

    private long mObj;

    private native void closeWriter();

    private native void disposeWriter();

    private native void startWrite();

    private native void suspendWrite();

    public FileWriter()
    {
        mObj = 0;
    }
}
