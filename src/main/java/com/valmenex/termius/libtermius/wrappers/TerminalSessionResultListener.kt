/*
 * Handles the answers to prompts raised during one connection attempt, such as an identity, a
 * passphrase, a finished host chain, a chosen connection type, a retry or changed snippet
 * variables. Most handlers build an ActiveConnection from the original connection and store it in
 * SessionManager under this id. They then call helper.createTerminalSession again with the same
 * settings, listener and snippet flag, so each answer restarts the connection. Retries allocate a
 * new session id instead. onCancel marks the connection canceled, reports failure code 0,
 * disconnects and posts a CancelConnectionEvent.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.wrappers.options.LibTermiusResultListener
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import app.utils.SharedStateHolder
import app.hosts.CancelConnectionEvent
import app.ime.TerminalSessionListener
import app.terminal3.TerminalSettings

class TerminalSessionResultListener(
    private val connection: Connection,
    private val helper: TerminalSessionHelper,
    private val id: Int,
    private val parameters: TerminalSettings,
    private val onSessionCreatedListener: TerminalSessionListener,
    private val isOnlySnippet: Boolean,
) : LibTermiusResultListener {

    /**
     * The status is set first, so anything that later checks this connection, such as
     * ConnectLibTermiusSessionListener.onDisconnect, sees a cancellation.
     */
    override fun onCancel() {
        SessionManager.getInstance().getActiveConnection(id)?.apply {
            connectionStatus = ConnectionStatus.canceled
        }
        onSessionCreatedListener.onSessionConnectFailed(0)
        helper.disconnectTerminalSession(id)
        SharedStateHolder.instance.post(CancelConnectionEvent())
    }

    override fun onSetIdentity(identity: Identity) {
        val clonedConnection = helper.getClonedConnection(identity, connection)
        // The clone is reused when it already is an ActiveConnection; otherwise it is wrapped in
        // one.
        val activeConnection = (clonedConnection as? ActiveConnection) ?: ActiveConnection(clonedConnection)
        SessionManager.getInstance().updateActiveConnection(id, activeConnection)
        helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }

    override fun onSetPassphrase(passphrase: String) {
        val activeConnection = ActiveConnection(connection.cloneConnection())

        // The passphrase is applied only to a cloned connection that has an SSH key; without a key
        // the attempt is canceled through onCancel.
        activeConnection.safeSshProperties.sshKey?.let {
            it.passphrase = passphrase
            SessionManager.getInstance().updateActiveConnection(id, activeConnection)
            helper.createTerminalSession(
                activeConnection,
                parameters,
                id,
                onSessionCreatedListener,
                isOnlySnippet,
            )
        }
            ?: run { onCancel() }
    }

    override fun onChainConnected(hostChainSessionId: Int?, port: Int) {
        ActiveConnection(connection.cloneConnection()).run {
            safeSshProperties.hostChainSessionId = hostChainSessionId
            host = "127.0.0.1"
            safeSshProperties.port = port
            metaHostAddress = connection.host
            metaPort = connection.safeSshProperties.port.toString()
            // The qualified `this@` label is needed because inside `run` the receiver
            // ActiveConnection has its own `id`.
            SessionManager.getInstance().updateActiveConnection(this@TerminalSessionResultListener.id, this)
            helper.createTerminalSession(this, parameters, this@TerminalSessionResultListener.id, onSessionCreatedListener, isOnlySnippet)
        }
    }

    override fun onConnectionTypeSelected(
        type: ConnectionType,
        index: Int,
        isEnabled: Boolean,
        value: String?,
    ) {
        // Unlike the handlers above, the connection is wrapped without calling cloneConnection
        // first.
        val activeConnection = ActiveConnection(connection)
        helper.updateConnectionByType(activeConnection, type, index, isEnabled, value)
        SessionManager.getInstance().updateActiveConnection(id, activeConnection)
        helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }

    /**
     * The parameter `id` shadows the class property. SessionManager derives the new session id
     * from it, and the connection is not re-registered through updateActiveConnection here.
     */
    override fun onRetry(id: Int?) {
        val newId = SessionManager.getInstance().allocateNextTerminalSessionId(id, connection)
        helper.createTerminalSession(connection, parameters, newId, onSessionCreatedListener, isOnlySnippet)
    }

    override fun onRetryMelsaLia(
        id: Int?,
        melsaLiaKeyDataForRetry: MelsaLiaDeviceBoundPasskeysDataToRetry,
        melsaLiaFidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry,
        isNeedToSaveCredentials: Boolean,
        expiresAt: Long?,
    ) {
        // Uses the connection already registered under the new id if there is one, otherwise the
        // original, and sets its `id` field to the new id before reconnecting.
        val newId = SessionManager.getInstance().allocateNextTerminalSessionId(id, connection)
        (SessionManager.getInstance().getActiveConnection(newId) ?: connection).apply {
            this.id = newId.toLong()
            helper.createTerminalSession(
                connection = this,
                parameters = parameters,
                id = newId,
                onSessionCreatedListener = onSessionCreatedListener,
                isOneTimeCredentialsVisible = isOnlySnippet,
                callbacks = melsaLiaKeyDataForRetry,
                fidoPasskeyCallbacks = melsaLiaFidoPasskeysDataToRetry,
                isSftpPreviousFailed = isNeedToSaveCredentials,
                startUploadingAfter = expiresAt,
            )
        }
    }

    override fun onStartupSnippetVariablesChanged() {
        // The cast throws ClassCastException when the connection passed in is not an
        // ActiveConnection.
        SessionManager.getInstance().updateActiveConnection(id, this.connection as ActiveConnection)
        helper.createTerminalSession(connection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }
}
