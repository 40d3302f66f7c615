package com.valmenex.termius.libtermius.wrappers

import android.os.Bundle
import events.SessionEventListener
import app.session3.SessionsStorage as SessionRegistry
import app.terminal3.SessionSettings
import com.valmenex.termius.libtermius.wrappers.options.LibTermiusResultListener
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.ConnectionType
import java.util.UUID

class HostChainSessionHelper: SessionHelper<HostChainSession>() {
    /**
     * Holds the options of the most recent call and is replaced on every recursive step, including
     * retries.
     */
    private var mSshOptions: SshOptions? = null

    companion object {
        /**
         * Loopback address that each forwarding rule binds on and that every later hop connects
         * to.
         */
        private const val localHostAddress = "127.0.0.1"
    }

    /**
     * JvmOverloads lets Java callers omit the trailing defaults; chainNode is the 1-based hop
     * number shown in the rule label.
     */
    @JvmOverloads
    fun createHostChainSession(
        chain: List<Host>,
        infoActivityRequest: InfoActivityRequest,
        forwardedPort: Int? = null,
        chainNode: Int = 1,
        melsaLiaKeyDataForRetry: MelsaLiaDeviceBoundPasskeysDataToRetry? = null,
        melsaLiaFidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry? = null,
        isKeyReauth: Boolean = false,
        melsaLiaFingerprintId: Long? = null
    ) {
        mSshOptions = infoActivityRequest.sshOptions

        // An empty chain ends the call before any session, rule or result is produced, after
        // mSshOptions has already been replaced.
        if (chain.isEmpty()) return
        val firstHop = chain.first()

        // Every hop after the first is reached through the local port forwarded by the previous hop
        val firstHopHost = if (forwardedPort != null) {
            val name = if (firstHop.alias?.isNotEmpty() == true) {
                firstHop.alias
            } else {
                firstHop.host
            }
            // The substitute points at the loopback address but keeps the hop's SSH properties and
            // hostId, so the forwarding rule still refers to the real host record.
            Host(
                localHostAddress,
                name,
                firstHop.safeSshProperties
            ).also {
                it.hostId = firstHop.hostId
            }

        } else {
            firstHop
        }
        if (firstHopHost.uuid == null) {
            firstHopHost.uuid = UUID.randomUUID().toString()
        }
        // With a single host left, the tunnel's target is the final host taken from the request's
        // sshOptions rather than another chain member.
        val secondHop = if (chain.size > 1) {
            chain[1]
        } else {
            Host(
                infoActivityRequest.sshOptions.host,
                infoActivityRequest.sshOptions.connection.alias,
                infoActivityRequest.sshOptions.connection.safeSshProperties
            )
        }

        // A null or 0 port both become 22, so a hop saved without a port is reached on the default
        // SSH port.
        val firstHopProperties = firstHopHost.safeSshProperties.apply {
            if (port == null) {
                port = 22
            } else if (port == 0) {
                port = 22
            }
        }

        val originalHostBeforeChange = firstHopHost.cloneConnection()
        // Normalized port before forwarding, later reported as originPort, e.g. a stored port of 0
        // gives "22".
        val originalPort = firstHopProperties.port
        if (forwardedPort != null) {
            firstHopProperties.port = forwardedPort
        }
        val localHopRule = RuleDBModel(
            firstHopHost.hostId.toLong(),
            "Local Rule",
            localHostAddress,
            0,
            secondHop.host,
            secondHop.safeSshProperties.port?.takeIf { it != 0 } ?: 22,
            "#$chainNode ${firstHopHost.alias}"
        )
        val libTermiusResultListener = object : LibTermiusResultListener {
            override fun onCancel() {
                // Cancel closes the whole chain registered under the request's session id and
                // reports code 9 with that id.
                SessionManager.getInstance()
                    .closeHostChainSession(infoActivityRequest.sshOptions.sessionId)
                val resultData = Bundle().apply {
                    putInt("host_chain_session_id", infoActivityRequest.sshOptions.sessionId)
                }
                infoActivityRequest.sshOptions?.infoReceiver?.send(
                    9,
                    resultData
                )
            }

            override fun onRetry(port: Int?) {
                // The port argument is ignored, and the call restarts this hop with the same
                // chain, port and node but without the MelsaLia data and with isKeyReauth false.
                createHostChainSession(
                    chain,
                    infoActivityRequest,
                    forwardedPort,
                    chainNode
                )
            }

            override fun onRetryMelsaLia(
                port: Int?,
                melsaLiaKeyDataForRetry: MelsaLiaDeviceBoundPasskeysDataToRetry,
                melsaLiaFidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry,
                forceUseBiometrics: Boolean,
                melsaLiaFingerprintIdOnRetry: Long?
            ) {
                // forceUseBiometrics is passed in the isKeyReauth position, together with the
                // MelsaLia retry data supplied by the callback.
                createHostChainSession(
                    chain,
                    infoActivityRequest,
                    forwardedPort,
                    chainNode,
                    melsaLiaKeyDataForRetry,
                    melsaLiaFidoPasskeysDataToRetry,
                    forceUseBiometrics,
                    melsaLiaFingerprintIdOnRetry
                )
            }

            override fun onSetIdentity(identity: Identity) {
                // The identity is applied to the pre-forwarding clone and stored on chain[0], the
                // caller's host object rather than the loopback substitute. The retry then
                // rebuilds the hop with the new SSH settings.
                val clone = getClonedConnection(identity, originalHostBeforeChange!!)
                if (chain.isNotEmpty()) {
                    chain[0].setConfig(
                        ConnectionType.ssh,
                        clone.sshProperties
                    )
                }
                createHostChainSession(chain, infoActivityRequest, forwardedPort, chainNode)
            }

            override fun onSetPassphrase(passphrase: String) {
                val connection = ActiveConnection(originalHostBeforeChange)
                // If the host has no SSH key, the safe call sets no passphrase and the retry runs
                // with unchanged key settings.
                connection.safeSshProperties.sshKey?.passphrase = passphrase
                if (chain.isNotEmpty()) {
                    chain[0].setConfig(
                        ConnectionType.ssh,
                        connection.safeSshProperties
                    )
                }
                createHostChainSession(chain, infoActivityRequest, forwardedPort, chainNode)
            }

            override fun onConnectionTypeSelected(
                type: ConnectionType,
                hostStage: Int,
                forceInteractive: Boolean,
                clipboardContent: String?
            ) {
            }

            override fun onStartupSnippetVariablesChanged() {
            }

            override fun onChainConnected(connectedPort: Int?, hostStage: Int) {
            }
        }

        firstHopHost.setConfig(
            ConnectionType.telnet,
            null
        )
        // All hops share the request's sessionId, which is how each tunnel is found again by the
        // registry and by closeHostChainSession.
        val portForwardingSshOptions = SshOptions(
            firstHopHost,
            libTermiusResultListener,
            infoActivityRequest.sshOptions.sessionId,
            false,
            isPostQuantumCryptoEnabled,
            isKeyReauth,
            melsaLiaFingerprintId,
            melsaLiaKeyDataForRetry,
            melsaLiaFidoPasskeysDataToRetry
        )
        // Origin host and port describe the real first hop even when the connection itself goes to
        // 127.0.0.1.
        portForwardingSshOptions.originHost = firstHop.host
        portForwardingSshOptions.originPort = originalPort.toString()
        portForwardingSshOptions.hostChainSessionId =
            infoActivityRequest.sshOptions.sessionId
        // Keep-alive values are read from the app preferences on every hop, so each tunnel in the
        // chain uses the current setting.
        val sessionSettings = TermiusStorage.getInstance().appPreferences.let(::SessionSettings)
        portForwardingSshOptions.keepAliveInterval = sessionSettings.keepAliveInterval
        portForwardingSshOptions.keepAliveWantReply = sessionSettings.keepAliveMaxCount

        // If either check fails, this call registers nothing and starts no connection.
        if (validateAddress(firstHopHost, portForwardingSshOptions)
            && validateLibTermiusConnection(firstHopHost, portForwardingSshOptions)
        ) {
            val portForwardingTransport =
                PortForwardingTransportCreator(portForwardingSshOptions, localHopRule).create()
            val portForwardingSession = PortForwardingSession(portForwardingTransport)
            val sessionRegistry = SessionRegistry
            val portForwardingChain = sessionRegistry
                .getHostChainSession(infoActivityRequest.sshOptions.sessionId)
            // The first hop creates the chain entry with a new ConnectionLogger. Later hops append
            // themselves and reuse that logger, so logs from every hop end up in one list.
            if (portForwardingChain == null) {
                val newSession = HostChainSession(
                    arrayListOf(portForwardingSession),
                    infoActivityRequest.sshOptions.sessionId,
                    ConnectionLogger()
                )
                portForwardingSession.connectionLogger = newSession.connectionLogger

                sessionRegistry.putHostChainSession(
                    infoActivityRequest.sshOptions.sessionId,
                    newSession
                )
            } else {
                portForwardingSession.connectionLogger = portForwardingChain.connectionLogger
                portForwardingChain.portForwardingSessions.add(portForwardingSession)
            }

            val onFailedAction: () -> Unit = {
                val resultData = Bundle().apply {
                    putInt("host_chain_session_id", infoActivityRequest.sshOptions.sessionId)
                }
                infoActivityRequest.sshOptions?.infoReceiver?.send(
                    9,
                    resultData
                )
            }
            val onConnectAction: () -> Unit = {
                val newHost = portForwardingTransport.bindPort
                val newHosts = chain
                    .mapIndexedNotNull { index, host ->
                        if (index > 0) {
                            host
                        } else {
                            null
                        }
                    }
                if (newHosts.isNotEmpty()) {
                    createHostChainSession(
                        newHosts,
                        infoActivityRequest,
                        newHost,
                        chainNode + 1
                    )
                } else {
                    val resultData = Bundle().apply {
                        putInt("host_chain_session_id", infoActivityRequest.sshOptions.sessionId)
                        putInt("host_chain_last_port", newHost)
                    }
                    infoActivityRequest.sshOptions?.infoReceiver?.send(
                        11,
                        resultData
                    )
                }
            }
            connectPortForwardingSession(
                portForwardingSshOptions,
                portForwardingSession,
                onFailedAction,
                onConnectAction
            )
        }
    }

