/*
 * Handles the connect callback for one terminal session id. It detaches itself from the SSH
 * options and drops stale calls. It may then show a notification, notify the listener and post two
 * events to the shared state holder, logging race lines around the listener call.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.wrappers.options.LibTermiusConnectListener
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import app.di.ServiceContainer
import app.ime.TerminalSessionListener
import app.util.LogFormatter
import app.owner.SessionOwner
import app.terminal.session.ConnectionSession
import session.SessionCreatedEvent
import app.terminal.TerminalSession
import timber.log.Timber
import app.utils.SharedStateHolder

internal class ConnectLibTermiusTerminalSessionListener(
    private val sshOptions: SshOptions,
    private val id: Int,
    private val helper: TerminalSessionHelper,
    private val terminalSession: TerminalSession,
    private val activeConnection: ActiveConnection,
    private val onSessionCreatedListener: TerminalSessionListener,
) : LibTermiusConnectListener {

    override fun onConnect() {
        // This is cleared before the stale check, so the options stop referring to this listener
        // even when the call is dropped.
        sshOptions.connectListener = null

        fun getSession(): TerminalSession? = SessionManager.getInstance().getTerminalSession(id)
        // A session missing from SessionManager, for example one closed before connect arrived,
        // gets no notification, no listener call and no events.
        if (getSession() == null) {
            Timber.i("DisconnectRace useless onConnect call")
            return
        }

        LogFormatter.appendLogLine(helper.sessionsRaceLogger, "TerminalSessionHelper", "onConnect session id %d".format(id))

        if (terminalSession.isConnected) {
            // A stored osModelType name must match an enum name exactly. A missing host or an
            // unknown name falls through to the connection type, so a local connection without a
            // host yields android and any other type yields null, which skips the notification.
            val osModelType = activeConnection.hostId
                ?.let {
                    ServiceContainer.getInstance().hostsDBAdapter.getItemByLocalId(it)
                        ?.osModelType?.let { name -> HostIconUtil.OsModelType.values().firstOrNull { it.name == name } }
                }
                ?: when (activeConnection.type) {
                    ConnectionType.local -> HostIconUtil.OsModelType.android
                    else -> null
                }

            if (osModelType != null) {
                SessionManager.getInstance().notificationHelper.showTerminalNotification(
                    activeConnection, id.toLong(), osModelType
                )
            }
        }

        // The listener is called whether or not isConnected was true.
        onSessionCreatedListener.onSessionConnected(terminalSession)

        LogFormatter.appendLogLine(helper.sessionsRaceLogger, "TerminalSessionHelper", "after start session id %d".format(id))

        val stateHolder = SharedStateHolder.getInstance()
        stateHolder.post(SessionCreatedEvent())
        stateHolder.post(
            ConnectionSession(SessionOwner.Terminal, activeConnection,
                terminalSession, id
            )
        )
    }
}
