/*
 * Room migration from schema 12 to 13 that creates the ssh_id table. A SQLite error is logged and
 * rethrown, so Room aborts the upgrade.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration12To13 extends Migration {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // This statement has no IF NOT EXISTS, so it fails if ssh_id already exists. Every
            // column is NOT NULL with no default, so inserts must supply each value.
            db.execSQL("CREATE TABLE `ssh_id`(\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `username` TEXT NOT NULL,\n    `default_passkey_type` TEXT NOT NULL,\n    `is_setup_completed` INTEGER NOT NULL,\n    `all_devices_biometric` INTEGER NOT NULL\n)");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
