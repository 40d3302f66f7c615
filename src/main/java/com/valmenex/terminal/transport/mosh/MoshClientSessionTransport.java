/*
 * Adapts MoshClient to TerminalTransport. The constructor builds a listener that routes native
 * callbacks: received bytes go to the stream from setOutputStream, a stop triggers disconnect,
 * notification and disposal, and reconnect reports become pause and resume events. connect starts
 * the native client and sets mIsConnected, which gates both write and onReceived. setOutputStream
 * should be called before connect, because once connected, onReceived writes to mOutputStream with
 * no null check.
 */
package com.valmenex.terminal.transport.mosh;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;

import app.emulation.EmulationType;
import platform.OsType;
import terminaltype.TransportProtocol;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import app.crashreport.Logger2;

public class MoshClientSessionTransport extends TerminalTransport {

    private MoshClient mMoshClient;
    private Handler mDisconnectHandler;
    /**
     * Set by connect and cleared by disconnect. While false, incoming and outgoing bytes are
     * dropped.
     */
    private boolean mIsConnected = false;
    private OutputStream mOutputStream = null;

    public MoshClientSessionTransport(final String host, final int port, final String key) {
        super(TransportProtocol.MOSH);

        IMoshListener listener = new IMoshListener() {
            @Override
            public void onStop(boolean isDone) {
                try {
                    // Order matters here. disconnect clears mIsConnected and closes the stream so
                    // that later bytes are dropped, then listeners are told, then native resources
                    // are freed. If any step throws, the exception is logged and the remaining
                    // steps are skipped.
                    disconnect();
                    notifyOnDisconnected();
                    mMoshClient.dispose();
                } catch (Exception e) {
                    Logger2.INSTANCE.logException(e);
                }
            }

            @Override
            public void onReceived(byte[] cbuffer) {
                if (mIsConnected == true) {
                    try {
                        mOutputStream.write(cbuffer);
                        mOutputStream.flush();
                    } catch (IOException e) {
                        // A failed write drops this chunk silently, and later chunks are still
                        // attempted.
                        return;
                    }
                }
            }

            @Override
            public void onDisconnect(int attempts, boolean isDisconnected) {
                // true means the link was lost, so the transport reports a pause. false means it
                // recovered, so it reports a resume.
                if (isDisconnected) {
                    notifyOnPause();
                } else {
                    notifyOnResume();
                }
            }
        };
        // The client starts at 30 by 30 until the first resize call supplies the real size.
        mMoshClient = new MoshClient(host, port, key, 30, 30, listener);
        makeAnswerThread();
    }

    private void makeAnswerThread() {
        // The no-argument Handler binds to the current thread's Looper, so the constructor must
        // run on a thread that has one. Every message triggers a disconnect, whatever its content.
        mDisconnectHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    disconnect();
                } catch (Exception e) {
                    Logger2.INSTANCE.logException(e);
                }
            }
        };
    }

    @Override
    public void connect() throws Exception {
        if (mMoshClient != null) {
            mMoshClient.start();
        }
        // The connected state and its notifications are set even when mMoshClient is null.
        mIsConnected = true;
        notifyOnConnected();
        notifyOnMetadata();
    }

    @Override
    public void disconnect() throws Exception {
        // Native stop runs only while connected, so a repeated disconnect does not stop the client
        // twice. The stream is still closed on every call.
        if (mMoshClient != null && isConnected()) {
            mMoshClient.stop();
        }
        mIsConnected = false;
        if (mOutputStream != null) {
            mOutputStream.close();
        }
    }

    @Override
    public boolean isConnected() {
        return mIsConnected;
    }

    @Override
    public void dispose() {
        if (mMoshClient != null) {
            mMoshClient.dispose();
        }
    }

    @Override
    protected void onTerminalSessionTypeUpdate(@NonNull EmulationType emulationType) {

    }

    @Override
    public String getShellType() {
        // No shell type is known over mosh, so an empty string is returned rather than null.
        return "";
    }

    @Override
    public OsType getOSType() {
        return OsType.Unknown;
    }

    @Override
    public void setOutputStream(@NonNull OutputStream output) {
        mOutputStream = output;
    }

    @Override
    public void write(byte[] bytes) {
        if (mIsConnected == true) {
            mMoshClient.send(bytes);
        }
    }

    @Override
    public List<String> getHistoryCommands() {
        return null;
    }

    @Override
    protected boolean resizeImpl(int columns, int rows, int width, int height) {
        try {
            // rows are passed first and columns second. Pixel width and height are not sent.
            // Returning true lets the base class record them.
            mMoshClient.resize(rows, columns);
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
            return false;
        }
        return true;
    }

    @Override
    public ConnectionLogger getLogger() {
        // Each call returns a new logger instance.
        return new ConnectionLogger();
    }

    public static class OnPauseResumeMoshEvent {

    }
}
