/*
 * Defines the shared lifecycle of a terminal session over a SessionTransport of the same type.
 * connect stores a main-looper Handler and starts the transport, and it sends any exception to the
 * subclass's onConnectProcessingFailed. disconnect runs only once, then calls the subclass hook
 * and records the end time. Subclasses report state changes through the notify methods. These post
 * to the stored Handler, so listener callbacks run on the main thread.
 */
package com.valmenex.terminal.sessions.common.base

import android.os.Handler
import android.os.Looper
import app.di.ServiceLocator
import events.SessionEventListener
import app.logging.Logger2
import sessiontype.SessionType
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger
import com.valmenex.termius.libtermius.wrappers.PortForwardingSessionTransport
import com.valmenex.terminal.transport.common.base.SessionTransport
import java.util.Calendar
import java.util.Date
import timber.log.Timber

/**
 * Base implementation of terminal session
 */
abstract class BaseTerminalSession protected constructor(
    val type: SessionType,
    transport: SessionTransport
) {

    private var mOnSessionStateChanged: SessionEventListener? = null
    @JvmField
    protected var mTransport: SessionTransport

    private var mConnectHandler: Handler? = null

    var sessionEndTime: Date? = null
        private set

    @JvmField
    var network: String? = null

    var isDisconnectStarted = false
        private set

    init {
        // The transport must report the same SessionType instance that was passed in, or
        // construction throws.
        if (transport.sessionType !== type) {
            throw IllegalArgumentException("Type of transport is incompatible!")
        }
        mTransport = transport
    }

    fun setDisconnectStarted() {
        isDisconnectStarted = true
    }

    private fun getCurrentTime(): Date {
        return Calendar.getInstance().time
    }

    /**
     * True only for Background sessions whose transport is a port-forwarding transport marked as a
     * virtual chain rule. For these sessions, notifyOnConnect does not tell the survey interactor.
     */
    private val isVirtualChain get() = type == SessionType.Background && mTransport
            .let { it is PortForwardingSessionTransport && it.isVirtualChainRule }

    fun connect(): Boolean {
        // The Handler is created before the connected check, so notify posts still work when this
        // returns false. Until connect has run, every notify post is dropped.
        mConnectHandler = Handler(Looper.getMainLooper())

        if (mTransport.isConnected) return false

        // A failed transport connect is logged and passed to onConnectProcessingFailed with both
        // codes set to 0, and the method still returns true. A false result means only that the
        // transport was already connected.
        try {
            mTransport.connect()
        } catch (e: Exception) {
            Logger2.logException(e)
            Timber.d(e)
            onConnectProcessingFailed(0, 0, e.message)
        }

        return true
    }

    @Throws(Exception::class)
    fun disconnect() {
        // The flag is set before transport.disconnect runs, so a repeat call does nothing. If
        // disconnect throws, the flag stays set and the hook and end time are skipped.
        if (isDisconnectStarted) return
        isDisconnectStarted = true

        mTransport.disconnect()
        onDisconnectProcessingSuccessful()
        sessionEndTime = getCurrentTime()
    }

    protected abstract fun onDisconnectProcessingSuccessful()

    protected abstract fun onConnectProcessingFailed(
        errorCode: Int, subErrorCode: Int,
        message: String?
    )

    protected fun notifyOnConnect() {
        if (!isVirtualChain) ServiceLocator.instance.surveyFlowInteractor.onSessionConnected()
        // The event is posted, so the listener receives it later on the main thread rather than on
        // the caller's thread.
        mConnectHandler?.post { dispatchConnect(this) }
    }

    protected fun notifyOnResume() {
        mConnectHandler?.post { dispatchResume(this) }
    }

    protected fun notifyOnPause() {
        mConnectHandler?.post { dispatchPause(this) }
    }

    protected fun notifyFailed(
        errorCode: Int, sshErrorCode: Int,
        message: String?
    ) {
        mConnectHandler?.post {
            dispatchFailed(this, errorCode, sshErrorCode,
                    message)
        }
    }

    protected fun notifyOnDisconnect() {
        mConnectHandler?.post { dispatchDisconnect(this) }
    }

    protected fun notifyOnMetadataUpdate() {
        mConnectHandler?.post { dispatchMetadataUpdate(this) }
    }

    val isConnected: Boolean
        get() = mTransport.isConnected

    /**
     * Writes the same field as the onSessionStateChangedListener property. The JvmName accessors
     * keep that property's Java names from clashing with this method.
     */
    fun setOnSessionStateChangedListener(l: SessionEventListener?) {
        mOnSessionStateChanged = l
    }

    var onSessionStateChangedListener: SessionEventListener?
        @JvmName("getOnSessionStateChangedListenerValue") get() = mOnSessionStateChanged
        @JvmName("setOnSessionStateChangedListenerValue") set(value) {
            mOnSessionStateChanged = value
        }

    var connectionLogger: ConnectionLogger?
        get() = mTransport.getLogger()
        set(connectionLogger) {
            mTransport.setLogger(connectionLogger)
        }

    companion object {
        private fun dispatchResume(bts: BaseTerminalSession) {
            // The listener is read only when the posted message runs. A listener that is replaced
            // or cleared after posting either gets the event or gets nothing.
            var l = bts.mOnSessionStateChanged
            if (l != null) l.onResume()
        }

        private fun dispatchPause(bts: BaseTerminalSession) {
            var l = bts.mOnSessionStateChanged
            if (l != null) l.onPause()
        }

        private fun dispatchConnect(bts: BaseTerminalSession) {
            var l = bts.mOnSessionStateChanged
            if (l != null) l.onConnect()
        }

        private fun dispatchFailed(
            bts: BaseTerminalSession,
            errorCode: Int,
            subErrorCode: Int,
            message: String?
        ) {
            var l = bts.mOnSessionStateChanged
            if (l != null) l.onFailed(errorCode, subErrorCode, message)
        }

        private fun dispatchDisconnect(bts: BaseTerminalSession) {
            var l = bts.mOnSessionStateChanged
            if (l != null) l.onDisconnect()
        }

        private fun dispatchMetadataUpdate(bts: BaseTerminalSession) {
            var l = bts.mOnSessionStateChanged
            if (l != null) l.onMetadataUpdate()
        }
    }
}
