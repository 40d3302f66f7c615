/*
 * Reads and writes session log rows through raw SQL on Room's connection API. Each public method
 * runs its statement inside read (read-only, no transaction) or write (writable, inside one
 * transaction), and the private extensions bind arguments, run statements and map rows. Rows map
 * to SessionLogDbModel by column name, so the column order of SELECT * does not matter. Writes
 * report affected rows through SQLite's changes(), and upsertSessionLogs uses that count to choose
 * between update and insert. observeSessionLogs re-runs its query whenever Room invalidates the
 * session_logs table.
 */
package app.hosts.model

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the session_logs table. A log that the server knows has a remote id other than -1;
 * the bookmark is kept in two columns, both null when there is none.
 */
class SessionLogDaoImpl(private val database: RoomDatabase) : SessionLogDao {

    /**
     * Binds arguments by position with SQLite's 1-based indexes, so the first argument goes to
     * index 1. Long and Int bind as integers, null binds as NULL, and anything else binds as the
     * text of toString. Callers therefore pass enum values by their name.
     */
    private fun SQLiteStatement.bindAll(args: Array<out Any?>) {
        args.forEachIndexed { index, value ->
            when (value) {
                null -> bindNull(index + 1)
                is Long -> bindLong(index + 1, value)
                is Int -> bindLong(index + 1, value.toLong())
                else -> bindText(index + 1, value.toString())
            }
        }
    }

    /**
     * Runs one statement and returns how many rows it changed. The count comes from a second
     * query, changes(), on the same connection right after the step, so it reflects this
     * statement. For example, an UPDATE that matches no row returns 0, and a DELETE of three rows
     * returns 3.
     */
    private fun SQLiteConnection.execute(sql: String, vararg args: Any?): Int {
        prepare(sql).use { statement ->
            statement.bindAll(args)
            statement.step()
        }
        return prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    private fun SQLiteConnection.select(sql: String, vararg args: Any?): List<SessionLogDbModel> =
        prepare(sql).use { statement ->
            statement.bindAll(args)
            // Looks the index up again on each call. The four nullable columns below are resolved
            // once, because each is read twice per row: once by isNull and once by the getter.
            val column = { name: String -> getColumnIndexOrThrow(statement, name) }
            val comment = column("bookmark_comment")
            val status = column("bookmark_status")
            val ipAddress = column("ip_address")
            val location = column("location")
            buildList {
                while (statement.step()) {
                    // An upload_status text that matches no enum name becomes UNKNOWN instead of
                    // throwing. This includes a string written through
                    // updateSessionLogUploadStatus. A bookmark is built only when both of its
                    // columns are non-null, so a row with only one of them set reads as having no
                    // bookmark.
                    add(
                        SessionLogDbModel(
                            statement.getLong(column("last_connection_id")), statement.getLong(column("remote_id")),
                            statement.getLong(column("size")), statement.getText(column("checksum")),
                            statement.getText(column("disconnected_at")), statement.getText(column("updated_at")),
                            SessionLogUploadStatus.entries.firstOrNull { it.name == statement.getText(column("upload_status")) }
                                ?: SessionLogUploadStatus.UNKNOWN,
                            if (statement.isNull(ipAddress)) null else statement.getText(ipAddress),
                            if (statement.isNull(location)) null else statement.getText(location),
                            if (statement.isNull(comment) || statement.isNull(status)) null
                            else SessionLogBookmark(statement.getText(comment), statement.getLong(status).toInt()),
                            statement.getLong(column("retry_count")).toInt(), statement.getLong(column("last_attempt_at")),
                        )
                    )
                }
            }
        }

    /**
     * Inserts every column with the conflict clause given in verb, then returns the new row's
     * rowid from last_insert_rowid() on the same connection. With INSERT OR ABORT, a row that
     * breaks a constraint makes the step throw, so no id is returned and the enclosing write
     * transaction is rolled back.
     */
    private fun SQLiteConnection.insert(log: SessionLogDbModel, verb: String): Long {
        execute(
            "$verb INTO session_logs (last_connection_id, remote_id, size, checksum, disconnected_at, updated_at, upload_status, ip_address, location, bookmark_comment, bookmark_status, retry_count, last_attempt_at) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            log.lastConnectionId, log.remoteId, log.size, log.checksum, log.disconnectedAt, log.updatedAt,
            log.uploadStatus.name, log.ipAddress, log.location, log.bookmark?.comment, log.bookmark?.status,
            log.retryCount, log.lastAttemptAt,
        )
        return prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1 }
    }

