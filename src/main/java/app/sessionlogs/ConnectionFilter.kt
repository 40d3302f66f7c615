/*
 * Narrows session logs, each paired with its last connection, to the ones worth listing: those
 * that pass the checked vault filters, are not tied to an open terminal connection, and whose last
 * connection either succeeded with no error message or has unknown status. filterConnections runs
 * these three steps in that order on the Default dispatcher. It returns the survivors sorted
 * newest first by timestamp.
 */
package app.sessionlogs

import app.hosts.model.SessionLogAndLastConnection
import app.hosts.model.VaultKeyDbModel as FilterData
import app.vault.filter.VaultsFilter
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionFilter(
    private val sessionManager: SessionManager,
    private val filterEntityHelper: VaultsFilter
) {
    /**
     * Keeps an entry in two cases: its status is unknown, whatever its error message, or its
     * status is success and the message is null or blank. For example, success with message
     * "timeout" is dropped, while unknown with that same message is kept.
     */
    private fun filterByStatus(
        connections: List<SessionLogAndLastConnection>
    ): List<SessionLogAndLastConnection> {
        val connectionsWithoutErrors = arrayListOf<SessionLogAndLastConnection>()
        for (connection in connections) {
            val connectionErrorMessage = connection.lastConnection.errorMessage
            if (!connectionErrorMessage.isNullOrBlank() || connection.lastConnection.connectionStatus != ConnectionStatus.success.ordinal) {
                if (connection.lastConnection.connectionStatus != ConnectionStatus.unknown.ordinal) {
                    continue
                }
            }
            connectionsWithoutErrors.add(connection)
        }
        return connectionsWithoutErrors
    }

    /**
     * Drops entries whose last connection id equals the lastConnectionId of any active terminal
     * connection. A null lastConnectionId matches nothing, and when there are no active
     * connections every entry is kept.
     */
    private fun filterActiveConnections(list: List<SessionLogAndLastConnection>): List<SessionLogAndLastConnection> {
        val activeConnections = sessionManager.getActiveTerminalConnection()
        val inactiveConnections = ArrayList<SessionLogAndLastConnection>()
        for (connection in list) {
            if (activeConnections.isEmpty()) {
                inactiveConnections.add(connection)
            } else {
                var active = false
                for (activeConnection in activeConnections) {
                    val activeConnectionLcId = activeConnection.lastConnectionId
                    if (activeConnectionLcId != null &&
                        activeConnectionLcId == connection.lastConnection.id
                    ) {
                        active = true
                        break
                    }
                }
                if (!active) {
                    inactiveConnections.add(connection)
                }
            }
        }
        return inactiveConnections
    }

    suspend fun filterConnections(
        sessionLogs: List<SessionLogAndLastConnection>, filters: List<FilterData>
    ): List<SessionLogAndLastConnection> = withContext(Dispatchers.Default) {
        val filteredLogs = filterEntityHelper.filterSessionLogs(filters.filter { it.isChecked }, sessionLogs)
        val withoutActive = filterActiveConnections(filteredLogs)
        val withoutErrors = filterByStatus(withoutActive)
        return@withContext withoutErrors.sortedByDescending { it.lastConnection.timestamp }
    }
}
