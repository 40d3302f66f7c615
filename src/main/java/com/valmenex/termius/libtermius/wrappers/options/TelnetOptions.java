/*
 * Supplies the settings that a TelnetClient reads through ITelnetOptions, and forwards the
 * client's connection events to an optional TelnetChannelCallback. Host, port, credentials and
 * terminal type are fixed at construction, while the callback can be set or replaced at any time.
 * Events that arrive while the callback is null are dropped, and every pseudo-terminal is
 * requested at 80 columns by 24 rows.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.TelnetClient;

import java.util.Map;

public final class TelnetOptions implements TelnetClient.ITelnetOptions {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int $stable = 8;
    /**
     * getPtyOptions uses these sizes for every instance, since no constructor argument overrides
     * them.
     */
    public static final int defaultRowsCount = 24;
    public static final int defaultColumnsCount = 80;
    private final String username;
    private final String password;
    private final String host;
    private final int port;
    private final String terminalType;
    private TelnetChannelCallback telnetChannelCallback;

    /**
     * username and password may be null; host and terminalType must not be, or
     * checkNotNullParameter throws.
     */
    public TelnetOptions(String username, String password, String host, int port, String terminalType) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(terminalType, "terminalType");
        this.username = username;
        this.password = password;
        this.host = host;
        this.port = port;
        this.terminalType = terminalType;
    }

    @Override
    public boolean enableLogging() {
        // Always returns true, so log output keeps arriving through onLogMessage.
        return true;
    }

    @Override
    public int getAddressType() {
        return 0;
    }

    @Override
    public Map<String, String> getEnvironmentVariables() {
        // Returns null instead of an empty map, so this class supplies no environment variables.
        return null;
    }

    @Override
    public String getHost() {
        return this.host;
    }

    @Override
    public int getLocalEchoMode() {
        return 2;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public int getPort() {
        return this.port;
    }

    @Override
    public PtyOptions getPtyOptions() {
        // A new PtyOptions is built on each call, with columns before rows: terminalType, 80, 24.
        return new PtyOptions(this.terminalType, defaultColumnsCount, defaultRowsCount);
    }

    public final TelnetChannelCallback getTelnetChannelCallback() {
        return this.telnetChannelCallback;
    }

    @Override
    public String getUsername() {
        return this.username;
    }

    @Override
    public void onConnect() {
        // Reading the field into a local first means that a concurrent
        // setTelnetChannelCallback(null) between the check and the call cannot cause a null
        // dereference; the other event methods follow the same pattern.
        TelnetChannelCallback callback = this.telnetChannelCallback;
        if (callback != null) {
            callback.onConnect();
        }

    }

    @Override
    public void onData(byte[] data) {
        TelnetChannelCallback callback = this.telnetChannelCallback;
        if (callback != null) {
            callback.onData(data);
        }

    }

    @Override
    public void onDisconnect() {
        TelnetChannelCallback callback = this.telnetChannelCallback;
        if (callback != null) {
            callback.onDisconnect();
        }

    }

    @Override
    public void onError(int errorCode, int errorType, String errorMessage) {
        TelnetChannelCallback callback = this.telnetChannelCallback;
        if (callback != null) {
            callback.onError(errorCode, errorType, errorMessage);
        }

    }

    @Override
    public void onLogMessage(int level, int timestamp, String message) {
        // Null messages are dropped here, so the callback only ever receives a non-null message.
        if (message != null) {
            TelnetChannelCallback callback = this.telnetChannelCallback;
            if (callback != null) {
                callback.onLogMessage(level, timestamp, message);
            }
        }

    }

    public final void setTelnetChannelCallback(TelnetChannelCallback telnetChannelCallback) {
        this.telnetChannelCallback = telnetChannelCallback;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
