/*
 * Clears a vault's last connections through removeForKey and deletes the session log file of each
 * one that has a filename. It then passes the returned records to saveInBatches.
 */
package app.sessionlogs

import android.content.Context
import app.connections.LastConnectionRepository
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * VaultSessionLogsDeleter deletes the session log files of a vault's last
 * connections from on-device storage.
 */
class VaultSessionLogsDeleter(
    private val lastConnectionsDaoRepository: LastConnectionRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository
) {

    suspend fun deleteVaultSessionLogs(context: Context, id: VaultKeyId) {
        val sessionLogsToRemove = lastConnectionsDaoRepository
            .removeForKey(id)
        for (connection in sessionLogsToRemove) {
            // Connections without a session log file are skipped, but they are still passed to
            // saveInBatches below.
            val filename = connection.sessionLogFilename ?:
                continue
            sessionLogsStorageRepository.deleteSessionLog(context, filename)
        }
        lastConnectionsDaoRepository.saveInBatches(sessionLogsToRemove)
    }
}
