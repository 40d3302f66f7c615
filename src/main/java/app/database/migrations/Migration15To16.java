/*
 * Room migration from schema 15 to 16 that creates ssh_id_devices, and logs and rethrows any
 * SQLite error.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration15To16 extends Migration {
    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // is_current_device and has_passkeys are INTEGER NOT NULL columns with no default, so
            // every insert must supply them. The statement fails if the table already exists.
            db.execSQL("CREATE TABLE `ssh_id_devices`(\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `device_id` INTEGER NOT NULL,\n    `device_type` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `is_current_device` INTEGER NOT NULL,\n    `has_passkeys` INTEGER NOT NULL\n)");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