    private fun connectPortForwardingSession(
        portForwardingSshOptions: SshOptions,
        portForwardingSession: PortForwardingSession,
        onFailed: () -> Unit,
        onConnect: () -> Unit
    ) {
        // The session is attached to the options before the listener is set and connect starts, so
        // callbacks can reach it through the options.
        portForwardingSshOptions.session = portForwardingSession
        portForwardingSession.onSessionStateChangedListener = object : SessionEventListener {
            override fun onConnect() {
                // Success is reported to the options before the next hop is started.
                portForwardingSshOptions.onSuccess()
                onConnect.invoke()
            }

            override fun onPause() {
            }

            override fun onResume() {
            }

            override fun onMetadataUpdate() {
            }

            override fun onDisconnect() {
                // Closes the whole chain once; clearing hostChainSessionId stops a later
                // disconnect or failure from closing it again.
                portForwardingSshOptions
                    .hostChainSessionId
                    ?.let {
                        closeHostChainSession(it)
                        portForwardingSshOptions.hostChainSessionId = null
                    }
            }

            override fun onFailed(msgId: Int, failCode: Int, errorMessage: String) {
                // MelsaLia connections keep the chain registered and only hand the formatted
                // connection logs to the options.
                if (portForwardingSshOptions.isConnectionViaMelsaLia) {
                    val errors = portForwardingSession
                        .connectionLogger
                        ?.logs
                        ?: emptyList()
                    val errorDetails = LoggingUtils.Formatting.formatEntries(errors)
                    portForwardingSshOptions.onFailedContainedDetails(
                        errorDetails,
                        msgId,
                        failCode
                    )
                } else {
                    // Other failures close the chain, send code 9 and clear the id. When a
                    // disconnect was already under way, the detailed error report is skipped.
                    portForwardingSshOptions
                        .hostChainSessionId
                        ?.let(::closeHostChainSession)
                    onFailed.invoke()
                    portForwardingSshOptions.hostChainSessionId = null
                    if (portForwardingSession.isDisconnectStarted) return
                    val errors = portForwardingSession
                        .connectionLogger
                        ?.logs
                        ?: emptyList()
                    val errorDetails = LoggingUtils.Formatting.formatEntries(errors)
                    portForwardingSshOptions.onFailedContainedDetails(
                        errorDetails,
                        msgId,
                        failCode
                    )
                }
            }
        }
        portForwardingSession.connect()
    }

    fun closeHostChainSession(hostChainSessionId: Int) {
        // An unknown id does nothing. Otherwise the call works over a snapshot of the tunnel list,
        // disconnects only the tunnels that are connected, and always removes the registry entry.
        SessionRegistry.getHostChainSession(hostChainSessionId, null)?.let { hostChainSession ->
            hostChainSession.portForwardingSessions.toList().forEach { portForwardingSession ->
                if (portForwardingSession.isConnected) {
                    portForwardingSession.disconnect()
                }
            }
            SessionRegistry.removeHostChainSession(hostChainSessionId)
        }
    }
}
