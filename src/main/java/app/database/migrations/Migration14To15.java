/*
 * Room migration from schema 14 to 15 that creates remote_device_bound_keys, and logs and rethrows
 * any SQLite error.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration14To15 extends Migration {
    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // created_at is stored as TEXT, not as an integer, and biometric_type is the only
            // nullable column. There is no IF NOT EXISTS, so an existing table makes this throw.
            db.execSQL("CREATE TABLE `remote_device_bound_keys`(\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `device` INTEGER NOT NULL,\n    `public_key` TEXT NOT NULL,\n    `type` TEXT NOT NULL,\n    `created_at` TEXT NOT NULL,\n    `biometric_type` TEXT NULL\n)");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
