/*
 * Terminal session for one exec run on top of an ExecSessionTransport. The constructor registers
 * an inner listener on the transport, and connect, disconnect, failure and metadata events from
 * the transport pass through it into the base class notify methods. The successful connect and
 * disconnect hooks do nothing, while a failed connect is sent through the same listener's onFail,
 * so it reaches notifyFailed the same way a transport failure does. History commands and OS type
 * come straight from the transport.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;

import sessiontype.SessionType;

import platform.OsType;

import exec.ExecSessionStateListener;

import java.util.List;

public class ExecSession extends BaseTerminalSession {

    private ExecSessionStateListener mOnExecSessionTransportStateChanged = new ExecSessionStateListener() {
        @Override
        public void onConnected() {
            notifyOnConnect();
        }

        @Override
        public void onDisconnected() {
            notifyOnDisconnect();
        }

        @Override
        public void onFail(int osType, int type, String msg) {
            notifyFailed(osType, type, msg);
        }

        @Override
        public void onMetaData() {
            notifyOnMetadataUpdate();
        }
    };

    public ExecSession(final ExecSessionTransport transport) {
        super(SessionType.Exec, transport);
        // mTransport is set again after super, and the casts below depend on it holding an
        // ExecSessionTransport.
        mTransport = transport;
        ((ExecSessionTransport) mTransport).setOnExecSessionTransportStateChangedListerner(
                mOnExecSessionTransportStateChanged
        );
    }

    protected void onConnectProcessingSuccessful() {
        /*NOP*/
    }

    @Override
    protected void onDisconnectProcessingSuccessful() {
        /*NOP*/
    }

    @Override
    protected void onConnectProcessingFailed(int osType, int type, String message) {
        // Reuses the listener so connect failures and transport failures both end in notifyFailed.
        mOnExecSessionTransportStateChanged.onFail(osType, type, message);
    }

    public List<String> getHistoryCommands() {
        return ((ExecSessionTransport) mTransport).getHistoryCommands();
    }

    public OsType getOSType() {
        return ((ExecSessionTransport) mTransport).getOSType();
    }
}
