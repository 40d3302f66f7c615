package app.sessionlogs

import android.content.Context
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * VaultSessionLogsCleaner deletes the session log files of a vault's last connections
 * from on-device storage and removes the session log records with the ids of those connections.
 */
class VaultSessionLogsCleaner(
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository
) {

    /**
     * Unlike the deleter, this also deletes the session log records whose ids match the removed
     * connections.
     */
    suspend fun clearVaultSessionLogs(context: Context, id: VaultKeyId) {
        val sessionLogsToRemove = lastConnectionsDaoRepository
            .removeForKey(id)
        for (connection in sessionLogsToRemove) {
            val filename = connection.sessionLogFilename ?:
                continue
            sessionLogsStorageRepository.deleteSessionLog(context, filename)
        }
        // Ids are gathered from every removed connection, including those with no filename, so
        // their records are deleted as well.
        val sessionLogsIdsToRemove = sessionLogsToRemove.map { it.id }
        sessionLogsDaoRepository.deleteByIds(sessionLogsIdsToRemove)
    }
}
