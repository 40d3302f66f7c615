/*
 * Manages SFTP file-system sessions from creation to teardown. createSftpSession checks the
 * connection and may hand off to a host-chain prompt. Otherwise it stores an SftpConnectionHolder
 * in the registry under the connection id, creates the session, and has connectSFTPSession attach
 * state handlers before connecting. The result listener built in createSftpSession calls
 * createSftpSession again with a changed connection or retry data when an identity, passphrase,
 * chain port or retry arrives. Every removal goes through removeSftpSession, which drops queued
 * transfers sourced from that connection before deleting its holder.
 */
package com.valmenex.termius.libtermius.wrappers

import app.di.ServiceContainer
import app.di.ServiceLocator
import app.ime.TerminalSessionListener
import app.owner.SessionOwner
import app.session3.SessionsStorage as SessionRegistry
import app.session3.SftpConnectionHolder
import app.sync.HostMapper2
import app.terminal.session.SessionSlot
import app.terminal3.SessionSettings
import app.utils.toProxyOptions
import app.utils.SharedStateHolder
import connection.SessionCreator
import sessiontype.SessionType
import events.SessionEventListener
import com.valmenex.termius.libtermius.wrappers.options.LibTermiusResultListener
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSessionCreator
import com.valmenex.termius.libtermius.wrappers.sftp.SftpTransportCreator
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpStringProvider
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.session.service.notification.NotificationType
import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import chain.hosts.ChainHostsBuilder as ChainsInteractor
import java.util.UUID
import app.crashreport.Logger2
import timber.log.Timber

/**
 * The class is its own chain interactor's Callback, but both callback methods are empty. Chains
 * are used here only through the value that buildChainForHost returns directly.
 */
class SftpSessionHelper : SessionHelper<FileSystemSession>(), ChainsInteractor.Callback {

    companion object {
        /**
         * Becomes the connection's host in onChainConnected, together with the local port that the
         * chain reports.
         */
        private const val localHostAddress = "127.0.0.1"
    }

    /**
     * Shared, publicly writable queue of pending transfers. Entries whose source session is
     * removed through removeSftpSession are pruned from it.
     */
    var copyTasksQueue = ArrayDeque<SftpTransferTask>()

    /**
     * Built once per helper from the service container's database adapters. Only buildChainForHost
     * is called on it in this class.
     */
    private val chainsInteractor = ServiceContainer.getInstance().run {
        ChainsInteractor(
            HostMapper2(
                hostDBAdapter,
                groupDBAdapter,
                localConfigDBAdapter,
                sshConfigDBAdapter,
                sshConfigIdentityDBAdapter,
                telnetConfigDBAdapter,
                telnetConfigIdentityDBAdapter,
                identityDBAdapter,
                sshKeyDBAdapter,
                proxyDBAdapter,
                snippetDBAdapter,
                sharedSshConfigIdentityDBAdapter,
                sharedTelnetConfigIdentityDBAdapter
            ),
            groupDBAdapter,
            chainHostsDBAdapter,
            this@SftpSessionHelper
        )
    }

    /**
     * Example: with the queue [Transfer from 3, TransferFolder from 5, TransferFolder from 3] and
     * sessionId 3, only the folder task from 5 remains. Task kinds other than Transfer and
     * TransferFolder are never removed.
     */
    private fun clearCopyTasksQueueWhenSourceSessionClosed(sessionId: Long) {
        // Only queued transfers whose source is the closed session are removed; the loop runs
        // from the end so removals do not shift the entries still to be checked.
        for (i in copyTasksQueue.size - 1 downTo 0) {
            val item = copyTasksQueue[i]
            if (item is SftpTransferTask.TransferFolder && item.sourceSessionId.toLong() == sessionId) {
                copyTasksQueue.removeAt(i)
                continue
            }
            if (item is SftpTransferTask.Transfer && item.sourceSessionId.toLong() == sessionId) {
                copyTasksQueue.removeAt(i)
                continue
            }
        }
    }

    /**
     * Chain results are read synchronously in createSftpSession, so these notifications are
     * ignored.
     */
    override fun onChainFound(chainingHost: ChainingHost) {}

    override fun onChainDidNotSet() {}

