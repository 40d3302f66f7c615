/*
 * Builds and connects SSH sessions that run one command, and turns every interactive prompt result
 * back into a fresh call to createExecSession. Each call creates a LibTermiusResultListener that
 * captures that call's arguments. Its handlers for identity, passphrase, chain port and retry each
 * re-enter with a cloned connection, so every attempt works on its own copy under the same session
 * id. For SSH, address validation and a host-chain lookup run first; a found chain raises a prompt
 * and halts creation until onChainConnected re-enters through the local tunnel. A created session
 * gets a SessionEventListener from connectExecSession that reports outcomes to SshOptions and the
 * caller and clears the SessionRegistry entry on disconnect or failure.
 */
package com.valmenex.termius.libtermius.wrappers

import chain.hosts.ChainHostsBuilder as ChainsInteractor
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.hosts.CancelConnectionEvent
import app.ime.TerminalSessionListener
import events.SessionEventListener
import app.logging.Logger2
import sessiontype.SessionType
import app.owner.SessionOwner
import app.session3.SessionsStorage as SessionRegistry
import app.sync.HostMapper2
import app.terminal.session.SessionSlot
import app.terminal3.SessionSettings
import app.utils.SharedStateHolder
import app.utils.toProxyOptions
import com.valmenex.termius.libtermius.ProxyOptions
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand
import com.valmenex.termius.libtermius.wrappers.options.LibTermiusResultListener
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.session.service.notification.NotificationType
import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.SshTransportCreator
import timber.log.Timber

class ExecSessionHelper : SessionHelper<ExecSession>(), ChainsInteractor.Callback {

    /**
     * Built once per helper from ServiceContainer adapters with this helper as callback; the
     * callbacks below are empty, so only the value returned by buildChainForHost is used.
     */
    private val chainsInteractor: ChainsInteractor = ChainsInteractor(
        HostMapper2(
            ServiceContainer.getInstance().hostDBAdapter,
            ServiceContainer.getInstance().groupDBAdapter,
            ServiceContainer.getInstance().localConfigDBAdapter,
            ServiceContainer.getInstance().sshConfigDBAdapter,
            ServiceContainer.getInstance().sshConfigIdentityDBAdapter,
            ServiceContainer.getInstance().telnetConfigDBAdapter,
            ServiceContainer.getInstance().telnetConfigIdentityDBAdapter,
            ServiceContainer.getInstance().identityDBAdapter,
            ServiceContainer.getInstance().sshKeyDBAdapter,
            ServiceContainer.getInstance().proxyDBAdapter,
            ServiceContainer.getInstance().snippetDBAdapter,
            ServiceContainer.getInstance().sharedSshConfigIdentityDBAdapter,
            ServiceContainer.getInstance().sharedTelnetConfigIdentityDBAdapter
        ),
        ServiceContainer.getInstance().groupDBAdapter,
        ServiceContainer.getInstance().chainHostsDBAdapter,
        this
    )

