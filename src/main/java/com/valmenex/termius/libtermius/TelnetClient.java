/*
 * Native Telnet client: the constructor calls init, and connect takes an ITelnetOptions for host,
 * login, address type, terminal settings, environment and local echo mode. send writes raw bytes,
 * resize passes width and height, and close and dispose end it. Incoming data and connection
 * events arrive through the options' callbacks.
 */
package com.valmenex.termius.libtermius;

import java.util.Map;

public final class TelnetClient {
    private long mObj = 0;

    public TelnetClient() {
        init();
    }

    private native void init();

    public native void dispose();

    public native void connect(ITelnetOptions options);

    public native void send(byte[] raw);

    public native void resize(int width, int height);

    public native void close();

    public interface ITelnetOptions {
        String getHost();

        int getPort();

        String getUsername();

        String getPassword();

        int getAddressType();

        PtyOptions getPtyOptions();

        Map<String, String> getEnvironmentVariables();

        int getLocalEchoMode();

        default boolean enableLogging() {
            return false;
        }

        default void onLogMessage(int sshError, int libError, String extra) {
        }

        void onConnect();

        void onDisconnect();

        void onError(int sshError, int libError, String sshErrorMessage);

        void onData(byte[] raw);
    }
}