    /**
     * The state listener is installed before connect() so that events raised while connecting
     * reach it. The options passed in are the ones this attempt built, so success and failure are
     * reported to that attempt's result listener.
     */
    private fun connectSFTPSession(
        connection: Connection,
        onSessionCreatedListener: TerminalSessionListener,
        options: SshOptions,
        session: FileSystemSession
    ) {
        session.setOnSessionStateChangedListener(object : SessionEventListener {
            // Success is reported to the options before the connection list is refreshed and the
            // caller's listener is told.
            override fun onConnect() {
                options.onSuccess()
                AnalyticsTracker.getInstance().trackConnectionSucceeded(connection, "SFTP")
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()
                onSessionCreatedListener.onSessionConnected(session)
            }

            override fun onDisconnect() {
                // Close the host chain session only when no terminal or SFTP connection still uses it.
                connection.safeSshProperties.hostChainSessionId?.let {
                    // The chain counts as in use when any active terminal connection, or any
                    // stored SFTP holder's connection, carries the same chain session id.
                    val isHostChainActivate =
                        SessionManager.getInstance().getActiveTerminalConnection()
                            .any { ac -> ac.safeSshProperties.hostChainSessionId == it } || SessionRegistry.getSftpHolders()
                            .any { holder ->
                                holder.connection?.safeSshProperties?.hostChainSessionId == it
                            }

                    if (!isHostChainActivate) {
                        SessionManager.getInstance().closeHostChainSession(
                            connection.safeSshProperties.hostChainSessionId!!
                        )
                    }
                }
                // The same FileSystem SessionSlot for this connection id is posted on disconnect,
                // on connect failure and when creation throws.
                SharedStateHolder.getInstance().post(
                    SessionSlot(
                        SessionOwner.FileSystem,
                        connection.id.toInt()
                    )
                )
                onSessionCreatedListener.onSessionDisconnected(session)
                // The holder is removed and the stop notification is refreshed. Only then are the
                // pending transfer tasks for this connection id failed with the connection-lost
                // text.
                removeSftpSession(connection.id, true)
                SessionManager.getInstance().sftpTaskManager.failTasksForSession(
                    connection.id.toInt(),
                    SftpStringProvider.getString(R.string.sftp_error_connection_lost)
                )
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()

                // The new-connection queue is told only while the recent connections store is
                // disabled, and it is keyed by the options' session id rather than the connection
                // id.
                if (!ServiceLocator.recentConnectionsStore.isEnabled()) {
                    NewConnectionFlowQueue.onDisconnectSftpConnecting(options.sessionId.toLong())
                }
            }

            override fun onFailed(errorCode: Int, failCode: Int, errorMessage: String) {
                // SSH ID connections only report the failure details.
                if (options.isConnectionViaMelsaLia) {
                    // This branch returns right after reporting. The holder stays registered, no
                    // slot is posted and pending tasks are not failed.
                    options.onFailedContainedDetails(
                        LoggingUtils.Formatting.formatEntries(session.connectionLogger?.logs.orEmpty()),
                        errorCode,
                        failCode
                    )
                    return
                }
                removeSftpSession(connection.id, true)
                SharedStateHolder.getInstance().post(
                    SessionSlot(
                        SessionOwner.FileSystem,
                        connection.id.toInt()
                    )
                )

                // Only the task failure text falls back to the generic message when errorMessage
                // is blank. The raw errorMessage is still used for the abort check below.
                val failMessage = errorMessage.ifBlank {
                    SftpStringProvider.getString(R.string.sftp_error_connection_lost)
                }
                SessionManager.getInstance().sftpTaskManager.failTasksForSession(
                    connection.id.toInt(),
                    failMessage
                )

                val messageDetails = LoggingUtils.Formatting.formatEntries(
                    session.connectionLogger?.logs.orEmpty()
                )
                options.onFailedContainedDetails(messageDetails, errorCode, failCode)
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()

                // A message containing this phrase in any letter case is reported as -103 instead
                // of failCode. For example, failCode 7 with "software caused connection abort:
                // recv failed" reaches the listener as -103.
                if (errorMessage.contains("Software caused connection abort", ignoreCase = true)) {
                    onSessionCreatedListener.onSessionConnectFailed(
                        -103
                    )
                } else {
                    onSessionCreatedListener.onSessionConnectFailed(failCode)
                }

                if (!ServiceLocator.recentConnectionsStore.isEnabled()) {
                    NewConnectionFlowQueue.onDisconnectSftpConnecting(options.sessionId.toLong())
                }
            }

            // Metadata, pause and resume events need no handling for SFTP sessions.
            override fun onMetadataUpdate() {}
            override fun onPause() {}
            override fun onResume() {}
        })
        session.connect()
    }

