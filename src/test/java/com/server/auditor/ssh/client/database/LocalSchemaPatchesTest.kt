package com.server.auditor.ssh.client.database

import android.database.sqlite.SQLiteDatabase
import app.di.ServiceContainer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The local tables: the program's helper makes them at the current version, and a file of
 * the first version gets every schema patch.
 */
@RunWith(RobolectricTestRunner::class)
class LocalSchemaPatchesTest {

    private val app = RuntimeEnvironment.getApplication()

    // The helper is a singleton: one opened by an earlier test points at that test's files.
    @Before
    @After
    fun closeHelper() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    private fun columns(db: SQLiteDatabase, table: String): Set<String> =
        db.rawQuery("PRAGMA table_info($table)", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) else null }.toSet()
        }

    private fun assertPatched(db: SQLiteDatabase) {
        assertEquals(SQLiteHelper.DATABASE_VERSION, db.version)
        assertTrue(columns(db, "identity").containsAll(listOf("biometric_key_id", "ssh_id_mode")))
        assertTrue(columns(db, "hosts").containsAll(listOf("sharing_mode", "credentials_mode")))
        assertTrue(columns(db, "group_t").containsAll(listOf("sharing_mode", "credentials_mode")))
        assertTrue(columns(db, "ssh_key").contains("biometric_alias"))
        assertTrue(columns(db, "package").containsAll(listOf("label", "encrypted_with")))
        assertTrue(columns(db, "last_connection_cache").containsAll(listOf("timestamp", "host_local_id")))
    }

    @Test
    fun createsTheTablesAtTheCurrentVersion() {
        // The adapters reach the file through the helper, as the program's screens do.
        val hosts = ServiceContainer.getInstance().hostDBAdapter
        assertTrue(hosts.getItemListWhichNotDeleted().isEmpty())
        assertPatched(SQLiteHelper.getInstance(app).readableDatabase)
    }

    @Test
    fun patchesAFileOfTheFirstVersion() {
        val firstVersion = SQLiteHelper::class.java.getDeclaredField("FIRST_VERSION").apply { isAccessible = true }.get(null) as Array<*>
        val path = app.getDatabasePath(SQLiteHelper.DATABASE_NAME)
        path.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            firstVersion.forEach { db.execSQL(it as String) }
            db.execSQL("INSERT INTO group_t(title, is_shared) VALUES('shared', 1)")
            db.execSQL("INSERT INTO group_t(title, is_shared, encrypted_with) VALUES('vault', 1, 5)")
            db.version = 1
        }

        val db = SQLiteHelper.getInstance(app).writableDatabase
        assertPatched(db)
        // Shared rows that no key encrypts are marked for the next sync; others keep their key.
        db.rawQuery("SELECT title, encrypted_with FROM group_t ORDER BY _id", null).use { c ->
            val rows = generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toList()
            assertEquals(listOf("shared" to -2048L, "vault" to 5L), rows)
        }
    }
}
