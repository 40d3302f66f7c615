/*
 * Room migration from schema 2 to 3 that creates session_log_analytics, holding an autoincrement
 * id, a connection_uuid and a size. IF NOT EXISTS leaves an existing table as it is, and errors
 * are logged and rethrown.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS `session_log_analytics`(\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `connection_uuid` TEXT NOT NULL,\n    `size` INTEGER NOT NULL\n)");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