    /**
     * The steps run in this order: fill the uuid, build options, validate the address, possibly
     * divert to a chain prompt, validate again, apply keep-alive and proxy settings, register the
     * holder, create the session and connect. The nested result listener calls this method again
     * for every follow-up. Those calls pass only the three leading arguments unless they come from
     * the MelsaLia retry.
     */
    fun createSftpSession(
        connection: Connection,
        sessionId: Int,
        onSessionCreatedListener: TerminalSessionListener,
        melsaLiaKeyDataForRetry: MelsaLiaDeviceBoundPasskeysDataToRetry? = null,
        melsaLiaFidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry? = null,
        skipFidoKeyVerification: Boolean = false,
        syncRequestId: Long? = null
    ) {
        val libTermiusResultListener = object :
            LibTermiusResultListener {
            // Reuses the cloned connection when it already is an ActiveConnection and wraps it
            // otherwise. Unlike the passphrase path, it does not store the result in
            // SessionManager.
            override fun onSetIdentity(identity: Identity) {
                val newConnection = getClonedConnection(identity, connection)
                val newActiveConnection =
                    newConnection as? ActiveConnection ?: ActiveConnection(newConnection)
                createSftpSession(newActiveConnection, sessionId, onSessionCreatedListener)
            }

            // When the cloned connection has no SSH key, the passphrase assignment is skipped and
            // the retry runs without it.
            override fun onSetPassphrase(passphrase: String) {
                val newActiveConnection = ActiveConnection(connection.cloneConnection())
                newActiveConnection.safeSshProperties.sshKey?.passphrase = passphrase
                SessionManager.getInstance()
                    .updateActiveConnection(sessionId, newActiveConnection)
                createSftpSession(
                    newActiveConnection,
                    sessionId,
                    onSessionCreatedListener
                )
            }

            // Retries with the original connection and the default retry arguments. The
            // hostChainSessionId argument is not used.
            override fun onRetry(hostChainSessionId: Int?) {
                createSftpSession(connection, sessionId, onSessionCreatedListener)
            }

            // Choosing a connection type does not apply to SFTP, so this returns Unit.
            override fun onConnectionTypeSelected(
                connectionType: ConnectionType,
                hostChainSessionId: Int,
                isSentromEmbedded: Boolean,
                melsaLiaCredential: String?
            ) = Unit

            override fun onStartupSnippetVariablesChanged() {}
            override fun onChainConnected(hostChainSessionId: Int?, localHostPort: Int) {
                val modifiedConnection = ActiveConnection(connection.cloneConnection())
                modifiedConnection.uuid = connection.uuid
                modifiedConnection.safeSshProperties.hostChainSessionId = hostChainSessionId
                modifiedConnection.host = localHostAddress
                modifiedConnection.safeSshProperties.port = localHostPort
                modifiedConnection.metaHostAddress = connection.host
                modifiedConnection.metaPort = connection.safeSshProperties.port.toString()
                SessionManager.getInstance().updateActiveConnection(sessionId, modifiedConnection)
                createSftpSession(modifiedConnection, sessionId, onSessionCreatedListener)
            }

            // The listener gets whatever session the holder has, which may be null. The sessionId
            // is then used as the connection id for the disconnect.
            override fun onCancel() {
                val holder = SessionManager.getInstance().getLibTermiusSftpSession(sessionId)
                onSessionCreatedListener.onSessionDisconnected(holder?.session)
                disconnectSftpSession(sessionId.toLong(), true)
            }

            // Unlike onRetry, this passes every piece of MelsaLia retry data through to the new
            // attempt.
            override fun onRetryMelsaLia(
                sessionHostChainSessionId: Int?,
                melsaLiaKeyDataForRetry: MelsaLiaDeviceBoundPasskeysDataToRetry,
                melsaLiaFidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry,
                skipFidoKeyVerification: Boolean,
                syncRequestId: Long?
            ) {
                createSftpSession(
                    connection,
                    sessionId,
                    onSessionCreatedListener,
                    melsaLiaKeyDataForRetry,
                    melsaLiaFidoPasskeysDataToRetry,
                    skipFidoKeyVerification,
                    syncRequestId
                )
            }
        }

        // The uuid is written into the caller's connection object, so retries that pass the same
        // connection keep it.
        if (connection.uuid == null) {
            connection.uuid = UUID.randomUUID().toString()
        }
        val option = SshOptions(
            connection,
            libTermiusResultListener,
            sessionId,
            false,
            isPostQuantumCryptoEnabled,
            skipFidoKeyVerification,
            syncRequestId,
            melsaLiaKeyDataForRetry,
            melsaLiaFidoPasskeysDataToRetry,
        )

        // A chain is looked up only when the address is valid, the connection is not already
        // routed through a chain session, and it has a hostId. A non-empty path stops this attempt
        // and prompts through the options.
        var canConnectHost = validateAddress(connection, option)
        val props = connection.safeSshProperties
        if (canConnectHost) {
            val hostId = connection.hostId

            if (props.hostChainSessionId == null && hostId != null) {
                val path = chainsInteractor.buildChainForHost(hostId, false)
                if (path != null && path.hostList.isNotEmpty()) {
                    canConnectHost = false
                    option.onPromptHostChain(path)
                }
            }
        }

        // The libTermius check runs only when no chain prompt was raised. Either failure returns
        // without creating a holder or a session.
        if (!canConnectHost || !validateLibTermiusConnection(connection, option)) return
        val settings = SessionSettings(TermiusStorage.getInstance().getPreferences())
        // Keep-alive values are read from the stored preferences on each attempt.
        option.keepAliveInterval = settings.keepAliveInterval
        option.keepAliveWantReply = settings.keepAliveMaxCount

        val sshTransportCreator: SshTransportCreator = SftpTransportCreator(option)
        AnalyticsTracker.getInstance().trackConnectionStarted(connection, "SFTP")

        // Proxy options are set only when the connection has a proxy. The raw proxy, which may be
        // null, is always given to the transport creator.
        connection.safeSshProperties.proxy?.let { proxy ->
            proxy.toProxyOptions()
        }?.let { proxyOptions ->
            option.proxyOptions = proxyOptions
        }
        sshTransportCreator.proxy = connection.safeSshProperties.proxy
        // Reuses an existing holder for this connection id when present so its session reference
        // survives; otherwise a new holder is built. Either way it is stored with this connection.
        val connectionHolder =
            SessionManager.getInstance().getLibTermiusSftpSession(connection.id.toInt())
                ?: SftpConnectionHolder(null, null)
        // The holder always gets the connection from the current attempt, replacing any connection
        // an earlier attempt stored.
        connectionHolder.connection = connection
        SessionRegistry.putSftpHolder(connection.id.toInt(), connectionHolder)
        val sessionCreator: SessionCreator =
            FileSystemSessionCreator(connection.id, sshTransportCreator, this)
        // The session stays null when create() throws, and the method then returns at the null
        // check below.
        var session: FileSystemSession? = null
        try {
            session = sessionCreator.create() as FileSystemSession
            onSessionCreatedListener.onSessionConnected(session)
        } catch (e: Exception) {
            // On a creation failure, the options get the generic failed-to-create text, the
            // listener gets code 1 and the exception is logged. The holder registered above is
            // kept.
            SharedStateHolder.getInstance().post(
                SessionSlot(
                    SessionOwner.FileSystem,
                    connection.id.toInt()
                )
            )
            option.onFailed(TermiusApplication.getInstance().getString(R.string.failed_on_create_sftp_session))
            onSessionCreatedListener.onSessionConnectFailed(1)
            Logger2.logException(e)

            if (!ServiceLocator.recentConnectionsStore.isEnabled()) {
                NewConnectionFlowQueue.onDisconnectSftpConnecting(sessionId.toLong())
            }
        }
        if (session == null) return
        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()
        maybeSetHostChainLogger(connection, session)
        // Keeps any session reference the options already hold and fills it only when it is empty.
        if (option.session == null) {
            option.session = session
        }
        connectSFTPSession(connection, onSessionCreatedListener, option, session)
    }

