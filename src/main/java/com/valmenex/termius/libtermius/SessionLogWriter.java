/*
 * Native session log writer: the constructor hands its options to init, append feeds input bytes,
 * and end finishes the log. The options supply the file name, encryption key and overflow limit.
 * They also receive queueOverflowed, with a QUEUE_ type code, and finished, with a RESULT_ code.
 */
package com.valmenex.termius.libtermius;

public final class SessionLogWriter {
    private long mObj = 0;

    public SessionLogWriter(ISessionLogWriterOptions options) {
        init(options);
    }

    private native void init(ISessionLogWriterOptions options);

    public native void append(byte[] input);

    public native void end();

    public interface ISessionLogWriterOptions {
        String getFilename();

        byte[] getEncryptionKey();

        int getOverflowLimit();

        void queueOverflowed(int type, int limit, int overflowSize);

        void finished(int result);

        int RESULT_NO_ERROR = 0;
        int RESULT_ARGUMENT_ERROR = 1;
        int RESULT_EMPTY_FILE = 2;
        int RESULT_FILE_OPEN_ERROR = 3;
        int RESULT_FILE_WRITE_ERROR = 4;
        int RESULT_FILE_SYNC_ERROR = 5;
        int RESULT_FILE_CLOSE_ERROR = 6;
        int RESULT_ENCODER_INIT_ERROR = 7;
        int RESULT_ENCODER_ERROR = 8;
        int RESULT_INTERNAL_ERROR = 9;

        int QUEUE_ENCODE = 0;
        int QUEUE_WRITE = 1;
    }
}