    /**
     * Overwrites every column except the key, last_connection_id, and returns the changed row
     * count. A result of 0 means no row has that id, and upsertSessionLogs then falls back to an
     * insert.
     */
    private fun SQLiteConnection.update(log: SessionLogDbModel): Int =
        execute(
            "UPDATE session_logs SET remote_id = ?, size = ?, checksum = ?, disconnected_at = ?, updated_at = ?, upload_status = ?, ip_address = ?, location = ?, bookmark_comment = ?, bookmark_status = ?, retry_count = ?, last_attempt_at = ? WHERE last_connection_id = ?",
            log.remoteId, log.size, log.checksum, log.disconnectedAt, log.updatedAt, log.uploadStatus.name,
            log.ipAddress, log.location, log.bookmark?.comment, log.bookmark?.status, log.retryCount,
            log.lastAttemptAt, log.lastConnectionId,
        )

    /**
     * Builds the bind markers for an IN list. For example, a count of 3 gives "?,?,?", one marker
     * for each of the three values spread after the SQL.
     */
    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    private suspend fun <R> read(block: (SQLiteConnection) -> R): R = performSuspending(database, true, false, block)

    /**
     * Runs block on a writable connection inside one transaction. A multi-row write such as
     * insertSessionLogs either completes as a whole or, if any statement throws, is rolled back as
     * a whole.
     */
    private suspend fun <R> write(block: (SQLiteConnection) -> R): R = performSuspending(database, false, true, block)

    override suspend fun getAllSessionLogs() = read { it.select("SELECT * FROM session_logs") }

    /**
     * Returns the first matching row, or null when none matches. getSessionLogsByConnectionId runs
     * the same query and returns the whole list.
     */
    override suspend fun getSessionLogById(id: Long) =
        read { it.select("SELECT * FROM session_logs WHERE last_connection_id = ?", id).firstOrNull() }

    override suspend fun updateSessionLogLastAttemptAt(id: Long, lastAttemptAt: Long) {
        // Changes only last_attempt_at, the value that deleteSyncedSessionLogsOlderThan later
        // compares against its cutoff.
        write { it.execute("UPDATE session_logs SET last_attempt_at = ? WHERE last_connection_id = ?", lastAttemptAt, id) }
    }

    /**
     * Room re-runs the query and emits a fresh list each time a write invalidates session_logs.
     * The false argument keeps the query out of a transaction.
     */
    override fun observeSessionLogs(): Flow<List<SessionLogDbModel>> =
        createFlow(database, false, arrayOf("session_logs")) { it.select("SELECT * FROM session_logs") }

    override suspend fun insertSessionLogs(list: List<SessionLogDbModel>) {
        // All inserts share one transaction, so a conflict on any row aborts the call and undoes
        // the rows inserted before it.
        write { connection -> list.forEach { connection.insert(it, "INSERT OR ABORT") } }
    }

    override suspend fun insertSessionLog(sessionLogDbModel: SessionLogDbModel) =
        write { it.insert(sessionLogDbModel, "INSERT OR ABORT") }

    override suspend fun updateSessionLog(sessionLogDbModel: SessionLogDbModel) {
        write { it.update(sessionLogDbModel) }
    }

    /**
     * Deletes each log by its connection id and sums the changed-row counts. A duplicate in the
     * list adds 0 the second time, because its row is already gone. An empty list returns 0.
     */
    override suspend fun deleteSessionLogs(list: List<SessionLogDbModel>) =
        write { connection -> list.sumOf { connection.execute("DELETE FROM session_logs WHERE last_connection_id = ?", it.lastConnectionId) } }

    /** Deletes the logs whose connection is no longer in the history. */
    override suspend fun deleteOrphanSessionLogs() {
        write { it.execute("DELETE FROM session_logs WHERE last_connection_id NOT IN (SELECT id FROM last_connections)") }
    }

    override suspend fun deleteAllSessionLogs() {
        write { it.execute("DELETE FROM session_logs") }
    }

    override suspend fun deleteSessionLogById(id: Long) {
        write { it.execute("DELETE FROM session_logs WHERE last_connection_id = ?", id) }
    }

