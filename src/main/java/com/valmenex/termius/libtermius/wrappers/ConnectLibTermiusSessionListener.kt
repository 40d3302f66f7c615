/*
 * Reacts to lifecycle events of one terminal session, identified by `id`, by looking up its active
 * connection in SessionManager and updating that connection's status, history, notifications and
 * host data. onConnect marks the connection successful and hands later events to a
 * ConnectLibTermiusTerminalSessionListener. For ssh, local, telnet and serial it prepares the
 * session log and history on the main dispatcher before reporting success. onDisconnect and
 * onFailed both remove the terminal session, and onDisconnect also closes a shared host chain
 * session once no other connection uses it. onMetadataUpdate copies the detected OS into the
 * connection and stored host, and pause and resume toggle input and post a mosh event.
 */
package com.valmenex.termius.libtermius.wrappers

import events.SessionEventListener
import com.valmenex.terminal.transport.mosh.MoshClientSessionTransport
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import completion.CompletionHistoryUpdater
import app.utils.SharedStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ime.TerminalSessionListener
import app.session3.SessionRegistry
import app.di.ServiceContainer
import app.terminal.TerminalSession
import platform.OsType
import terminaltype.TransportProtocol

class ConnectLibTermiusSessionListener(
    private val id: Int,
    private val sshOptions: SshOptions,
    private val terminalSession: TerminalSession,
    private val helper: TerminalSessionHelper,
    private val onSessionCreatedListener: TerminalSessionListener,
) : SessionEventListener {

    /**
     * When no active connection is registered under this id, nothing happens at all, including no
     * onSuccess call.
     */
    override fun onConnect() {
        val activeConnection = SessionManager.getInstance().getActiveConnection(id)
        activeConnection?.let {
            it.connectionStatus = ConnectionStatus.success

            // Replaces the options' connect listener with one bound to this same connection, so
            // later callbacks routed through sshOptions reach the terminal-level listener.
            sshOptions.connectListener =
                ConnectLibTermiusTerminalSessionListener(sshOptions, id, helper, terminalSession, it, onSessionCreatedListener)

            if (@Suppress("KotlinConstantConditions")
                (terminalSession.isConnected && it.type == ConnectionType.serial)
            ) {
                terminalSession.sendChar('\n')
            }

            // Any other connection type gets no log file, no history record and no
            // sshOptions.onSuccess call from this method.
            when (it.type) {
                ConnectionType.ssh,
                ConnectionType.local,
                ConnectionType.telnet,
                ConnectionType.serial,
                ->
                    helper.coroutineScope.launch(Dispatchers.Main) {
                        // The metadata is prepared once and shared so the history record and the
                        // log writer point at the same log file and key; onSuccess runs only after
                        // both are done.
                        val prepareSessionLogFileMetadata = helper.prepareSessionLogFileMetadata(it)
                        helper.createHistoryRecord(it, prepareSessionLogFileMetadata)
                        helper.configureSessionLogWriter(terminalSession, it, prepareSessionLogFileMetadata)
                        sshOptions.onSuccess()
                    }
                else -> Unit
            }
        }
    }

    override fun onDisconnect() {
        onSessionCreatedListener.onSessionDisconnected(terminalSession)

        // Fetched before the session is removed, and every later step works from this reference
        // and tolerates it being null.
        val activeConnection = SessionManager.getInstance().getActiveConnection(id)

        helper.removeTerminalSession(id, isDestroyView = true)

        activeConnection?.let { connection ->
            AnalyticsTracker.getInstance().sendEvent(64, connection.uuid, connection.sessionLogSize)
        }

        // Several terminal connections and SFTP holders may share one host chain session, so it is
        // closed only when none of them still carries the same chain id.
        val hostChainSessionId = activeConnection?.safeSshProperties?.hostChainSessionId
        if (hostChainSessionId != null) {
            val hasIndirectDependentSessions =
                SessionManager.getInstance().activeTerminalConnection.any { connection ->
                    connection.safeSshProperties.hostChainSessionId == hostChainSessionId
                } || SessionRegistry.instance.sftpHolders.any { sftpHolder ->
                    sftpHolder.connection?.safeSshProperties?.hostChainSessionId == hostChainSessionId
                }
            if (!hasIndirectDependentSessions) {
                SessionManager.getInstance().closeHostChainSession(hostChainSessionId)
            }
        }

        // A disconnect while still connecting or after a cancel is reported as a user
        // cancellation; the canceled case also flags the options. Other statuses report nothing
        // here.
        if (activeConnection?.connectionStatus == ConnectionStatus.connecting) {
            sshOptions.onFailed("Canceled by user")
        } else if (activeConnection?.connectionStatus == ConnectionStatus.canceled) {
            sshOptions.isCanceled = true
            sshOptions.onFailed("Canceled by user")
        }
    }

    /**
     * Only ssh, local and telnet failures are passed on with the formatted connection log and both
     * codes; other types skip this report.
     */
    override fun onFailed(primaryCode: Int, errorCode: Int, errorMessage: String) {
        SessionManager.getInstance().getActiveConnection(id)?.let { conn ->
            when (conn.type) {
                ConnectionType.ssh,
                ConnectionType.local,
                ConnectionType.telnet,
                -> {
                    sshOptions.onFailedContainedDetails(
                        LoggingUtils.Formatting.formatEntries(terminalSession.connectionLogger?.logs ?: emptyList()),
                        primaryCode,
                        errorCode
                    )
                }
                else -> null
            }

            // Returning from the `let` skips the status, error message and history record, but
            // session removal and onSessionConnectFailed below still run.
            if (sshOptions.isConnectionViaMelsaLia) return@let

            conn.connectionStatus = ConnectionStatus.failed
            // This uses plain `.let`, not `?.let`, so formatEntry is called even when there is no
            // last entry.
            conn.errorMessage = terminalSession.connectionLogger?.lastEntry.let {
                LoggingUtils.Formatting.formatEntry(it)
            }
            helper.createHistoryRecord(conn, null)
        }
        // This runs whether or not an active connection was found.
        helper.removeTerminalSession(id, isDestroyView = true)

        onSessionCreatedListener.onSessionConnectFailed(errorCode)
    }

    override fun onMetadataUpdate() {
        val activeConnection = SessionManager.getInstance().getActiveConnection(id) ?: return
        val sshProperties = activeConnection.safeSshProperties

        if (sshProperties.isUseMosh) {
            return
        }

        // An Unknown OS type keeps the connection's previous icon rather than clearing it.
        activeConnection.osModelType =
            if (terminalSession.osType != OsType.Unknown) {
                HostIconUtil.getOsIcon(terminalSession.osType)
            } else {
                activeConnection.osModelType
            }

        // Telnet and mosh transports skip the notification, host update and history refresh.
        if (terminalSession.transportType2 != TransportProtocol.Telnet &&
            terminalSession.transportType2 != TransportProtocol.MOSH
        ) {
            val osType = terminalSession.osType
            if (terminalSession.isConnected) {
                SessionManager.getInstance().notificationHelper.showTerminalNotification(
                    activeConnection,
                    id.toLong(),
                    HostIconUtil.getOsIcon(osType),
                )

                terminalSession.reportOsType2()
            }
            // Unshared hosts are always uploaded, shared ones only when sync is enabled. A host
            // missing from the database returns from onMetadataUpdate itself, so history and
            // notifyConnectionsChanged are then skipped.
            activeConnection.hostId?.let {
                val hostDBModel =
                    ServiceContainer.instance.hostsDBAdapter.getItemByLocalId(it)
                        ?: return
                hostDBModel.osModelType = activeConnection.osModelType?.name
                if (hostDBModel.isShared.not()) {
                    ServiceContainer.instance.hostsApiAdapter.putItem(hostDBModel)
                } else if (TermiusStorage.getInstance().isSyncEnabled) {
                    ServiceContainer.instance.hostsApiAdapter.putItem(hostDBModel)
                }
            }

            activeConnection.historyCommands = terminalSession.history
            helper.notifyConnectionsChanged()

            // The completion history update runs on a new thread, off the thread delivering this
            // event.
            Thread(CompletionHistoryUpdater(terminalSession.history)).start()
        }
    }

    override fun onPause() {
        // Input is turned off when paused and on when resumed; both events post the same mosh
        // pause and resume event.
        terminalSession.setInputEnabled(false)
        SharedStateHolder.instance.post(MoshClientSessionTransport.OnPauseResumeMoshEvent())
    }

    override fun onResume() {
        terminalSession.setInputEnabled(true)
        SharedStateHolder.instance.post(MoshClientSessionTransport.OnPauseResumeMoshEvent())
    }
}
