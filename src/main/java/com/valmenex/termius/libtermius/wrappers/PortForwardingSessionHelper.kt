/*
 * Creates, connects and tears down port-forwarding SSH sessions, each keyed by the local id of its
 * forwarding rule. createPortForwardingSession wraps the connection in SshOptions together with a
 * result listener. The listener's callbacks (identity picked, retry, host chain connected,
 * passphrase entered) call createPortForwardingSession again with an adjusted connection, so a
 * session is only built once the address, host-chain and connection checks all pass.
 * connectPortForwardingSession then attaches a state listener that keeps the shared session
 * registry, the notifications and the connection lists in step with connect, disconnect and
 * failure. removePortForwardingSession and disconnectPortForwardingSession share one cleanup
 * sequence: cancel the rule's notification, drop the registry entry, update the service
 * notification, then notify listeners.
 */
package com.valmenex.termius.libtermius.wrappers

import chain.hosts.ChainHostsBuilder as ChainsInteractor
import app.di.ServiceContainer
import app.di.ServiceLocator as ServiceModule
import events.SessionEventListener
import app.crashreport.Logger2 as Logger
import app.sync.HostMapper2 as HostMapper
import app.utils.toProxyOptions
import app.session3.SessionsStorage as SessionRegistry
import app.terminal3.SessionSettings

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule
import com.valmenex.termius.libtermius.wrappers.options.LibTermiusResultListener
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.session.service.notification.NotificationType
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo

import timber.log.Timber

/**
 * Acts as the host-chain callback, but both callback methods are empty; the chain is read straight
 * from the return value of buildChainForHost in createPortForwardingSession.
 */
internal class PortForwardingSessionHelper : SessionHelper<PortForwardingSession>(), ChainsInteractor.Callback {

    private val chainsInteractor: ChainsInteractor

    companion object {
        /**
         * Target host once a host chain is connected: the session then dials the local port that
         * the chain exposes instead of the real host.
         */
        private const val localHostAddress = "127.0.0.1"
    }

    /**
     * Pulls every database adapter from the ServiceContainer singleton to build the host mapper
     * that resolves chained hosts, and registers this helper as the chain builder's callback.
     */
    init {
        val hostsDBAdapter = ServiceContainer.getInstance().hostsDBAdapter
        val groupDBAdapter = ServiceContainer.getInstance().groupDBAdapter
        val localConfigDBAdapter = ServiceContainer.getInstance().localConfigDBAdapter
        val sshConfigDBAdapter = ServiceContainer.getInstance().sshConfigDBAdapter
        val sshConfigIdentityDBAdapter = ServiceContainer.getInstance().sshConfigIdentityDBAdapter
        val telnetConfigDBAdapter = ServiceContainer.getInstance().telnetConfigDBAdapter
        val telnetConfigIdentityDBAdapter = ServiceContainer.getInstance().telnetConfigIdentityDBAdapter
        val identityDBAdapter = ServiceContainer.getInstance().identityDBAdapter
        val sshKeyDBAdapter = ServiceContainer.getInstance().sshKeyDBAdapter
        val proxyDBAdapter = ServiceContainer.getInstance().proxyDBAdapter
        val snippetDBAdapter = ServiceContainer.getInstance().snippetDBAdapter
        val sharedSshConfigIdentityDBAdapter = ServiceContainer.getInstance().sharedSshConfigIdentityDBAdapter
        val sharedTelnetConfigIdentityDBAdapter = ServiceContainer.getInstance().sharedTelnetConfigIdentityDBAdapter

        val hostChainResolver = HostMapper(
            hostsDBAdapter,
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
        )

        chainsInteractor = ChainsInteractor(
            hostChainResolver,
            ServiceContainer.getInstance().groupDBAdapter,
            ServiceContainer.getInstance().chainHostsDBAdapter,
            this
        )
    }

    override fun onChainFound(chainingHost: ChainingHost) {
    }

