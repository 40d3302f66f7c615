package app.sync.vault

import app.connections.VaultRepository
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After a team's deactivation, keeps the records of the vaults that were shared as the account's
 * own: on this device they move to the personal vault (no vault key, not shared), as the cloud now
 * holds them re-encrypted with the personal key, and the vaults themselves are forgotten.
 */
class UnshareVaultsDataLocallyUseCase(
    private val vaultsRepository: VaultRepository
) {

    suspend fun execute(vaultKeyIds: List<VaultKeyId>) {
        val keyIds = vaultKeyIds.mapNotNull { it.id }
        if (keyIds.isEmpty()) return
        withContext(Dispatchers.IO) {
            val database = SQLiteHelper.getInstance(TermiusApplication.getTermiusAppContext()).writableDatabase
            database.beginTransaction()
            try {
                for (table in tablesWithVaults(database)) {
                    for (keyId in keyIds) {
                        database.execSQL(
                            "UPDATE $table SET encrypted_with = NULL, is_shared = 0 WHERE encrypted_with = ?",
                            arrayOf<Any>(keyId)
                        )
                    }
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
        vaultsRepository.deleteByKeyIds(vaultKeyIds)
    }

    /** The local tables whose records name their vault (the encrypted_with column). */
    private fun tablesWithVaults(database: android.database.sqlite.SQLiteDatabase): List<String> {
        val tables = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        return tables.filter { table ->
            database.rawQuery("PRAGMA table_info(`$table`)", null).use { cursor ->
                val name = cursor.getColumnIndexOrThrow("name")
                generateSequence { if (cursor.moveToNext()) cursor.getString(name) else null }.any { it == "encrypted_with" }
            }
        }
    }
}
