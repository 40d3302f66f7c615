/*
 * Runs a single exec command over a LibTermiusSshClient and turns the client's events into exec
 * session events. The constructor creates the client, queues the one command, and hooks up two
 * listeners. Client state changes pass through mOnClientStateChanged to the notify methods, which
 * forward to the exec listener if one is set. A command result triggers a metadata request whose
 * callback ends in onMetaData. Events that arrive while no exec listener is set are dropped,
 * because every notify method checks for null first.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import sessiontype.SessionType;

import platform.OsType;

import exec.ExecSessionStateListener;

import client.ClientStateListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExecSessionTransport extends SessionTransport {

    private LibTermiusSshClient mExecClient;
    /**
     * Stays null until setOnExecSessionTransportStateChangedListerner is called; ExecSession sets
     * it in its constructor.
     */
    private ExecSessionStateListener mOnExecSessionTransportStateChanged;

    public ExecSessionTransport(SshOptions options, ExecCommand execCommand) {
        super(SessionType.Exec);

        mExecClient = new LibTermiusSshClient(options);

        // Once the command has produced a result, fetch the session metadata
        mExecClient.setOnExecCommandResultListener(result -> {
            // Each command result starts a metadata request, and true is handed back to the
            // client.
            obtainMetaData();
            return true;
        });

        // The client takes a list, but this transport always queues exactly one command.
        final List<ExecCommand> commands = new ArrayList<>();

        commands.add(execCommand);

        mExecClient.setExecCommandsQueue(commands);
        // mOnClientStateChanged is already non-null here, since field initializers run before the
        // constructor body even though the field is declared further down.
        mExecClient.setOnClientStateChangedListener(mOnClientStateChanged);
    }

    @Override
    public void dispose() {
        mExecClient.dispose();
    }

    @Override
    public void disconnect() throws Exception {
        // Disconnect goes through forceClose on the client.
        mExecClient.forceClose();
    }

    @Override
    public void connect() throws Exception {
        mExecClient.connect();
    }

    @Override
    public boolean isConnected() {
        return mExecClient.isConnected();
    }

    @Override
    public ConnectionLogger getLogger() {
        return mExecClient.getLogger();
    }

    public List<String> getHistoryCommands() {
        return mExecClient.getHistoryCommands();
    }

    public OsType getOSType() {
        return mExecClient.getOSType();
    }

    protected void notifyOnMetaData() {
        // The listener may be unset, so each notify method checks for null before calling it.
        if (mOnExecSessionTransportStateChanged != null) {
            mOnExecSessionTransportStateChanged.onMetaData();
        }
    }

    @Override
    protected void notifyOnDisconnected() {
        if (mOnExecSessionTransportStateChanged != null) {
            mOnExecSessionTransportStateChanged.onDisconnected();
        }
    }

    @Override
    protected void notifyOnConnected() {
        if (mOnExecSessionTransportStateChanged != null) {
            mOnExecSessionTransportStateChanged.onConnected();
        }
    }

    @Override
    protected void notifyOnFail(int osType, int errorCode, String percentDecodedPath) {
        if (mOnExecSessionTransportStateChanged != null) {
            mOnExecSessionTransportStateChanged.onFail(osType, errorCode, percentDecodedPath);
        }
    }

    /**
     * Replaces any previous listener, because only one exec listener is held.
     */
    public void setOnExecSessionTransportStateChangedListerner(ExecSessionStateListener listener) {
        mOnExecSessionTransportStateChanged = listener;
    }

    private ClientStateListener mOnClientStateChanged = new ClientStateListener() {
        @Override
        public void onConnected() {
            notifyOnConnected();
        }

        @Override
        public void onDisconnected() {
            notifyOnDisconnected();
        }

        @Override
        public void onFailed(int osType, int errorCode, String percentDecodedPath) {
            notifyOnFail(osType, errorCode, percentDecodedPath);
        }
    };

    private void obtainMetaData() {
        Timber.d("obtainMetaData() called");
        // Once the client reports the metadata, the lambda calls notifyOnMetaData, which reaches
        // the exec listener's onMetaData.
        mExecClient.requestMetaData(() -> notifyOnMetaData());
    }
}
