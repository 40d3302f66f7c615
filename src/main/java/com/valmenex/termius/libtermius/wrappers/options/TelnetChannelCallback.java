package com.valmenex.termius.libtermius.wrappers.options;

/**
 * Events of a Telnet connection, as TelnetOptions hands them on.
 */
public interface TelnetChannelCallback {
    void onConnect();

    void onData(byte[] data);

    void onDisconnect();

    void onError(int errorCode, int errorType, String errorMessage);

    void onLogMessage(int level, int timestamp, String message);
}
