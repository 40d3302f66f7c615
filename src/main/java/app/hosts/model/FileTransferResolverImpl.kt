package app.hosts.model

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * Room DAO for the session_log_analytics table: the size of session log kept per connection,
 * which [FileTransferResolver.resolve] adds to.
 */
class FileTransferResolverImpl(private val database: RoomDatabase) : FileTransferResolver {

    override suspend fun lookupItem(localUri: String): SessionLogAnalyticsDbModel? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT id, connection_uuid, size FROM session_log_analytics WHERE connection_uuid = ? LIMIT 1").use {
                it.bindText(1, localUri)
                if (it.step()) SessionLogAnalyticsDbModel(it.getLong(0), it.getText(1), it.getLong(2)) else null
            }
        }

    /** Deletes the rows of the key. */
    override suspend fun findItem(key: String): Any? =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM session_log_analytics WHERE connection_uuid = ?").use {
                it.bindText(1, key)
                it.step()
            }
        }

    /** Adds the size to the key's row. */
    override suspend fun transferChunk(key: String, size: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE session_log_analytics SET size = size + ? WHERE connection_uuid = ?").use {
                it.bindLong(1, size)
                it.bindText(2, key)
                it.step()
            }
        }
    }

    /** Stores the first row of a key. */
    override suspend fun finishTransfer(session: SessionLogAnalyticsDbModel) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT INTO session_log_analytics (id, connection_uuid, size) VALUES (nullif(?, 0), ?, ?)").use {
                it.bindLong(1, session.localId)
                it.bindText(2, session.connectionUuid)
                it.bindLong(3, session.size)
                it.step()
            }
        }
    }
}
