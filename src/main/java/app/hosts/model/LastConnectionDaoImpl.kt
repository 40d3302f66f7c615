/*
 * Stores the connection history in last_connections with SQL run on Room's connections. Writes go
 * through insert, update and execute, which bind a model's fields in the fixed order shared by
 * columns and values(); reads go through select, which turns each row back into a
 * LastConnectionDbModel by column name. Reads use a read-only connection and writes run inside one
 * transaction, so a batch method commits all its statements together; observeLastConnections
 * re-runs its query whenever the table changes.
 */
package app.hosts.model

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

/**
 * Room DAO for the last_connections table (the connection history). Custom tags are kept as a
 * JSON array of strings.
 */
class LastConnectionDaoImpl(private val database: RoomDatabase) : LastConnectionDao {

    /**
     * Every stored column except id, in the order values() yields them; the two lists must stay
     * aligned position by position because bindAll binds by index (36 names, 36 values).
     */
    private val columns = listOf(
        "id_on_server", "title", "username", "host", "port", "connection_type", "connection_status",
        "error_message", "start_up_snippet_expression", "color_schema", "charset", "local_shell_path",
        "local_shell_argc", "host_os", "is_use_mosh", "mosh_server_command", "status", "device_id",
        "proxy_type", "proxy_host", "proxy_port", "proxy_username", "proxy_password", "env_variables",
        "is_shared", "encrypted_with", "host_local_id", "created_at", "updated_at", "timestamp",
        "actor_id", "custom_tags", "protocol", "session_log_filename", "session_log_file_secret_key",
        "session_log_file_status",
    )

    /**
     * Booleans become 1 or 0, custom tags a JSON array string, and the two enums their names, so
     * bindAll can bind them as integers or text.
     */
    private fun LastConnectionDbModel.values(): List<Any?> = listOf(
        idOnServer, title, username, host, port, connectionType, connectionStatus, errorMessage,
        startupSnippetExpression, colorScheme, charset, localShellPath, localShellArgc, hostOs,
        if (isUseMosh) 1 else 0, moshServerCommand, status, deviceId, proxyType, proxyHost, proxyPort,
        proxyUsername, proxyPassword, envVariables, if (isShared) 1 else 0, _encryptedWith, hostLocalId,
        createdAt, updatedAt, timestamp, actorId, Json.encodeToString(customTags), protocol?.name,
        sessionLogFilename, sessionLogFileSecretKey, sessionLogFileStatus.name,
    )