    /**
     * COUNT(*) yields a row even for an empty table, so 0 normally comes from the query itself
     * rather than from the fallback.
     */
    override suspend fun countSessionLogs() =
        read { connection -> connection.prepare("SELECT COUNT(*) FROM session_logs").use { if (it.step()) it.getLong(0).toInt() else 0 } }

    /**
     * Binds one marker per id. Ids with no log are simply absent from the result, and without
     * ORDER BY the row order is SQLite's, not the order of the list.
     */
    override suspend fun getSessionLogsByIds(list: List<Long>) =
        read { it.select("SELECT * FROM session_logs WHERE last_connection_id IN (${placeholders(list.size)})", *list.toTypedArray()) }

    override suspend fun getSessionLogsByConnectionId(connectionId: Long) =
        read { it.select("SELECT * FROM session_logs WHERE last_connection_id = ?", connectionId) }

    /** The connection's log file is uploaded. */
    override suspend fun markSessionLogUploaded(id: Long) {
        // Writes to last_connections, not session_logs, so this call does not re-trigger
        // observeSessionLogs.
        write { it.execute("UPDATE last_connections SET session_log_file_status = 'UPLOADED' WHERE id = ?", id) }
    }

    /**
     * Compares the stored text with the given strings, so the list must hold status names in the
     * same form that insert and update write.
     */
    override suspend fun getPendingSessionLogs(list: List<String>) =
        read { it.select("SELECT * FROM session_logs WHERE upload_status IN (${placeholders(list.size)})", *list.toTypedArray()) }

    override suspend fun updateSessionLogUploadStatus(id: Long, uploadStatus: String, retryCount: Int) {
        // uploadStatus is stored as given, without being checked against the enum. select later
        // maps an unknown value to UNKNOWN.
        write { it.execute("UPDATE session_logs SET upload_status = ?, retry_count = ? WHERE last_connection_id = ?", uploadStatus, retryCount, id) }
    }

    /**
     * disconnected_at is written and read as text, so DESC orders the rows by string comparison of
     * the stored values.
     */
    override suspend fun getLastSyncedSessionLog() =
        read { it.select("SELECT * FROM session_logs WHERE remote_id != -1 ORDER BY disconnected_at DESC LIMIT 1").firstOrNull() }

    /**
     * Returns one synced row for the connection, or null. When several rows match, it returns the
     * first one SQLite yields.
     */
    override suspend fun getLastSyncedSessionLogByConnectionId(connectionId: Long) =
        read { it.select("SELECT * FROM session_logs WHERE remote_id != -1 AND last_connection_id = ?", connectionId).firstOrNull() }

    /** Inserts the logs that are new and updates the others, keeping their upload chunks. */
    override suspend fun upsertSessionLogs(list: List<SessionLogDbModel>) {
        // Tries the update first and inserts only when the update changed no row. Example: for
        // logs with connection ids 5 and 9 where only 5 is stored, 5 is updated and 9 is inserted,
        // both inside one transaction.
        write { connection -> list.forEach { if (connection.update(it) == 0) connection.insert(it, "INSERT OR ABORT") } }
    }

    override suspend fun deleteSessionLog(sessionLogDbModel: SessionLogDbModel) =
        write { it.execute("DELETE FROM session_logs WHERE last_connection_id = ?", sessionLogDbModel.lastConnectionId) }

    override suspend fun updateSessionLogs(list: List<SessionLogDbModel>) {
        // A log with no stored row changes nothing. Unlike upsertSessionLogs, this method never
        // inserts.
        write { connection -> list.forEach { connection.update(it) } }
    }

    /** Sets the log's bookmark. */
    override suspend fun updateSessionEndStatus(id: Long, status: Int, comment: String) {
        // Binds status as an integer and comment as text, in the order of the SQL's markers. Once
        // both columns are set, select reads the row back with a bookmark.
        write { it.execute("UPDATE session_logs SET bookmark_status = ?, bookmark_comment = ? WHERE last_connection_id = ?", status, comment, id) }
    }

    /** Deletes the synced logs whose last upload attempt was before the time, in milliseconds. */
    override suspend fun deleteSyncedSessionLogsOlderThan(timestamp: Long) {
        // The comparison is strict, so a log whose last_attempt_at equals timestamp is kept.
        write { it.execute("DELETE FROM session_logs WHERE remote_id != -1 AND last_attempt_at < ?", timestamp) }
    }
}
