package com.valmenex.terminal.transport.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;

import sessiontype.SessionType;

public abstract class SessionTransport {
    /** The session type */
    private final SessionType sessionType;

    /** State listener */
    private StateListener mOnSessionTransportStateChanged;


    protected SessionTransport(@NonNull SessionType sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * Set a listener that will be notified when a session transport state will be changed
     *
     * @param listener changes listener
     */
    protected final void setMOnSessionTransportStateChanged(final StateListener listener) {
        mOnSessionTransportStateChanged = listener;
    }

    /**
     * Get the listener that is notified when a session transport state is changed
     *
     * @return changes listener
     */
    protected final StateListener getMOnSessionTransportStateChanged() {
        return mOnSessionTransportStateChanged;
    }

    /**
     * Get the session type
     *
     * @return session type
     */
    @NonNull
    public final SessionType getSessionType() {
        return sessionType;
    }

    /**
     * Connect to the host
     *
     * @throws Exception in case when something goes wrong
     */
    public abstract void connect() throws Exception;

    /**
     * Disconnect from host
     *
     * @throws Exception in case when something goes wrong
     */
    public abstract void disconnect() throws Exception;

    /**
     * Check if a session is connected
     *
     * @return true if the session is connected, false if not
     */
    public abstract boolean isConnected();

    /**
     * Release all resources used by the session transport
     */
    public abstract void dispose();

    /**
     * Get the connection logger
     *
     * @return connection logger if it exists, null otherwise
     */
    @Nullable
    public ConnectionLogger getLogger() {
        return null;
    }

    /**
     * Set a connection logger for the session transport
     *
     * @param logger the connection logger
     */
    public void setLogger(@Nullable ConnectionLogger logger) {

    }

    /**
     * This method should be called when the session transport will be closed
     */
    protected void notifyOnDisconnected() {
        StateListener listener = mOnSessionTransportStateChanged;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    /**
     * This method should be called when something fails
     */
    protected void notifyOnFail(int level, int messageId, String message) {
        StateListener listener = mOnSessionTransportStateChanged;
        if (listener != null) {
            listener.onFail(level, messageId, message);
        }
    }

    /**
     * This method should be called when we have been connected to the host
     */
    protected void notifyOnConnected() {
        StateListener listener = mOnSessionTransportStateChanged;
        if (listener != null) {
            listener.onConnected();
        }
    }

    /**
     * The state changes listener
     */
    public interface StateListener {
        /**
         * When a session transport is disconnected
         */
        void onDisconnected();

        /**
         * When something goes wrong this method will be called and you will know the details
         *
         * @param level     defines the importance of the issue
         * @param messageId the identifier of the message
         * @param message   the error message
         */
        void onFail(int level, int messageId, String message);

        /**
         * When we have been successfully connected to the host
         */
        void onConnected();
    }
}