    fun createExecSession(
        connection: Connection,
        execCommand: ExecCommand,
        sessionId: Int,
        onSessionCreatedListener: TerminalSessionListener?,
        sessionParameters: SessionSettings,
        deviceBoundPasskeysRetry: MelsaLiaDeviceBoundPasskeysDataToRetry? = null,
        fidoPasskeysRetry: MelsaLiaFidoPasskeysDataToRetry? = null,
        isRetry: Boolean = false,
        retryId: Long? = null,
    ) {
        // Every handler here closes over this call's arguments, so each retry reuses the same
        // sessionId, command and settings.
        val libTermiusConnectionProcessListener: LibTermiusResultListener = object : LibTermiusResultListener {
            override fun onRetry(hostChainSessionId: Int?) {
                // A plain retry restarts with the original connection and defaults, so no passkey
                // data or retry id is carried over.
                createExecSession(connection, execCommand, sessionId, onSessionCreatedListener, sessionParameters)
            }

            override fun onRetryMelsaLia(
                hostChainSessionId: Int?,
                melsaLiaKeyDataForRetry: MelsaLiaDeviceBoundPasskeysDataToRetry,
                melsaLiaFidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry,
                isAgreementLoaded: Boolean,
                retryId: Long?,
            ) {
                // Re-enters with the passkey data supplied by the prompt, so the next SshOptions
                // is built with it.
                createExecSession(
                    connection,
                    execCommand,
                    sessionId,
                    onSessionCreatedListener,
                    sessionParameters,
                    melsaLiaKeyDataForRetry,
                    melsaLiaFidoPasskeysDataToRetry,
                    isAgreementLoaded,
                    retryId,
                )
            }

            override fun onSetIdentity(identity: Identity) {
                // The chosen identity is applied to a clone wrapped as ActiveConnection, leaving
                // the caller's connection unchanged for later retries.
                val clonedConnection: Connection = ActiveConnection(getClonedConnection(identity, connection))
                createExecSession(clonedConnection, execCommand, sessionId, onSessionCreatedListener, sessionParameters)
            }

            override fun onSetPassphrase(passphrase: String) {
                // The passphrase is set on the clone's key only; with no key there is nothing to
                // unlock, so the attempt ends through onCancel.
                val cloneConnection: Connection = ActiveConnection(connection.cloneConnection())
                val sshKey = cloneConnection.safeSshProperties.sshKey
                if (sshKey != null) {
                    sshKey.passphrase = passphrase
                    createExecSession(
                        cloneConnection,
                        execCommand,
                        sessionId,
                        onSessionCreatedListener,
                        sessionParameters,
                    )
                } else {
                    onCancel()
                }
            }

            override fun onConnectionTypeSelected(connectionType: ConnectionType, port: Int, isAutoDetect: Boolean, password: String?) {}

            override fun onChainConnected(hostChainSessionId: Int?, newPort: Int) {
                val connectionValues = ActiveConnection(connection.cloneConnection())
                connectionValues.safeSshProperties.hostChainSessionId = hostChainSessionId
                connectionValues.host = localHostAddress
                connectionValues.safeSshProperties.port = newPort
                connectionValues.metaHostAddress = connection.host
                connectionValues.metaPort = connection.safeSshProperties.port.toString()

                createExecSession(connectionValues, execCommand, sessionId, onSessionCreatedListener, sessionParameters)
            }

            override fun onStartupSnippetVariablesChanged() {
                // not implemented
            }

            // If a terminal session is registered, it is disconnected and cleaned up. If
            // disconnect throws or no session exists, the exec entry is removed and any active
            // connection is marked canceled. CancelConnectionEvent is posted in every branch.
            override fun onCancel() {
                val terminalSession = SessionRegistry.getTerminalSession(sessionId)
                if (terminalSession != null) {
                    try {
                        terminalSession.disconnect()
                        deleteTerminalSessionAfterCancel(sessionId)
                    } catch (e: Exception) {
                        Timber.d(e)
                        SessionRegistry.removeExecSession(sessionId)
                        val activeConnection = SessionManager.getInstance().getActiveConnection(sessionId)
                        activeConnection?.let {
                            it.connectionStatus = ConnectionStatus.canceled
                            SessionManager.getInstance().terminalSessionHelper.removeTerminalSession(sessionId, true)
                        }
                    }
                } else {
                    SessionRegistry.removeExecSession(sessionId)
                    val activeConnection = SessionManager.getInstance().getActiveConnection(sessionId)
                    activeConnection?.let {
                        it.connectionStatus = ConnectionStatus.canceled
                        SessionManager.getInstance().terminalSessionHelper.removeTerminalSession(sessionId, true)
                    }
                }
                SharedStateHolder.getInstance().post(CancelConnectionEvent())
            }
        }
        // Options are rebuilt on every attempt and carry this call's listener and any retry state.
        val sshOptions = SshOptions(
            connection,
            libTermiusConnectionProcessListener,
            sessionId,
            false,
            isPostQuantumCryptoEnabled,
            isRetry,
            retryId,
            deviceBoundPasskeysRetry,
            fidoPasskeysRetry,
        )
        when (connection.type) {
            ConnectionType.ssh -> {
                // A var, because a found host chain overrides a valid address to stop direct
                // creation.
                var isCorrectAddress = validateAddress(connection, sshOptions)
                val newSshProperties: SshProperties = connection.safeSshProperties
                // The chain is looked up only on a first leg: no chain session yet and a saved
                // host (non-null hostId).
                if (isCorrectAddress && newSshProperties.hostChainSessionId == null && connection.hostId != null) {
                    val chainingHost = chainsInteractor.buildChainForHost(connection.hostId, false)
                    if (chainingHost != null && !chainingHost.hostList.isEmpty()) {
                        sshOptions.onPromptHostChain(chainingHost)
                        // Creation stops here; the flow resumes when the chain prompt calls
                        // onChainConnected.
                        isCorrectAddress = false
                    }
                }
                // libTermius validation runs only when the address check passed, since &&
                // short-circuits.
                if (isCorrectAddress && validateLibTermiusConnection(connection, sshOptions)) {
                    val proxy = connection.safeSshProperties.proxy
                    val proxyOptions: ProxyOptions? = if (proxy != null)
                        proxy.toProxyOptions()
                    else null
                    // The proxy reaches both SshOptions, as ProxyOptions, and the transport
                    // creator, through setProxy below.
                    proxyOptions?.let { sshOptions.proxyOptions = it }
                    val transportCreator: SshTransportCreator = ExecTransportCreator(execCommand, sshOptions)
                    transportCreator.setProxy(newSshProperties.proxy)
                    val sessionCreator = ExecSessionCreator(sessionId.toLong(), transportCreator)
                    try {
                        // A null result ends the attempt silently and never calls
                        // onSessionCreatedListener.
                        val execSession = sessionCreator.create() as ExecSession?
                        if (execSession != null) {
                            maybeSetHostChainLogger(connection, execSession)
                            // A session already attached to the options is kept rather than
                            // overwritten.
                            if (sshOptions.session == null) {
                                sshOptions.session = execSession
                            }
                            connectExecSession(connection, onSessionCreatedListener, sshOptions, execSession)
                        }
                    } catch (ex: Exception) {
                        if (connection.type == ConnectionType.ssh) {
                            sshOptions.onFailed(TermiusApplication.getAppContext().getString(R.string.failed_on_create_terminal_session))
                        }
                        // Code 0 is passed because no connect failure reason exists at creation
                        // time.
                        onSessionCreatedListener?.onSessionConnectFailed(0)
                        Logger2.logException(ex)
                    }
                }
            }
            ConnectionType.none, ConnectionType.both_ssh_telnet -> {
                sshOptions.onPromptConnectionType()
            }
            else -> throw IllegalArgumentException("Incorrect connection type for " + "exec session")
        }
    }