    /**
     * Binds each value at its 1-based position: Long and Int as integers, null as NULL, anything
     * else as the text of toString.
     */
    private fun SQLiteStatement.bindAll(args: List<Any?>) {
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
     * Runs one statement for its effect and discards any rows; use closes the statement even when
     * step throws.
     */
    private fun SQLiteConnection.execute(sql: String, args: List<Any?> = emptyList()) {
        prepare(sql).use { statement ->
            statement.bindAll(args)
            statement.step()
        }
    }

    /**
     * Reads every row the query yields; no matching rows give an empty list.
     */
    private fun SQLiteConnection.select(sql: String, args: List<Any?> = emptyList()): List<LastConnectionDbModel> =
        prepare(sql).use { statement ->
            statement.bindAll(args)
            // Indexes are looked up by name on each access, so the query must return every model
            // column (each caller uses SELECT *); a missing column throws.
            val column = { name: String -> getColumnIndexOrThrow(statement, name) }
            // Both helpers give null for a SQL NULL; the required fields below (id, id_on_server,
            // connection_status, status, created_at, custom_tags) use !!, so a NULL in any of them
            // throws NullPointerException.
            val text = { name: String -> column(name).let { if (statement.isNull(it)) null else statement.getText(it) } }
            val long = { name: String -> column(name).let { if (statement.isNull(it)) null else statement.getLong(it) } }
            buildList {
                while (statement.step()) {
                    // is_use_mosh and is_shared are true only when stored as exactly 1, so NULL
                    // reads as false; an unknown protocol name reads as null, and an unknown or
                    // NULL log file status as NONE.
                    add(
                        LastConnectionDbModel(
                            id = long("id")!!, idOnServer = long("id_on_server")!!, title = text("title"),
                            username = text("username"), host = text("host"), port = long("port")?.toInt(),
                            connectionType = text("connection_type"), connectionStatus = long("connection_status")!!.toInt(),
                            errorMessage = text("error_message"), startupSnippetExpression = text("start_up_snippet_expression"),
                            colorScheme = text("color_schema"), charset = text("charset"), localShellPath = text("local_shell_path"),
                            localShellArgc = text("local_shell_argc"), hostOs = text("host_os"), isUseMosh = long("is_use_mosh") == 1L,
                            moshServerCommand = text("mosh_server_command"), status = long("status")!!.toInt(),
                            deviceId = long("device_id"), proxyType = text("proxy_type"), proxyHost = text("proxy_host"),
                            proxyPort = long("proxy_port")?.toInt(), proxyUsername = text("proxy_username"),
                            proxyPassword = text("proxy_password"), envVariables = text("env_variables"),
                            isShared = long("is_shared") == 1L, _encryptedWith = long("encrypted_with"),
                            hostLocalId = long("host_local_id"), createdAt = text("created_at")!!, updatedAt = text("updated_at"),
                            timestamp = text("timestamp"), actorId = long("actor_id"),
                            customTags = Json.decodeFromString(text("custom_tags")!!),
                            protocol = text("protocol")?.let { name -> SessionLogProtocol.entries.firstOrNull { it.name == name } },
                            sessionLogFilename = text("session_log_filename"),
                            sessionLogFileSecretKey = text("session_log_file_secret_key"),
                            sessionLogFileStatus = SessionLogFileStatus.entries.firstOrNull { it.name == text("session_log_file_status") }
                                ?: SessionLogFileStatus.NONE,
                        )
                    )
                }
            }
        }

    /**
     * Returns the row's rowid, read with last_insert_rowid() on the same connection right after
     * the insert, or -1 if that query yields no row.
     */
    private fun SQLiteConnection.insert(connection: LastConnectionDbModel): Long {
        // A row without a local id gets a new one.
        val names = if (connection.hasId) listOf("id") + columns else columns
        // With hasId the id leads both lists, giving 37 names and 37 placeholders instead of 36,
        // and INSERT OR REPLACE then overwrites any row that already has that id.
        val values = if (connection.hasId) listOf(connection.id) + connection.values() else connection.values()
        execute("INSERT OR REPLACE INTO last_connections (${names.joinToString()}) VALUES (${placeholders(names.size)})", values)
        return prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1 }
    }

    /**
     * Overwrites all 36 columns of the row whose id matches, with the id bound as the 37th value
     * after the SET values; if no row has that id, nothing changes.
     */
    private fun SQLiteConnection.update(connection: LastConnectionDbModel) {
        execute(
            "UPDATE last_connections SET ${columns.joinToString { "$it = ?" }} WHERE id = ?",
            connection.values() + connection.id,
        )
    }

    /**
     * A comma-separated run of question marks: 3 gives ?,?,? and 0 gives an empty string, leaving
     * the IN list empty.
     */
    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    /**
     * The flags are isReadOnly and inTransaction: reads take a read-only connection without a
     * transaction.
     */
    private suspend fun <R> read(block: (SQLiteConnection) -> R): R = performSuspending(database, true, false, block)

    /**
     * Writes run inside a transaction, so a statement that throws in a batch leaves none of that
     * batch's changes behind.
     */
    private suspend fun <R> write(block: (SQLiteConnection) -> R): R = performSuspending(database, false, true, block)

    override suspend fun getAllLastConnections() = read { it.select("SELECT * FROM last_connections") }

    /**
     * A null id binds NULL, and id = NULL matches no row in SQL, so the result is null.
     */
    override suspend fun getLastConnectionById(id: Long?) =
        read { it.select("SELECT * FROM last_connections WHERE id = ?", listOf(id)).firstOrNull() }

    /**
     * Of several connections to the host, gives the one with the highest local id.
     */
    override suspend fun getLastConnectionByHostId(hostId: Long) =
        read { it.select("SELECT * FROM last_connections WHERE host_local_id = ? ORDER BY id DESC LIMIT 1", listOf(hostId)).firstOrNull() }

    override suspend fun getLastConnectionsByStatus(status: Int) =
        read { it.select("SELECT * FROM last_connections WHERE status = ?", listOf(status)) }

    /**
     * The flow emits the query's result again whenever Room sees a write to last_connections.
     */
    override fun observeLastConnections(): Flow<List<LastConnectionDbModel>> =
        createFlow(database, false, arrayOf("last_connections")) { it.select("SELECT * FROM last_connections") }