    override fun onChainDidNotSet() {
    }

    /**
     * The state listener is registered before connect() is called, so it is in place from the
     * moment connecting starts; pfId is narrowed to Int because the registry and the other helpers
     * key sessions by Int.
     */
    private fun connectPortForwardingSession(
        connection: Connection,
        pfRule: IPFRule,
        pfId: Long,
        sshOptions: SshOptions,
        portForwardingSession: PortForwardingSession
    ) {
        portForwardingSession.setOnSessionStateChangedListener( object: SessionEventListener {
            override fun onResume() {}

            override fun onPause() {}

            override fun onConnect() {
                portForwardingSession.connectionLogger?.whitelist = listOf(3)
                // Success is reported to the options before the connection lists are refreshed and
                // the forwarding notification is shown.
                sshOptions.onSuccess()
                notifyConnectionsChanged()
                SessionManager.getInstance().notificationHelper.showPortForwardingNotification(pfRule, connection)
            }

            // Removes the registry entry first. If the connection was routed through a host chain,
            // that chain session is closed as well, so the intermediate hops do not outlive the
            // forwarding. Both this helper's and the terminal helper's listeners are refreshed.
            override fun onDisconnect() {
                removePortForwardingSession(pfId.toInt())
                connection.safeSshProperties.hostChainSessionId?.let {
                    SessionManager.getInstance().closeHostChainSession(it)
                }
                notifyConnectionsChanged()
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()
                // The connection flow queue is only told about the disconnect when the
                // recent-connections store is disabled.
                if (!ServiceModule.recentConnectionsStore.isEnabled())
                    NewConnectionFlowQueue.onDisconnectPortForwardingConnecting(pfId)
            }

            override fun onFailed(code: Int, psCode: Int, errorMessage: String) {
                // The collected log entries are formatted for the failure report; with no logger,
                // an empty list is formatted.
                val tempLogs = LoggingUtils.Formatting
                    .formatEntries(portForwardingSession.connectionLogger?.logs ?: emptyList())
                sshOptions.onFailedContainedDetails(tempLogs, code, psCode)
                removePortForwardingSession(pfId.toInt())
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged()
                if (!ServiceModule.recentConnectionsStore.isEnabled())
                    NewConnectionFlowQueue.onDisconnectPortForwardingConnecting(pfId)
            }

            override fun onMetadataUpdate() {}
        })

        portForwardingSession.connect()
    }

