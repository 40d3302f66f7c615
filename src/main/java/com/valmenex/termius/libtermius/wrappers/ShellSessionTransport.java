/*
 * Adapts an SSH client wrapper to the TerminalTransport interface, delegating connection, I/O,
 * resizing and metadata queries to mShellClient. The constructor attaches shell options whose
 * listener routes shell connection into mClientStateChanged and passes shell exit codes to any
 * snippet-result holder, then queues optional remote exec commands. mClientStateChanged turns
 * client state into transport notifications: metadata is requested while no remote terminal
 * exists, and only once one exists is the transport reported connected.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.arch.CliDetectExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.FetchHistoryExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.OsDetectExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.ShellOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import app.emulation.EmulationType;
import terminaltype.TransportProtocol;
import platform.OsType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import client.ClientStateListener;

import app.session3.SessionIndexHolder;

import app.crashreport.Logger2;

public class ShellSessionTransport extends TerminalTransport {

    private LibTermiusSshClient mShellClient;

    /**
     * Receives client state; onConnected is reached both from the client and from the shell
     * listener built in the constructor.
     */
    private ClientStateListener mClientStateChanged = new ClientStateListener() {
        @Override
        public void onConnected() {
            ShellOptions shellOptions = mShellClient.getShellOptions();
            // Without a remote terminal the transport is not reported connected; notifyOnMetadata
            // fires now and again when the metadata request completes.
            if (shellOptions == null || shellOptions.getRemoteTerminal() == null) {
                // Remote terminal session is not ready. We need to request
                // metadata of the host system
                notifyOnMetadata();
                mShellClient.requestMetaData(ShellSessionTransport.this::notifyOnMetadata);
            } else {
                // remote terminal session is already created. We can assume
                // that we have some metadata and can proceed connection
                if (mShellClient.canRunMultipleChannels()) {
                    mShellClient.runExecCommands();
                }
                notifyOnConnected();
            }
        }

        @Override
        public void onDisconnected() {
            notifyOnDisconnected();
        }

        @Override
        public void onFailed(int errorCode, int transportProtocol, String errorMsg) {
            notifyOnFail(errorCode, transportProtocol, errorMsg);
        }
    };

    public ShellSessionTransport(
            SshOptions sshOptions,
            SshClient.IAgentOptions agentOptions,
            PtyOptions ptyOptions,
            boolean getOsType,
            boolean canParseHistory
    ) {
        super(TransportProtocol.SSH);
        mShellClient = new LibTermiusSshClient(sshOptions);
        mShellClient.setShellOptions(new ShellOptions(ptyOptions, agentOptions,
                new IOnShellConnectionStateListener() {
            @Override
            public void onShellConnected() {
                mClientStateChanged.onConnected();
            }

            @Override
            public void onShellDisconnected(int code) {
                // if this session has a snippet execution result,
                // pass the exit status code to it
                int sessionId = sshOptions.getSessionId();
                SessionIndexHolder holder = SessionManager.getInstance()
                        .getSnippetExecutionResult(sessionId);
                if (holder != null) {
                    // The shell's exit code is stored as the holder's channel index; sessions
                    // without a snippet holder ignore it.
                    holder.setChannelIndex(code);
                }
            }
        }));

        // Commands are queued in this order: OS detection first, then CLI detection before history
        // fetching; an empty list is set when both flags are false.
        List<ExecCommand> execCommands = new ArrayList<>();

        if (getOsType) {
            execCommands.add(new OsDetectExecCommand());
        }

        if (canParseHistory) {
            execCommands.add(new CliDetectExecCommand());
            execCommands.add(new FetchHistoryExecCommand());
        }

        mShellClient.setExecCommandsQueue(execCommands);
        mShellClient.setOnClientStateChangedListener(mClientStateChanged);
    }

    @Override
    public void connect() throws Exception {
        mShellClient.connect();
    }

    @Override
    public boolean isConnected() {
       // Connected means both that the client link is up and that a remote terminal exists, the
       // same condition onConnected uses to report connection.
       return mShellClient.isConnected() &&
               mShellClient.getShellOptions() != null &&
               mShellClient.getShellOptions().getRemoteTerminal() != null;
    }

    @Override
    public void disconnect() throws Exception {
        mShellClient.forceClose();
    }

    public void setEnvVariables(Map<String, String> variables) {
        mShellClient.setEnvVariables(variables);
    }

    @Override
    public void dispose() {
        mShellClient.dispose();
    }

    @Override
    public void setLogger(ConnectionLogger consoleLogger) {
        mShellClient.setLogger(consoleLogger);
    }

    @Override
    public ConnectionLogger getLogger() {
        return mShellClient.getLogger();
    }

    @Override
    public OsType getOSType() {
        return mShellClient.getOSType();
    }

    @Override
    public List<String> getHistoryCommands() {
        return mShellClient.getHistoryCommands();
    }

    @Override
    public String getShellType() {
        // Returns the enum constant name of the detected CLI type.
        return mShellClient.getCliType().name();
    }

    @Override
    protected void notifyOnConnected() {
        super.notifyOnConnected();
    }

    @Override
    public void write(byte[] bytes) {
        mShellClient.write(bytes);
    }

    @Override
    public void setOutputStream(OutputStream outputStream) {
        mShellClient.getShellOptions().setOutputStream(outputStream);
    }

    @Override
    protected void onTerminalSessionTypeUpdate(EmulationType type) {

    }

    @Override
    protected boolean resizeImpl(int columns, int rows, int width, int height) {
        try {
            // The client takes rows before columns, and pixel width and height are not passed;
            // failures are logged and reported as false instead of thrown.
            mShellClient.resizeTerminal(rows, columns);
            return true;
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
            return false;
        }
    }

    public LibTermiusSshClient getShellClient() {
        return mShellClient;
    }

    /**
     * Callback the shell options use to report shell connection and disconnection, the latter with
     * an integer code.
     */
    public interface IOnShellConnectionStateListener {
        void onShellConnected();
        void onShellDisconnected(int code);
    }
}
