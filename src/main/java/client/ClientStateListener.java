package client;

/**
 * State of a native SSH client connection, as the wrappers report it to their transport.
 */
public interface ClientStateListener {
    void onConnected();

    void onDisconnected();

    void onFailed(int errorType, int errorCode, String errorMessage);
}