    /**
     * Serves both as the first entry point and as the re-entry point for every listener callback.
     * On a first attempt the retry data is null and shouldRepeatRequest is false; only
     * onRetryMelsaLia passes them on. Nothing is created when validation fails or a host chain has
     * to be prompted first.
     */
    @Suppress("detekt:all")
    fun createPortForwardingSession(
        connection: Connection,
        pfRule: IPFRule,
        pfId: Long,
        deviceBoundPasskeysDataToRetry: MelsaLiaDeviceBoundPasskeysDataToRetry? = null,
        fidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry? = null,
        shouldRepeatRequest: Boolean = false,
        tokenRequestId: Long? = null
    ) {
        // Every callback except onCancel and the two no-op ones ends by calling
        // createPortForwardingSession again with the same rule and id.
        val libTermiusResultListener = object : LibTermiusResultListener {
            override fun onSetIdentity(identity: Identity) {
                val conn = this@PortForwardingSessionHelper.getClonedConnection(identity, connection)
                // Keeps the clone as is when it is already an ActiveConnection, otherwise wraps
                // it.
                val activeConnection = conn as? ActiveConnection ?: ActiveConnection(conn)
                createPortForwardingSession(activeConnection, pfRule, pfId)
            }

            // A plain retry starts over from the original connection and drops any retry data; the
            // given hostChainSessionId is ignored.
            override fun onRetry(hostChainSessionId: Int?) {
                createPortForwardingSession(connection, pfRule, pfId)
            }

            override fun onRetryMelsaLia(
                hostChainSessionId: Int?,
                melsaLiaKeyDataForRetry: MelsaLiaDeviceBoundPasskeysDataToRetry,
                melsaLiaFidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry,
                shouldRepeatRequest: Boolean,
                tokenRequestId: Long?,
            ) {
                // The key data and request flags are passed on so that the next SshOptions carries
                // them into the repeated authentication.
                createPortForwardingSession(
                    connection,
                    pfRule,
                    pfId,
                    melsaLiaKeyDataForRetry,
                    melsaLiaFidoPasskeysDataToRetry,
                    shouldRepeatRequest,
                    tokenRequestId,
                )
            }

            override fun onChainConnected(hostChainSessionId: Int?, port: Int) {
                val activeConnection = ActiveConnection(connection.cloneConnection()).apply {
                    this.uuid = connection.uuid
                    this.safeSshProperties.hostChainSessionId = hostChainSessionId
                    this.host = localHostAddress
                    this.safeSshProperties.port = port
                    this.metaHostAddress = connection.host
                    this.metaPort = connection.safeSshProperties.port.toString()
                }
                createPortForwardingSession(activeConnection, pfRule, pfId)
            }

            override fun onCancel() {
                AnalyticsTracker.getInstance().trackConnectionCancel(
                    connection,
                    Avo.Type.PORT_FORWARDING.toString(),
                    connection.countOfFailedMelsaLiaKeys,
                )
                // Cancelling goes through the normal disconnect path for this rule id.
                disconnectPortForwardingSession(pfId.toInt())
            }

            override fun onSetPassphrase(passphrase: String) {
                // The passphrase is only applied when the cloned connection has an SSH key. The
                // updated connection is stored under the same id before the attempt is repeated.
                val activeConnection = ActiveConnection(connection.cloneConnection()).also {
                    it.safeSshProperties.sshKey?.passphrase = passphrase
                }
                SessionManager.getInstance().updateActiveConnection(pfId.toInt(), activeConnection)
                createPortForwardingSession(activeConnection, pfRule, pfId)
            }

            override fun onStartupSnippetVariablesChanged() = Unit

            override fun onConnectionTypeSelected(
                type: ConnectionType,
                authenticationType: Int,
                saveForAllSession: Boolean,
                fidoDeviceSelection: String?,
            ) = Unit
        }

        val sshProperties = connection.safeSshProperties
        val sshOptions = SshOptions(
            connection,
            libTermiusResultListener,
            pfId.toInt(),
            false,
            isPostQuantumCryptoEnabled(),
            shouldRepeatRequest,
            tokenRequestId,
            deviceBoundPasskeysDataToRetry,
            fidoPasskeysDataToRetry,
        )
        // isReady gates creation. The chain lookup runs only for connections not already routed
        // through a chain, and a non-empty chain turns isReady off and prompts for it. In that
        // case the session is created later from onChainConnected.
        var isReady = validateAddress(connection, sshOptions)
        if (isReady && sshProperties.hostChainSessionId == null) {
            val chainingHost = chainsInteractor.buildChainForHost(connection.hostId, false)

            if (null != chainingHost && chainingHost.hostList.isNotEmpty()) {
                isReady = false
                sshOptions.onPromptHostChain(chainingHost)
            }
        }
        // Because && short-circuits, validateLibTermiusConnection runs only once the address and
        // chain checks have passed.
        if(isReady && validateLibTermiusConnection(connection, sshOptions)) {
            val proxyOptions = connection.safeSshProperties.proxy?.toProxyOptions()

            proxyOptions?.let {
                sshOptions.setProxyOptions(it)
            }

            // Keep-alive interval and count come from the stored session settings on every
            // attempt.
            val settings = SessionSettings(TermiusStorage.getInstance().sessionStorage)
            sshOptions.keepAliveInterval = settings.keepAliveInterval
            sshOptions.setKeepAliveWantReply(settings.keepAliveMaxCount)
            val transportCreator = PortForwardingTransportCreator(sshOptions, pfRule)
            val portForwardingSessionCreator = PortForwardingSessionCreator(pfId, transportCreator)

            var portForwardingSession: PortForwardingSession? = null
            // If creation throws, the failure message is only sent for SSH connections, while the
            // connection flow queue is told in every case. portForwardingSession stays null, so
            // nothing below runs.
            try {
                portForwardingSession = portForwardingSessionCreator.create() as PortForwardingSession?
            } catch (e: Exception) {
                Logger.logException(e)
                if (connection.type == ConnectionType.ssh) {
                    sshOptions.onFailed(
                        TermiusApplication.getInstance()
                            .getString(R.string.failed_on_create_background_session)
                    )
                }
                NewConnectionFlowQueue.onDisconnectPortForwardingConnecting(pfId)
            }

            portForwardingSession?.let { portForwardingSessionInitialized ->
                maybeSetHostChainLogger(connection, portForwardingSessionInitialized)
                // Only the first created session is attached to the options; an existing one is
                // kept.
                if (sshOptions.getSession() == null) {
                    sshOptions.setSession(portForwardingSessionInitialized)
                }
                connectPortForwardingSession(connection, pfRule, pfId, sshOptions, portForwardingSessionInitialized)
            }
        }
    }