    override suspend fun insertLastConnection(lastConnectionDbModel: LastConnectionDbModel) =
        write { it.insert(lastConnectionDbModel) }

    /**
     * Each item goes through insert, so items with ids replace existing rows; the returned rowids
     * are dropped.
     */
    override suspend fun insertLastConnections(list: List<LastConnectionDbModel>) {
        write { connection -> list.forEach { connection.insert(it) } }
    }

    override suspend fun insertLastConnectionList(list: List<LastConnectionDbModel>) = insertLastConnections(list)

    override suspend fun updateLastConnection(lastConnectionDbModel: LastConnectionDbModel) {
        write { it.update(lastConnectionDbModel) }
    }

    /**
     * zip pairs the lists by position and stops at the shorter one: ids [1, 2, 3] with statuses
     * [0, 1] update only rows 1 and 2.
     */
    override suspend fun updateLastConnectionStatuses(ids: List<Long>, statuses: List<Int>) {
        write { connection ->
            ids.zip(statuses).forEach { (id, status) ->
                connection.execute("UPDATE last_connections SET status = ? WHERE id = ?", listOf(status, id))
            }
        }
    }

    /**
     * Deletes by local id only; the other fields of each model play no part.
     */
    override suspend fun deleteLastConnections(list: List<LastConnectionDbModel>) {
        write { connection -> list.forEach { connection.execute("DELETE FROM last_connections WHERE id = ?", listOf(it.id)) } }
    }

    override suspend fun deleteAllLastConnections() {
        write { it.execute("DELETE FROM last_connections") }
    }

    override suspend fun deleteLastConnectionById(id: Long) {
        write { it.execute("DELETE FROM last_connections WHERE id = ?", listOf(id)) }
    }

    /**
     * Binds one placeholder per id, so the SQL text grows with the list.
     */
    override suspend fun getLastConnectionsByIds(hostIdsOnServer: List<Long>) =
        read { it.select("SELECT * FROM last_connections WHERE id_on_server IN (${placeholders(hostIdsOnServer.size)})", hostIdsOnServer) }

    override suspend fun deleteLastConnectionsByHostId(hostId: Long) {
        write { it.execute("DELETE FROM last_connections WHERE host_local_id = ?", listOf(hostId)) }
    }

    /**
     * The count is narrowed to Int; gives 0 if the query yields no row.
     */
    override suspend fun countLastConnections() =
        read { connection -> connection.prepare("SELECT COUNT(*) FROM last_connections").use { if (it.step()) it.getLong(0).toInt() else 0 } }

    override suspend fun getLastConnectionsByVaultKey(id: Long?) =
        read {
            // A null key needs IS NULL because encrypted_with = NULL never matches, so null
            // selects the rows with no encrypted_with.
            if (id == null) it.select("SELECT * FROM last_connections WHERE encrypted_with IS NULL")
            else it.select("SELECT * FROM last_connections WHERE encrypted_with = ?", listOf(id))
        }

    override suspend fun getLastConnectionsWithSessionLog() =
        read { it.select("SELECT * FROM last_connections WHERE session_log_filename IS NOT NULL ORDER BY id DESC") }

    override suspend fun updateLastConnections(list: List<LastConnectionDbModel>) {
        write { connection -> list.forEach { connection.update(it) } }
    }

    /**
     * The localIds placeholders come first in the SQL, so localIds are bound before remoteIds:
     * localIds [5] and remoteIds [40, 41] give id IN (?) OR id_on_server IN (?,?) bound to 5, 40,
     * 41.
     */
    override suspend fun getConnectionIds(localIds: List<Long>, remoteIds: List<Long>) =
        read { connection ->
            connection.prepare(
                "SELECT id, id_on_server FROM last_connections WHERE id IN (${placeholders(localIds.size)}) OR id_on_server IN (${placeholders(remoteIds.size)})"
            ).use { statement ->
                statement.bindAll(localIds + remoteIds)
                // Reads by position (0 is id, 1 is id_on_server) because the query names both
                // columns; a row matching both lists appears once, since it is one query joined by
                // OR.
                buildList { while (statement.step()) add(ConnectionIds(statement.getLong(0), statement.getLong(1))) }
            }
        }
}
