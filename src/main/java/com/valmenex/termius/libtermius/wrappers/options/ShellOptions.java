package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.RemoteTerminal;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.ShellSessionTransport;

import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * The shell channel of a connection: its pseudo terminal, its agent forwarding, and where its
 * output goes. The remote terminal is null until the channel is open.
 */
public class ShellOptions implements SshClient.IShellOptions {
    private final PtyOptions ptyOptions;
    private final SshClient.IAgentOptions agentOptions;
    private final ShellSessionTransport.IOnShellConnectionStateListener listener;
    private volatile RemoteTerminal remoteTerminal;
    private volatile OutputStream outputStream;

    public ShellOptions(PtyOptions ptyOptions, SshClient.IAgentOptions agentOptions,
                        ShellSessionTransport.IOnShellConnectionStateListener listener) {
        this.ptyOptions = ptyOptions;
        this.agentOptions = agentOptions;
        this.listener = listener;
    }

    @Override
    public PtyOptions getPtyOptions() {
        return ptyOptions;
    }

    @Override
    public SshClient.IAgentOptions getAgentOptions() {
        return agentOptions;
    }

    public RemoteTerminal getRemoteTerminal() {
        return remoteTerminal;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void write(byte[] bytes) {
        RemoteTerminal terminal = remoteTerminal;
        if (terminal != null) {
            terminal.write(bytes);
        }
    }

    public void resizeTerminal(int width, int height) {
        RemoteTerminal terminal = remoteTerminal;
        if (terminal != null) {
            terminal.resize(width, height);
        }
    }

    @Override
    public void onReady(RemoteTerminal remoteTerminal) {
        this.remoteTerminal = remoteTerminal;
        listener.onShellConnected();
    }

    @Override
    public void onData(byte[] raw) {
        OutputStream output = outputStream;
        if (output == null) {
            return;
        }
        try {
            output.write(raw);
            output.flush();
        } catch (IOException e) {
            Timber.d(e);
        }
    }

    @Override
    public void onDisconnect(int exitCode) {
        remoteTerminal = null;
        // The shell's end is the end of its output: the reader of the output pipe gets end of
        // stream instead of waiting on a writer that will write no more.
        OutputStream output = outputStream;
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                Timber.d(e);
            }
        }
        listener.onShellDisconnected(exitCode);
    }
}
