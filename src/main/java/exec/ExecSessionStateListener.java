package exec;

/**
 * State of an exec session transport.
 */
public interface ExecSessionStateListener {
    void onConnected();

    void onDisconnected();

    void onFail(int errorType, int errorCode, String errorMessage);

    void onMetaData();
}
