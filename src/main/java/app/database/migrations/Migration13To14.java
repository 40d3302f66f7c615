/*
 * Room migration from schema 13 to 14 that creates local_device_bound_keys, and logs and rethrows
 * any SQLite error.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration13To14 extends Migration {
    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // biometric_alias and biometric_type are the only nullable columns. There is no IF NOT
            // EXISTS guard, so an existing table with this name makes the upgrade fail.
            db.execSQL("CREATE TABLE `local_device_bound_keys`(\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `device` INTEGER NOT NULL,\n    `public_key` TEXT NOT NULL,\n    `private_key` TEXT NOT NULL,\n    `biometric_alias` TEXT NULL,\n    `type` TEXT NOT NULL,\n    `biometric_type` TEXT NULL\n)");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