    /**
     * Registry keys are connection ids narrowed to Int.
     */
    fun getSftpSessionIds(): List<Int> = SessionRegistry.getSftpHolderKeys()

    /**
     * An existing holder keeps its connection and only swaps the session, while a new holder has
     * no connection. Long ids are narrowed with toInt(), so ids outside the Int range wrap to a
     * different key.
     */
    fun putSession(connectionId: Long, session: FileSystemSession) {
        val current = SessionRegistry.getSftpHolder(connectionId.toInt())
        val updated = if (current != null) {
            current.copy(session, current.connection)
        } else {
            SftpConnectionHolder(session, null)
        }
        SessionRegistry.putSftpHolder(connectionId.toInt(), updated)
        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()
    }

    /**
     * Удаляет SftpHolder по идентификатору соединения
     * @param connectionId идентификатор соединения
     */
    fun removeSftpSession(connectionId: Long, isWithService: Boolean) {
        clearCopyTasksQueueWhenSourceSessionClosed(connectionId)
        SessionRegistry.removeSftpHolder(connectionId.toInt())
        // The service notification is refreshed only when isWithService is true. The queue pruning
        // and the holder removal above always happen.
        if (isWithService) {
            SessionManager.getInstance().mSessionStorageService?.updateNotification(
                NotificationType.NOTIFICATION_STOP_SFTP_SESSION
            )
        }
    }

