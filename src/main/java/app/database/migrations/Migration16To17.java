/*
 * Room migration from schema 16 to 17, done in two steps. It first creates
 * hardware_device_bound_keys, then adds sk_passkeys_enabled to ssh_id and seeds it from
 * all_devices_biometric. Each helper logs and rethrows its own SQLite error.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration16To17 extends Migration {
    public Migration16To17() {
        super(16, 17);
    }

    private final void addSkPasskeysColumn(SupportSQLiteDatabase supportDatabase) {
        try {
            // SQLite will not add a NOT NULL column to existing rows without a default, so DEFAULT
            // 0 is needed. The UPDATE then overwrites that 0 with each row's all_devices_biometric
            // value.
            supportDatabase.execSQL("ALTER TABLE ssh_id ADD COLUMN sk_passkeys_enabled INTEGER NOT NULL DEFAULT 0");
            supportDatabase.execSQL("UPDATE ssh_id SET sk_passkeys_enabled = all_devices_biometric");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }

    private final void createHardwareDeviceAlvaNexTable(SupportSQLiteDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("CREATE TABLE `hardware_device_bound_keys`(\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `remote_id` INTEGER NOT NULL,\n    `public_key` TEXT NOT NULL,\n    `encrypted_metadata` TEXT NOT NULL,\n    `label` TEXT NOT NULL,\n    `created_at` TEXT NOT NULL\n)");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Table creation runs first, so if it throws, the ssh_id column is never added.
        createHardwareDeviceAlvaNexTable(db);
        addSkPasskeysColumn(db);
    }
}
