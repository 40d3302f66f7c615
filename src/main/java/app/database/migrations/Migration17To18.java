/*
 * Room migration from schema 17 to 18 that creates keyboard_shortcut if it is missing, and logs
 * and rethrows any SQLite error.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration17To18 extends Migration {
    public Migration17To18() {
        super(17, 18);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // sort_order, is_custom and preset have defaults and custom_action is the only
            // nullable column. Inserts therefore need key_value, display_text and key_type at
            // minimum. sort_order is REAL, not INTEGER.
            db.execSQL("CREATE TABLE IF NOT EXISTS `keyboard_shortcut`(\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `key_value` TEXT NOT NULL,\n    `display_text` TEXT NOT NULL,\n    `sort_order` REAL NOT NULL DEFAULT 0.0,\n    `key_type` TEXT NOT NULL,\n    `is_custom` INTEGER NOT NULL DEFAULT 0,\n    `custom_action` TEXT,\n    `preset` TEXT NOT NULL DEFAULT ''\n)");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
