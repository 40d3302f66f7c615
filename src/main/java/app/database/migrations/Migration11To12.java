/*
 * Room migration from schema 11 to 12. It adds a unique index on session_logs.last_connection_id
 * and two nullable bookmark columns, and logs and rethrows any SQLite failure.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration11To12 extends Migration {
    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            // The index statement runs first. A unique index cannot be built while two existing
            // rows share a last_connection_id, and if that happens the columns below are never
            // added.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_logs_last_connection_id`\nON `session_logs` (`last_connection_id`)");
            db.execSQL("ALTER TABLE session_logs ADD COLUMN bookmark_comment TEXT");
            db.execSQL("ALTER TABLE session_logs ADD COLUMN bookmark_status INTEGER");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
