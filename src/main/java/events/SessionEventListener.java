package events;

/**
 * Session state as a BaseTerminalSession posts it on the main thread; each event does nothing
 * unless overridden.
 */
public interface SessionEventListener {
    default void onConnect() {
    }

    default void onDisconnect() {
    }

    default void onFailed(int errorType, int errorCode, String errorMessage) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onMetadataUpdate() {
    }
}
