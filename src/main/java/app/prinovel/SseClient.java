package app.prinovel;

/**
 * The streaming connection ReconnectTask opens again: connect() starts it anew.
 */
public interface SseClient {
    void connect();
}
