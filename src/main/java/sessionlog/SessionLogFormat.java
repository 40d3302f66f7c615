package sessionlog;

/**
 * How a session log file is written: as plain text, or encrypted with the key of the log.
 */
public enum SessionLogFormat {
    PLAIN,
    ENCRYPTED
}