    /**
     * If disconnect() throws, the exception propagates and the holder is not removed.
     */
    private fun tryDisconnectAndRemoveSession(
        session: FileSystemSession?,
        connectionId: Long,
        isWithService: Boolean
    ) {
        session?.disconnect()
        removeSftpSession(connectionId, isWithService)
    }

    /**
     * For a live session that has not started disconnecting, this only calls disconnect(). Removal
     * is then left to the onDisconnect handler, and happens here only if disconnect() throws. A
     * missing or already disconnecting session goes through tryDisconnectAndRemoveSession.
     */
    fun disconnectSftpSession(connectionId: Long, isWithService: Boolean) {
        val session = SessionRegistry.getSftpHolder(connectionId.toInt())?.session
        if (session != null && !session.isDisconnectStarted) {
            try {
                session.disconnect()
            } catch (e: Exception) {
                Timber.d(e)
                removeSftpSession(connectionId, isWithService)
            }
        } else {
            tryDisconnectAndRemoveSession(session, connectionId, isWithService)
        }
    }

    /**
     * The argument is compared with each holder's connection hostId, not its key. So every SFTP
     * session opened for that host is closed, and holders lacking a session or a connection are
     * skipped.
     */
    fun disconnectHostSftpSession(connectionId: Long) {
        for ((connectionIdKey, holder) in SessionRegistry.getStateFlow().value) {
            val session = holder.session
            val connection = holder.connection
            if (session == null || connection == null) continue
            if (null != connection.hostId && connection.hostId.toLong() == connectionId) {
                if (!session.isDisconnectStarted) {
                    try {
                        session.disconnect()
                    } catch (e: Exception) {
                        Logger2.logException(e)
                        // The holder key, not the host id, is used for removal.
                        removeSftpSession(connectionIdKey.toLong(), true)
                    }
                    continue
                }
                tryDisconnectAndRemoveSession(session, connectionIdKey.toLong(), true)
            }
        }
    }

    /**
     * An empty network selects every holder. Otherwise, only holders whose session reports the
     * same network are disconnected, and holders without a session are skipped.
     */
    fun disconnectAllSftpSessions(network: String) {
        for ((connectionId, holder) in SessionRegistry.getStateFlow().value) {
            val session = holder.session
            if (network.isEmpty() || (session != null && session.network == network)
            ) {
                disconnectSftpSession(connectionId.toLong(), true)
            }
        }
        // Every holder is dropped here only when no network filter was given; filtered sessions
        // leave the registry through their own disconnect handling.
        if (network.isEmpty()) {
            SessionRegistry.clearSftpHolders()
        }
        // The stop notification is refreshed once more after the loop, even when no session
        // matched.
        val service = SessionManager.getInstance().mSessionStorageService
        service?.updateNotification(NotificationType.NOTIFICATION_STOP_SFTP_SESSION)
    }
}
