package sessionlog;

import com.valmenex.termius.libtermius.SessionLogWriter;

import timber.log.Timber;

/**
 * What the session log writer is started with: the file, the key of an encrypted log, and where
 * its queues count as overflowing.
 */
public final class SessionLogConfig implements SessionLogWriter.ISessionLogWriterOptions {

    private static final int OVERFLOW_LIMIT = 4 * 1024 * 1024;

    private final String filePath;
    private final byte[] logData;
    private final SessionLogFormat format;

    private SessionLogWriterListener listener;

    public SessionLogConfig(String filePath, byte[] logData, SessionLogFormat format) {
        this.filePath = filePath;
        this.logData = logData;
        this.format = format;
    }

    /** Tells the listener when the writer has finished the file or failed. */
    public void setListener(SessionLogWriterListener listener) {
        this.listener = listener;
    }

    @Override
    public String getFilename() {
        return filePath;
    }

    @Override
    public byte[] getEncryptionKey() {
        return format == SessionLogFormat.ENCRYPTED ? logData : null;
    }

    @Override
    public int getOverflowLimit() {
        return OVERFLOW_LIMIT;
    }

    @Override
    public void queueOverflowed(int type, int limit, int overflowSize) {
        Timber.w("Session log queue %d overflowed by %d bytes", type, overflowSize);
    }

    @Override
    public void finished(int result) {
        if (result != RESULT_NO_ERROR) {
            Timber.w("Session log finished with %d", result);
        }
        if (listener != null) {
            if (result == RESULT_NO_ERROR) {
                listener.onSessionLogWritingCompleted();
            } else {
                listener.onSessionLogWritingFailed(result);
            }
        }
    }
}