    /**
     * Ids of all port-forwarding sessions currently held in the registry.
     */
    fun getPFRulesIds(): List<Int> {
        return SessionRegistry.portForwardingSessions
    }

    /**
     * Cleans up bookkeeping only and never calls disconnect on the session. The notification is
     * cancelled only when the rule still exists in the database.
     */
    fun removePortForwardingSession(localId: Int) {
        val pfModel = ServiceContainer.getInstance().pfRulesDBAdapter.getItemByLocalId(localId.toLong())
        if (null != pfModel) {
            SessionManager.getInstance().notificationHelper.cancelPortForwardingNotification(pfModel)
        }
        SessionRegistry.removePortForwardingSession(localId)

        SessionManager.getInstance().mSessionStorageService?.updateNotification(NotificationType.NOTIFICATION_STOP_PORT_FORWARDING)
        notifyConnectionsChanged()
    }

    /**
     * A live session whose disconnect has not started is only asked to disconnect, and cleanup is
     * left to its onDisconnect listener. If disconnect throws, the cleanup happens here instead.
     * With no session, or one already disconnecting, the code falls through to direct cleanup.
     */
    fun disconnectPortForwardingSession(localId: Int) {
        val portForwardingSession = SessionRegistry.getPortForwardingSession(localId)
        if (portForwardingSession != null && !portForwardingSession.isDisconnectStarted) {
            try {
                portForwardingSession.disconnect()
            } catch (e: Exception) {
                Timber.d(e)
                removePortForwardingSession(localId)
            }
            return
        }
        val pfModel = ServiceContainer.getInstance().pfRulesDBAdapter.getItemByLocalId(localId.toLong())
        if (null != pfModel) {
            SessionManager.getInstance().notificationHelper.cancelPortForwardingNotification(pfModel)
        }
        portForwardingSession?.disconnect()
        SessionRegistry.removePortForwardingSession(localId)
        SessionManager.getInstance().mSessionStorageService?.updateNotification(NotificationType.NOTIFICATION_STOP_PORT_FORWARDING)
        notifyConnectionsChanged()
    }

    /**
     * An empty network argument disconnects every session; otherwise only sessions whose network
     * equals the argument are disconnected.
     */
    fun disconnectAllPFRules(network: String) {
        SessionRegistry.portForwardingSessionEntries
            .forEach { entrySet ->
                val (pfId, pfSession) = entrySet.component1() to entrySet.component2()
                if (network.isEmpty() || network == pfSession.network) {
                    disconnectPortForwardingSession(pfId)
                }
            }
    }
}
