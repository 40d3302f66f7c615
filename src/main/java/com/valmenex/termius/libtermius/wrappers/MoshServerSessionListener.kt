/*
 * Wraps another session listener and passes on only connect failures to it. Connect and disconnect
 * events are just logged at debug level and go no further.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession
import app.ime.TerminalSessionListener
import timber.log.Timber

class MoshServerSessionListener(
    private val onSessionCreatedListener: TerminalSessionListener,
) : TerminalSessionListener {
    override fun onSessionConnected(terminalSession: BaseTerminalSession?) {
        Timber.d("Void onSessionConnected $terminalSession")
    }

    override fun onSessionConnectFailed(errorNumber: Int) {
        Timber.d("Void onSessionConnectFailed $errorNumber")
        // The failure code reaches the wrapped listener unchanged.
        onSessionCreatedListener.onSessionConnectFailed(errorNumber)
    }

    override fun onSessionDisconnected(terminalSession: BaseTerminalSession?) {
        Timber.d("Void onSessionDisconnected")
    }
}
