package com.server.auditor.ssh.client.room

import android.database.sqlite.SQLiteDatabase
import app.db.model.MelsaLiaDbModel
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Local data, the Room side: the app database is made at the current version by the program's own
 * helper, and a file of the first version is carried to it by the migrations.
 */
@RunWith(RobolectricTestRunner::class)
class StoreAndMigrateLocalDataTest {

    // The database is one per process (other tests' screens open it too): each test opens its own file.
    @Before
    @After
    fun closeDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    private fun tables(db: SQLiteDatabase): Set<String> =
        db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }

    @Test
    fun createsTheDatabaseAtTheCurrentVersion() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TermiusApplication
        val database = AppDatabase.getInstance(app)
        val dao = database.melsaLiaDao
        dao.saveMelsaLia(MelsaLiaDbModel(0, "name", "ecdsa", true, false, true))

        assertEquals("name", dao.getMelsaLiaData()!!.username)
        assertEquals(1, dao.refreshSshIds())
        database.syncSteps().run()
        assertNull(dao.getMelsaLiaData())
        val file = SQLiteDatabase.openDatabase(app.getDatabasePath(AppDatabase.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY)
        file.use {
            assertEquals(AppDatabase.VERSION, it.version)
            assertEquals(AppDatabase_Impl.TABLES.toSet(), tables(it) - setOf("android_metadata", "room_master_table", "sqlite_sequence"))
        }
    }

    @Test
    fun migratesAFileOfTheFirstVersion() {
        val app = RuntimeEnvironment.getApplication()
        val path = app.getDatabasePath(AppDatabase.DATABASE_NAME)
        path.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(path, null).use {
            it.execSQL("CREATE TABLE vaults(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, vault_id INTEGER NOT NULL, original_key INTEGER, role TEXT NOT NULL, is_production INTEGER NOT NULL, is_checked INTEGER NOT NULL)")
            it.execSQL("INSERT INTO vaults(name, vault_id, original_key, role, is_production, is_checked) VALUES('Team', 7, NULL, 'owner', 1, 0)")
            it.version = 1
        }

        // Opening runs every migration up to the current version; the schema is then checked.
        AppDatabase.getInstance(app).openHelper.writableDatabase.query("SELECT local_id, remote_id, is_default FROM vaults").use {
            it.moveToFirst()
            assertEquals(listOf(1L, 7L, 1L), listOf(it.getLong(0), it.getLong(1), it.getLong(2)))
        }
        SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals(AppDatabase.VERSION, it.version)
        }
    }
}
