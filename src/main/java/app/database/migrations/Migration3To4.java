/*
 * Room migration from schema 3 to 4 that creates host_interaction. remote_host_id is the primary
 * key and is not autoincremented, so each host has at most one row. last_interacted_at is stored
 * as TEXT.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS `host_interaction`(\n    `remote_host_id` INTEGER PRIMARY KEY NOT NULL,\n    `last_interacted_at` TEXT NOT NULL\n)");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
