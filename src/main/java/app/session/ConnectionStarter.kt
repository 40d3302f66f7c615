/*
 * Records a newly started session as a last-connection database row and passes the outcome on to
 * the session manager, storage, event bus and sync service. startConnection builds the row from
 * the active connection, the host's vault key from resolveVaultKeyId, a session-log protocol and
 * the session-log file state, then inserts it. The id returned by the insert decides whether the
 * follow-up updates run.
 */
package app.session

import org.greenrobot.eventbus.EventBus as BusProvider
import app.connections.LastConnectionRepository
import app.hosts.CancelConnectionEvent
import app.hosts.model.LastConnectionDbModel
import app.sessionlogs.SessionLogProtocolMapper
import app.ssh.ConnectionKt.isLocalSshOrTelnet
import app.ssh.ConnectionKt.usesMosh
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

class ConnectionStarter(
    private val sessionManager: SessionManager,
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val hostsDbAdapter: HostsDBAdapter,
    private val syncServiceHelper: SyncServiceHelper,
    private val termiusStorage: TermiusStorage,
    private val busProvider: BusProvider,
    private val determineSessionLogProtocolUseCase: SessionLogProtocolMapper,
) {
    /**
     * A null local id, a host not found in the adapter, or a host without a vault key all fall
     * back to VaultKeyId.createDefault().
     */
    private fun resolveVaultKeyId(localId: Long?): VaultKeyId =
        localId?.let { id ->
            hostsDbAdapter.getItemByLocalId(id)?.vaultKeyId
        } ?: VaultKeyId.createDefault()

    /**
     * Stores [connection] as a last connection.
     *
     * If it was stored, [connection.lastConnectionId] is set, the connection is updated in
     * [sessionManager], [termiusStorage] is notified and an event is posted to [busProvider].
     * A full sync is started in any case.
     *
     * @return true if the last connection was stored
     */
    suspend fun startConnection(
        connection: ActiveConnection,
        sessionLogPath: String?,
        metadataCollectionFailed: String?,
    ): Boolean {
        val vaultKeyId = resolveVaultKeyId(connection.hostId)
        // A null, empty or whitespace-only path marks the log as NONE; any other path is WRITING.
        val sessionLogFileStatus = when {
            sessionLogPath.isNullOrBlank() -> SessionLogFileStatus.NONE
            else -> SessionLogFileStatus.WRITING
        }
        val protocol = determineSessionLogProtocolUseCase.toSessionLogProtocol(
            usesMosh(connection),
            isLocalSshOrTelnet(connection),
            connection.type,
        )
        // metadataCollectionFailed is passed through as sessionLogSecretKey.
        val lastConnectionDbModel = LastConnectionDbModel.fromActiveConnection(
            activeConnection = connection,
            vaultKeyId = vaultKeyId,
            protocol = protocol,
            sessionLogFilename = sessionLogPath,
            sessionLogSecretKey = metadataCollectionFailed,
            sessionLogFileStatus = sessionLogFileStatus,
        )
        val id = lastConnectionsDaoRepository.insertConnection(lastConnectionDbModel)

        // An id of -1 is treated as a failed insert, so none of the follow-up steps run and false
        // is returned.
        val connectionAdded = id != -1L
        if (connectionAdded) {
            // Set before updateActiveConnection so that the session manager receives the
            // connection with its new last-connection id.
            connection.lastConnectionId = id
            sessionManager.updateActiveConnection(connection.id.toInt(), connection)
            termiusStorage.onConnectionAdded()
            busProvider.post(CancelConnectionEvent())
        }

        syncServiceHelper.startFullSync()
        return connectionAdded
    }
}
