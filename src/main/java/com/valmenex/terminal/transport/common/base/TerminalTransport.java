package com.valmenex.terminal.transport.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.emulation.EmulationType;
import platform.OsType;
import terminaltype.TransportProtocol;

import sessiontype.SessionType;

import transportlistener.TransportStateListener;

import java.io.OutputStream;
import java.util.List;

public abstract class TerminalTransport extends SessionTransport {

    /** SH shell type */
    public static final String SHELL_TYPE_SH = "sh";

    /** The transport protocol type */
    @NonNull
    private final TransportProtocol mTransportType;

    /** Current width of the terminal session (transport) */
    private int mWidth;

    /** Current height of the terminal session (transport) */
    private int mHeight;

    /** The terminal session type */
    @NonNull
    private EmulationType mTerminalSessionType = EmulationType.VT100;

    /** Transport state listener */
    private TransportStateListener mOnTransportStateChangedListener;


    protected TerminalTransport(@NonNull final TransportProtocol transportType) {
        super(SessionType.Terminal);
        mTransportType = transportType;
    }

    /**
     * Get the dimensions of the terminal session (transport)
     *
     * @return height of the terminal session
     */
    public final int getHeight() {
        return mHeight;
    }

    /**
     * Get the dimensions of the terminal session (transport)
     *
     * @return width of the terminal session
     */
    public final int getWidth() {
        return mWidth;
    }

    /**
     * Get the transport protocol type
     *
     * @return the transport protocol type
     */
    @NonNull
    public final TransportProtocol getTransportType() {
        return mTransportType;
    }

    /**
     * Get the terminal session type
     *
     * @return the terminal session type
     */
    @NonNull
    public final EmulationType getTerminalSessionType() {
        return mTerminalSessionType;
    }

    /**
     * Set the terminal session type
     *
     * @param sessionType the terminal session type
     */
    public final void setTerminalSessionType(@NonNull EmulationType sessionType) {
        onTerminalSessionTypeUpdate(sessionType);
        mTerminalSessionType = sessionType;
    }

    /**
     * Children can do something on the terminal session type update
     */
    protected abstract void onTerminalSessionTypeUpdate(@NonNull EmulationType emulationType);

    /**
     * Get the shell type
     *
     * @return shell type
     */
    @Nullable
    public abstract String getShellType();

    /**
     * Get OS type
     *
     * @return operating system type
     */
    @Nullable
    public abstract OsType getOSType();


    /**
     * Set the output stream which will be used to write from transport to the terminal UI
     *
     * @param output the output stream
     */
    public abstract void setOutputStream(@NonNull OutputStream output);

    /**
     * Write bytes from the input of the terminal
     *
     * @param bytes to write
     */
    public abstract void write(final byte[] bytes);

    /**
     * Get list of history commands
     *
     * @return list of history commands
     */
    public abstract List<String> getHistoryCommands();

    /**
     * Set new dimensions of the terminal session
     *
     * @param columns number of columns in the terminal session
     * @param rows    number of rows in the terminal session
     * @param width   width of the terminal session
     * @param height  height of the terminal session
     */
    public final void resize(final int columns, final int rows, final int width, final int height) {
        boolean resized = resizeImpl(columns, rows, width, height);
        if (resized) {
            mWidth = width;
            mHeight = height;
        }
    }

    /**
     * Resize the terminal transport
     *
     * @return true if the transport has been resized
     */
    protected abstract boolean resizeImpl(int columns, int rows, int width, int height);

    /**
     * Set the transport state listener
     *
     * @param listener listener
     */
    public final void setOnTransportStateChangedListener(@Nullable TransportStateListener listener) {
        mOnTransportStateChangedListener = listener;
    }

    /**
     * This method should be called when the terminal session transport will be closed
     */
    @Override
    protected void notifyOnDisconnected() {
        StateListener listener = mOnTransportStateChangedListener;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    /**
     * This method should be called when something fails
     */
    @Override
    protected void notifyOnFail(int level, int messageId, String message) {
        StateListener listener = mOnTransportStateChangedListener;
        if (listener != null) {
            listener.onFail(level, messageId, message);
        }
    }

    /**
     * This method should be called when we have been connected to the transport
     */
    @Override
    protected void notifyOnConnected() {
        StateListener listener = mOnTransportStateChangedListener;
        if (listener != null) {
            listener.onConnected();
        }
    }

    /**
     * This method should be called when the metadata for the terminal have been received.
     */
    protected void notifyOnMetadata() {
        TransportStateListener listener = mOnTransportStateChangedListener;
        if (listener != null) {
            listener.onMetadata();
        }
    }

    protected void notifyOnPause() {
        TransportStateListener listener = mOnTransportStateChangedListener;
        if (listener != null) {
            listener.onPause();
        }
    }

    protected void notifyOnResume() {
        TransportStateListener listener = mOnTransportStateChangedListener;
        if (listener != null) {
            listener.onResume();
        }
    }
}
