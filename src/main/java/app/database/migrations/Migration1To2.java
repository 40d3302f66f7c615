/*
 * Room migration from schema 1 to 2 that rebuilds vaults with new column names. The old table is
 * renamed aside, a new vaults table is created, the rows are copied across and the old copy is
 * dropped. Any SQLite error is logged and rethrown.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // The rename must happen first, so the new table can take the name vaults while the
            // old rows stay readable.
            db.execSQL("ALTER TABLE `vaults` RENAME TO `vaults_tmp`");
            db.execSQL("CREATE TABLE IF NOT EXISTS `vaults`(\n    `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `name` TEXT NOT NULL,\n    `remote_id` INTEGER NOT NULL,\n    `original_key` INTEGER,\n    `role` TEXT NOT NULL,\n    `is_default` INTEGER NOT NULL,\n    `is_checked` INTEGER NOT NULL\n)");
            // Columns pair up by position in the SELECT: id goes to local_id, vault_id to
            // remote_id and is_production to is_default. Each old id is kept as its local_id.
            db.execSQL("INSERT INTO `vaults`(\n    `local_id`,\n    `name`,\n    `remote_id`,\n    `original_key`,\n    `role`,\n    `is_default`,\n    `is_checked`\n)\nSELECT `id`, `name`, `vault_id`, `original_key`, `role`, `is_production`, `is_checked`\nFROM `vaults_tmp`");
            db.execSQL("DROP TABLE `vaults_tmp`");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
