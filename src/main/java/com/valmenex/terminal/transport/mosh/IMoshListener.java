package com.valmenex.terminal.transport.mosh;

/**
 * Receives what a MoshClient reports: its stop, the bytes for the terminal, and the connection
 * being lost (isDisconnected, after attempts seconds) or back.
 */
public interface IMoshListener {
    void onStop(boolean isDone);

    void onReceived(byte[] cbuffer);

    void onDisconnect(int attempts, boolean isDisconnected);
}
