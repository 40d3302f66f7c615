/*
 * Maps the vaults table to VaultKeyDbModel through Room's connection API, with every method
 * wrapped in performSuspending. Reads are read-only and run without a transaction, while writes
 * use a writable connection inside one transaction. select, execute and bindAll do all the SQL
 * work, and write and update build the statements that several public methods share. A Boolean is
 * stored as 1 or 0 and reads back as true for any nonzero value.
 */
package app.hosts.model

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the vaults table. What each call does is what VaultRepository, its one user,
 * asks of it under that name.
 */
class VaultKeyDaoImpl(private val database: RoomDatabase) : VaultKeyDao {

    /**
     * Column indexes are found by name once, before the row loop, so the column order of SELECT *
     * does not matter. A missing column throws instead of reading the wrong value.
     */
    private fun SQLiteConnection.select(sql: String, vararg args: Any?): List<VaultKeyDbModel> =
        prepare(sql).use { statement ->
            statement.bindAll(args)
            val localId = getColumnIndexOrThrow(statement, "local_id")
            val name = getColumnIndexOrThrow(statement, "name")
            val remoteId = getColumnIndexOrThrow(statement, "remote_id")
            val originalKey = getColumnIndexOrThrow(statement, "original_key")
            val role = getColumnIndexOrThrow(statement, "role")
            val isDefault = getColumnIndexOrThrow(statement, "is_default")
            val isChecked = getColumnIndexOrThrow(statement, "is_checked")
            buildList {
                while (statement.step()) {
                    // original_key is the only nullable column read here, and it stays null when
                    // the stored value is NULL. is_default and is_checked read as true for any
                    // nonzero integer.
                    add(
                        VaultKeyDbModel(
                            statement.getLong(localId), statement.getText(name), statement.getLong(remoteId),
                            if (statement.isNull(originalKey)) null else statement.getLong(originalKey),
                            statement.getText(role), statement.getLong(isDefault) != 0L, statement.getLong(isChecked) != 0L,
                        )
                    )
                }
            }
        }

    /**
     * Runs one statement with a single step and returns nothing, so callers cannot tell whether
     * any row changed.
     */
    private fun SQLiteConnection.execute(sql: String, vararg args: Any?) {
        prepare(sql).use { statement ->
            statement.bindAll(args)
            statement.step()
        }
    }

    /**
     * Binds by 1-based position. A Long binds as an integer and a Boolean as 1 or 0, which the
     * is_default = 1 query in deleteAllVaultKeys relies on; other values bind as text.
     */
    private fun SQLiteStatement.bindAll(args: Array<out Any?>) {
        args.forEachIndexed { index, value ->
            when (value) {
                // A null binds SQL NULL. The original_key lookups use IS rather than =, so a null
                // key id matches rows whose original_key is NULL, where = would match none.
                null -> bindNull(index + 1)
                is Long -> bindLong(index + 1, value)
                is Boolean -> bindLong(index + 1, if (value) 1 else 0)
                else -> bindText(index + 1, value.toString())
            }
        }
    }

    /**
     * nullif(?, 0) turns a localId of 0 into NULL. As a result, a model built with the default
     * localId of 0 from VaultKeyDbModel's default constructor writes NULL to local_id rather than
     * 0. verb selects the conflict handling: INSERT OR ABORT throws on a conflicting row, while
     * INSERT OR REPLACE removes the conflicting row first.
     */
    private fun SQLiteConnection.write(vault: VaultKeyDbModel, verb: String) {
        execute(
            "$verb INTO vaults (local_id, name, remote_id, original_key, role, is_default, is_checked) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?)",
            vault.localId, vault.name, vault.remoteId, vault.originalKey, vault.role, vault.isDefault, vault.isChecked,
        )
    }

    /**
     * Matches the row by local_id and never changes that column. A model whose localId has no row
     * changes nothing.
     */
    private fun SQLiteConnection.update(vault: VaultKeyDbModel) {
        execute(
            "UPDATE vaults SET name = ?, remote_id = ?, original_key = ?, role = ?, is_default = ?, is_checked = ? WHERE local_id = ?",
            vault.name, vault.remoteId, vault.originalKey, vault.role, vault.isDefault, vault.isChecked, vault.localId,
        )
    }

    /** Clears the table. */
    override suspend fun getAllVaultKeys() =
        performSuspending(database, false, true) { it.execute("DELETE FROM vaults") }

    /** The vault of the key id; the personal vault's key id is null. */
    override suspend fun findVaultKeyById(id: Long?): VaultKeyDbModel? =
        performSuspending(database, true, false) { it.select("SELECT * FROM vaults WHERE original_key IS ? LIMIT 1", id).firstOrNull() }

    /**
     * Under INSERT OR ABORT, a row that breaks a constraint throws, and the transaction rolls
     * back.
     */
    override suspend fun insertVaultKey(vaultKeyDbModel: VaultKeyDbModel) =
        performSuspending(database, false, true) { it.write(vaultKeyDbModel, "INSERT OR ABORT") }

    /** Deletes the vaults. */
    override suspend fun insertVaultKeys(list: List<VaultKeyDbModel>) =
        performSuspending(database, false, true) { connection ->
            list.forEach { connection.execute("DELETE FROM vaults WHERE local_id = ?", it.localId) }
        }

    override suspend fun updateVaultKey(vaultKeyDbModel: VaultKeyDbModel) =
        performSuspending(database, false, true) { it.update(vaultKeyDbModel) }

    /**
     * All updates share one transaction, so an exception from any of them undoes the whole batch.
     */
    override suspend fun updateVaultKeys(list: List<VaultKeyDbModel>) =
        performSuspending(database, false, true) { connection -> list.forEach { connection.update(it) } }

    /** Writes the vault, over the row of its local id when there is one. */
    override suspend fun deleteVaultKey(vaultKeyDbModel: VaultKeyDbModel) =
        performSuspending(database, false, true) { it.write(vaultKeyDbModel, "INSERT OR REPLACE") }

    /** Deletes the vaults of the key ids. */
    override suspend fun deleteVaultKeys(list: List<Long?>) =
        performSuspending(database, false, true) { connection ->
            list.forEach { connection.execute("DELETE FROM vaults WHERE original_key IS ?", it) }
        }

    /**
     * Emits the full table again each time a write invalidates vaults.
     */
    override fun observeVaultKeys(): Flow<List<VaultKeyDbModel>> =
        createFlow(database, false, arrayOf("vaults")) { it.select("SELECT * FROM vaults") }

    /** The shared vaults. */
    override suspend fun deleteAllVaultKeys(): List<VaultKeyDbModel> =
        performSuspending(database, true, false) { it.select("SELECT * FROM vaults WHERE is_default = 1") }

    /** The vault of the local id, as a list of none or one. */
    override suspend fun deleteVaultKeyById(id: Long): List<VaultKeyDbModel> =
        performSuspending(database, true, false) { it.select("SELECT * FROM vaults WHERE local_id = ?", id) }

    /** Every vault. */
    override suspend fun countVaultKeys(): List<VaultKeyDbModel> =
        performSuspending(database, true, false) { it.select("SELECT * FROM vaults") }

    /** The first vault stored, or null. */
    override suspend fun clearVaultKeys(): VaultKeyDbModel? =
        performSuspending(database, true, false) { it.select("SELECT * FROM vaults ORDER BY local_id LIMIT 1").firstOrNull() }
}
