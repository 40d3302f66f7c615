package com.valmenex.termius.libtermius.sftp;

/**
 * Controls a streamed transfer (FileReader, FileWriter): start or resume it, suspend it, close it
 * before its end, and release it.
 */
public interface IFileStreamController {
    void dispose();

    void close();

    void start();

    void suspend();
}
