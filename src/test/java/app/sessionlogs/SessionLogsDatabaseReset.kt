package app.sessionlogs

import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.connections.SessionLogsAndLastConnectionsRepository
import com.server.auditor.ssh.client.room.AppDatabase

/**
 * Closes the database and forgets the repositories made on it, so that a test starts on the
 * database of its own application and no later test finds a closed one.
 */
fun resetSessionLogsDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
    for (repository in listOf(LastConnectionRepository::class.java, SessionLogRepository::class.java, SessionLogsAndLastConnectionsRepository::class.java, SessionLogUploadChunksRepository::class.java)) {
        repository.declaredFields.first { it.name.equals("instance", ignoreCase = true) }.apply { isAccessible = true }.set(null, null)
    }
}