    /**
     * The state listener is attached before connect(), so events raised while connecting reach it.
     */
    private fun connectExecSession(
        connection: Connection,
        onSessionCreatedListener: TerminalSessionListener?,
        sshOptions: SshOptions,
        execSession: ExecSession,
    ) {
        execSession.onSessionStateChangedListener = object : SessionEventListener {
            override fun onConnect() {
                // Success is reported to SshOptions only for ssh, local or telnet without mosh;
                // the caller is told of the connection in every case.
                if ((connection.type == ConnectionType.ssh || connection.type == ConnectionType.local || connection.type == ConnectionType.telnet) && !connection.safeSshProperties.isUseMosh) sshOptions.onSuccess()
                onSessionCreatedListener?.onSessionConnected(execSession)
            }

            // A disconnect before authentication counts as a cancel: the active connection is
            // marked canceled and the terminal slot is released. For ssh or telnet, SshOptions
            // also gets "Canceled by user".
            override fun onDisconnect() {
                removeExecSession(sshOptions.sessionId)
                if (!sshOptions.isAuthenticated) {
                    val activeConnection = SessionManager.getInstance().getActiveConnection(sshOptions.sessionId)
                    activeConnection?.let {
                        it.connectionStatus = ConnectionStatus.canceled
                        SessionManager.getInstance().terminalSessionHelper.removeTerminalSession(sshOptions.sessionId, true)
                    }
                    SharedStateHolder.getInstance().post(SessionSlot(SessionOwner.Terminal, sshOptions.sessionId))
                }
                if ((connection.type == ConnectionType.ssh || connection.type == ConnectionType.telnet) && !sshOptions.isAuthenticated) sshOptions.onFailed(
                    "Canceled by user",
                )
                onSessionCreatedListener?.onSessionDisconnected(execSession)
            }

            // A metadata update is handled by disconnecting; any error is logged and swallowed.
            override fun onMetadataUpdate() {
                try {
                    execSession.disconnect()
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
            }

            // On failure the holder is dropped and the slot released. For ssh or telnet, the
            // formatted connection logs are the failure message, or an empty list with no logger.
            // The caller then gets the reason code.
            override fun onFailed(failedCode: Int, reason: Int, errorMessage: String) {
                SessionRegistry.removeHolder(sshOptions.sessionId)
                SharedStateHolder.getInstance().post(SessionSlot(SessionOwner.Terminal, sshOptions.sessionId))
                if (connection.type == ConnectionType.ssh || connection.type == ConnectionType.telnet) sshOptions.onFailed(
                    LoggingUtils.Formatting.formatEntries(execSession.connectionLogger?.logs ?: emptyList()),
                )
                removeExecSession(sshOptions.sessionId)
                onSessionCreatedListener?.onSessionConnectFailed(reason)
            }

            override fun onPause() = Unit

            override fun onResume() = Unit
        }
        execSession.connect()
    }

    /**
     * Cleanup after a successful cancel; the connection queue is told only when the recent
     * connections store holds entries.
     */
    private fun deleteTerminalSessionAfterCancel(sessionId: Int) {
        SessionRegistry.removeHolder(sessionId)
        if (!ServiceLocator.recentConnectionsStore.isEmpty) {
            NewConnectionFlowQueue.onDisconnectTerminalSession(sessionId.toLong())
        }
        val storageService = SessionManager.getInstance().mSessionStorageService
        storageService?.updateNotification(NotificationType.NOTIFICATION_CONNECTION_CLOSED)
        notifyConnectionsChanged()
    }

    override fun onChainFound(chainingHost: ChainingHost) {
        // not implemented
    }

    override fun onChainDidNotSet() {
        // not implemented
    }

    fun removeExecSession(sessionId: Int) {
        SessionRegistry.removeExecSession(sessionId)
    }

    companion object {
        /**
         * Loopback host used for retries that go through a host-chain tunnel.
         */
        private const val localHostAddress = "127.0.0.1"
    }
}
